/*
 * Shows a message dialog whose title, subtitle and option buttons come from a serializable
 * MessageArgs. Callers fill a builder, build the args and pass them to onProgress, which stores
 * them in an argument bundle under "ARGS". onCreate reads them back, and onViewCreated shows or
 * hides each text and adds one button per option.
 */
package com.sysator.automotive.ui.common.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.util.BundleArgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AutomotiveDialogMessage extends AutomotiveAbstractDialog {
	private MessageArgs args;

	public static final class MessageArgs implements Serializable {
		final int titleRes;
		final int subtitleRes;
		final List<Option> options;

		private MessageArgs(Builder builder) {
			this.titleRes = builder.titleRes;
			this.subtitleRes = builder.subtitleRes;
			// The builder's list is stored as is, so options added to the same builder after build
			// also appear in the built args.
			this.options = builder.options;
		}

		public final static class Builder {
			public int titleRes;
			public int subtitleRes;
			List<Option> options = new ArrayList<>();

			public final Builder addOption(String title) {
				options.add(new Option(title));
				return this;
			}
			public final Builder addOption(String title, String action) {
				options.add(new Option(title, action));
				return this;
			}

			public final MessageArgs build() {
				return new MessageArgs(this);
			}
		}
	}

	public static Bundle onProgress(MessageArgs args) {
		return new BundleArgs.BundleBuilder()
				.putSerializable("ARGS", args)
				.bundle;
	}

	@BindView(R.id.dialog_title) TextView txtTitle;
	@BindView(R.id.dialog_subtitle) TextView txtSubTitle;
	/**
	 * This field hides the base class field of the same name, and the options are added through
	 * this one.
	 */
	@BindView(R.id.dialog_container_for_buttons) LinearLayout containerForOptions;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reads back what onProgress stored. With no arguments this line throws; with no "ARGS"
		// entry, args is null and onViewCreated throws.
		this.args = (MessageArgs) getArguments().getSerializable("ARGS");
	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.automotive_n_dialog_message;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// A resource id of 0 means no text, so the view is hidden instead of set.
		if (args.titleRes == 0)
			txtTitle.setVisibility(View.GONE);
		else
			txtTitle.setText(args.titleRes);

		if (args.subtitleRes == 0)
			txtSubTitle.setVisibility(View.GONE);
		else
			txtSubTitle.setText(args.subtitleRes);

		addOptionButtons(containerForOptions, args.options);
	}

	public static MessageArgs.Builder builder() {
		return new MessageArgs.Builder();
	}
}
