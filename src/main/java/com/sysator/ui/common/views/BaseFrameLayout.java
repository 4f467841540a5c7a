/*
 * Base frame layout that, while being constructed, inflates the layout a subclass returns from
 * getLayout into itself and binds its annotated views with ButterKnife. Saved instance state
 * passes through StateSaver on the way out and back in, so fields that library tracks travel with
 * the frame's own state. The other lifecycle overrides just build debug text when isDebugEnabled
 * returns true, then defer to FrameLayout. A static helper supplies an Rx transformer that
 * subscribes on the I/O scheduler and delivers on the main thread.
 */
package com.sysator.ui.common.views;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.evernote.android.state.StateSaver;

import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class BaseFrameLayout extends FrameLayout {

	private static final String TAG = BaseFrameLayout.class.getSimpleName();

	/**
	 * Subclasses return true to have the lifecycle hooks build their debug messages; the default
	 * keeps them off.
	 */
	protected boolean isDebugEnabled() {
		return false;
	}

	public BaseFrameLayout(final Context context) {
		super(context);
		init(null, 0, 0);
	}

	public BaseFrameLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0, 0);
	}

	public BaseFrameLayout(final Context context, final AttributeSet attrs, final byte ignored) {
		super(context, attrs, 0, 0);
		init(attrs, 0, 0);
	}

	/**
	 * Runs from every constructor, so an overriding getLayout executes before the subclass's own
	 * field initializers and must not depend on them.
	 */
	protected void init(final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		// debug messages are built but not written anywhere
		if (isDebugEnabled()) {
			new StringBuilder("init: ").append(this);
		}

		final int layoutId = getLayout();
		// A layout id of 0, the default from getLayout, skips both inflation and binding and
		// leaves an empty frame.
		if (layoutId > 0) {
			LayoutInflater.from(getContext()).inflate(layoutId, this);
			ButterKnife.bind(this);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (isDebugEnabled()) {
			String.format(Locale.US, "%s onLayout: changed=%s, left=%s, top=%s, right=%s, bottom=%s", this, changed, left, top, right, bottom);
		}
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (isDebugEnabled()) {
			new StringBuilder("onFinishInflate: ").append(this);
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		if (isDebugEnabled()) {
			new StringBuilder("onSaveInstanceState: ").append(this);
		}
		// StateSaver wraps the parent state together with the state it tracks for this view;
		// onRestoreInstanceState unwraps it the same way before FrameLayout sees it.
		return StateSaver.saveInstanceState(this, super.onSaveInstanceState());
	}

	@Override
	protected void onRestoreInstanceState(final Parcelable state) {
		if (isDebugEnabled()) {
			new StringBuilder("onRestoreInstanceState: ").append(this);
		}
		super.onRestoreInstanceState(StateSaver.restoreInstanceState(this, state));
	}

	@Override
	protected void onAttachedToWindow() {
		if (isDebugEnabled()) {
			new StringBuilder("onAttachedToWindow: ").append(this);
		}
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		if (isDebugEnabled()) {
			new StringBuilder("onDetachedFromWindow: ").append(this);
		}
		super.onDetachedFromWindow();
	}

	protected int getLayout() {
		return 0;
	}

	public final boolean isLandscape() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	public static <T> Observable.Transformer<T, T> schedulersTransformer() {
		// The result subscribes on the scheduler from rx.schedulers.Schedulers.io() and delivers on the Android
		// main thread.
		return observable -> applySchedulers(observable);
	}

	@SuppressWarnings("unchecked")
	private static Observable applySchedulers(final Observable observable) {
		return observable
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}
}
