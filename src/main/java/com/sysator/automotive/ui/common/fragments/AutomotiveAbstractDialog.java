package com.sysator.automotive.ui.common.fragments;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import java.io.Serializable;
import java.util.List;

/**
 * An abstract base for automotive dialogs with a row of option buttons.
 */
public abstract class AutomotiveAbstractDialog extends NFragment implements NFragment.Marker {
	/**
	 * Final so subclasses cannot supply a layout here. onCreateView inflates the frame itself and
	 * puts the content from getContentLayoutId inside it.
	 */
	@Override
	public final int getLayoutResId() {
		return 0;
	}

	/**
	 * Must be implemented in subclasses to inflate their contents
	 */
	protected abstract int getContentLayoutId();

	/**
	 * @return whether the scrollable dialog layout is used
	 */
	protected boolean isScrollable() {
		return false;
	}

	/**
	 * An option shown as a button in the dialog.
	 */
	public static final class Option implements Serializable {
		/**
		 * The human-readable label that is shown to the user for this option.
		 */
		final String label;

		/**
		 * The key under which the option's index is returned as the dialog result.
		 */
		final String action;

		/**
		 * An option without an action delivers its index under "returnOption".
		 */
		public Option(String label) {
			this(label, null);
		}

		public Option(String label, String action) {
			this.label = label;
			this.action = action;
		}
	}

	@BindView(R.id.dialog_container_for_buttons) protected LinearLayout containerForOptions;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The frame is inflated first, then the content goes into its placeholder. Binding happens
		// last so fields in the content layout resolve too. The placeholder must be a ViewGroup or
		// the cast fails.
		View mainView = inflater.inflate(isScrollable() ? R.layout.automotive_scrollable_n_dialog : R.layout.automotive_n_dialog, container, false);
		View contentPlaceholderView = mainView.findViewById(R.id.content_placeholder);
		inflater.inflate(getContentLayoutId(), (ViewGroup)contentPlaceholderView, true);
		ButterKnife.bind(this, mainView);
		return mainView;
	}

	/**
	 * Replaces all buttons.
	 */
	protected final void addOptionButtons(LinearLayout targetContainerForOptions, List<Option> options) {
		// remove old buttons
		targetContainerForOptions.removeAllViews();

		// add a button for each option, with a divider in between (if we have multiple options)
		final int n = options.size(), last = n-1;
		// The for-each loop gives no index, so c counts it. A divider follows every button except
		// the last. Example: 3 options give button, divider, button, divider, button (5 children).
		// An empty list leaves the container empty.
		int c = 0;
		for (final Option option : options) {
			final int index = c;
			targetContainerForOptions.addView(createOptionButton(option, index, last));
			if (c++ < last)
				targetContainerForOptions.addView(createDivider());
		}
	}

	/**
	 * Replaces all buttons.
	 */
	protected final void addOptionButtons(List<Option> options) {
		addOptionButtons(containerForOptions, options);
	}

	/**
	 * last is the index of the final option. It selects the edge backgrounds.
	 */
	private Button createOptionButton(final Option option, final int index, final int last) {
		// Zero width with weight 1 shares the row equally among all buttons.
		final LinearLayout.LayoutParams buttonLayout = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);

		final Button btn = new Button(getContext());

		btn.setLayoutParams(buttonLayout);
		btn.setText(option.label);
		btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
		btn.setTextColor(ViewUtils.getThemeColor(getContext(), R.attr.automotive_modal_btn_text_color));
		btn.setTypeface(null, Typeface.BOLD);

		final Drawable background;
		// Both conditions hold only when there is exactly one option, so it takes the
		// left-and-right selector.
		if (index == 0 && index == last)
			background = ViewUtils.getThemeDrawable(getContext(), R.attr.automotive_modal_left_and_right_btn_selector);
		else if (index == 0)
			background = ViewUtils.getThemeDrawable(getContext(), R.attr.automotive_modal_left_btn_selector);
		else if (index == last)
			background = ViewUtils.getThemeDrawable(getContext(), R.attr.automotive_modal_right_btn_selector);
		else
			background = ViewUtils.getThemeDrawable(getContext(), R.attr.automotive_modal_btn_selector);
		ViewCompat.setBackground(btn, background);

		// option and index are fixed when the button is created. Calling addOptionButtons again
		// builds new buttons.
		btn.setOnClickListener((v) -> onOptionClicked(option, index, v));
		return btn;
	}

	/**
	 * Handles a Button's click.
	 */
	private void onOptionClicked(final Option option, final int index, final View v) {
		onOptionSelected(option.action, index);
	}

	/**
	 * Just dismisses the dialog and sets the provided action and index as the return arguments.
	 * If the action is empty or null, the default action "returnOption" is used instead.
	 */
	protected void onOptionSelected(final String action, final int index) {
		// The dismiss is requested before the result is delivered. The index is the option's
		// position in the list given to addOptionButtons.
		requestDismiss();
		deliverResult(new BundleArgs.BundleBuilder().putInt(TextUtils.isEmpty(action) ? "returnOption" : action, index).bundle);
	}

	private View createDivider() {
		final View div = new View(getContext());
		// The divider is 1dp wide, rounded to whole pixels, and fills the row height.
		final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtils.dpToPxRounded(1, getContext()), LinearLayout.LayoutParams.MATCH_PARENT);
		div.setLayoutParams(lp);
		div.setBackgroundColor(ViewUtils.getThemeColor(getContext(), R.attr.automotive_modal_divider_color));
		return div;
	}

    /**
     * Bound to dialog_background by the view binding. It dismisses without delivering any result.
     */
    @OnClick public void onClickBackground() {
        requestDismiss();
    }
}
