/*
 * Shows an icon over a circular progress ring and maps a nullable progress value onto three
 * states: null gives IDLE, a negative value gives WAITING with a looping pulse on the main icon,
 * and any other value gives WORKING with the ring showing that value. The constructor inflates the
 * layout, binds the children and reads tints and icon resources from XML attributes. It then
 * pushes them through applyTint, setProgress and setStatus. When a secondary icon resource is set,
 * that icon is shown in every state and the main icon stays hidden.
 */
package com.sysator.ui.common.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kartatech.kartaauto.acr.R;
import com.sysator.attributes.AttributeIds;
import com.sysator.ui.common.NCircularProgress;
import com.sysator.util.ViewUtils;

import java.util.concurrent.TimeUnit;

/**
 * @see {@link NCircularProgress}
 */
public class NCircularProgressButton extends FrameLayout {

	public enum ButtonState {
		IDLE,
		WAITING,
		WORKING,
	}

	/**
	 * One pulse cycle lasts 2000 ms, and the same length phases the animation against the system
	 * clock.
	 */
	private static final long animationDuration = TimeUnit.SECONDS.toMillis(2);
	private ValueAnimator animator;

	@BindView(R.id.circular_progress)
	NCircularProgress circularProgress;

	@BindView(R.id.icon_iv)
	ImageView downloadIconIv;

	@BindView(R.id.secondary_icon_iv)
	ImageView secondaryIconIv;

	@BindView(R.id.action_fl)
	View actionFl;

	/**
	 * Starts as null so that the first setStatus call, made through setProgress(null) in the
	 * constructor, is not skipped by the equality check.
	 */
	private ButtonState status = null;

	private int progressTint;
	private int iconTint;
	private int idleIconRes;
	private int workingIconRes;
	private int secondaryIconRes;
	/**
	 * When set, WORKING progress below this value is raised to it; null passes progress through
	 * unchanged.
	 */
	private Float minProgress = null;
	private Boolean rippleVisible = null;

	public NCircularProgressButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.circular_progress_button_layout, this);
		ButterKnife.bind(this);
		// Without attributes, the tints and icon resources stay 0. That means a transparent ring,
		// no icon filter and no secondary icon.
		if (attrs != null) {
			final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, AttributeIds.Styleable.nCircularProgressButton, 0, 0);

			// Attribute indexes: 0 is the icon tint, 1 the idle icon, 2 the progress tint, 3 the
			// ripple, 4 the secondary icon and 5 the working icon. Both tints fall back to the
			// theme's primary colour.
			this.progressTint = styledAttributes.getColor(2,
					ViewUtils.getThemeColor(getContext(), R.attr.primary_color));
			this.iconTint = styledAttributes.getColor(0,
					ViewUtils.getThemeColor(getContext(), R.attr.primary_color));
			this.idleIconRes = styledAttributes.getResourceId(1, 0);
			this.workingIconRes = styledAttributes.getResourceId(5, 0);
			this.secondaryIconRes = styledAttributes.getResourceId(4, 0);
			this.rippleVisible = styledAttributes.getBoolean(3, false);

			styledAttributes.recycle();
		}

		if (hasSecondaryIcon()) {
			secondaryIconIv.setVisibility(VISIBLE);
			downloadIconIv.setVisibility(GONE);
		} else {
			secondaryIconIv.setVisibility(GONE);
			downloadIconIv.setVisibility(VISIBLE);
		}

		setImage(hasSecondaryIcon() ? secondaryIconRes : idleIconRes);
		applyTint(progressTint, iconTint);
		setProgress(null);
		setStatus(ButtonState.IDLE);
		setRippleVisible(rippleVisible);
	}

	private boolean hasSecondaryIcon() {
		return secondaryIconRes != 0;
	}

	private void setImage(int image) {
		if (hasSecondaryIcon()) {
			secondaryIconIv.setImageResource(image);
		} else {
			downloadIconIv.setImageResource(image);
		}
	}

	public void setMinProgress(Float minProgress) {
		this.minProgress = minProgress;
	}

	/**
	 * A tint of 0 makes the ring transparent and removes the icon filters. Otherwise both icons
	 * are recoloured with SRC_IN, which keeps their alpha shape. In edit-mode previews the values
	 * are stored but no view is changed.
	 */
	public final void applyTint(int progressTint, int iconTint) {
		this.progressTint = progressTint;
		this.iconTint = iconTint;

		if (isInEditMode()) return;

		if (progressTint == 0) {
			circularProgress.setTint(androidx.core.content.ContextCompat.getColor(getContext(), android.R.color.transparent));
		} else {
			circularProgress.setTint(progressTint);
		}

		if (iconTint == 0) {
			secondaryIconIv.clearColorFilter();
			downloadIconIv.clearColorFilter();
		} else {
			secondaryIconIv.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
			downloadIconIv.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
		}
	}

	public ButtonState getStatus() {
		return status;
	}

	/**
	 * Reacts only to a real change, so repeated progress updates within one state neither reload
	 * the image nor restart the pulse.
	 */
	private void setStatus(ButtonState status) {
		if (this.status == status) return;

		this.status = status;
		switch (this.status) {
			case IDLE:
				setImage(hasSecondaryIcon() ? secondaryIconRes : idleIconRes);
				resetAnimation();
				break;
			case WAITING:
				setImage(hasSecondaryIcon() ? secondaryIconRes : workingIconRes);
				resetAnimation();

				// Scale runs from 1 to 0.66 and back to 1 over each 2 s cycle. Seeding the play
				// time with elapsedRealtime modulo the duration keeps separate buttons in step: at
				// 5300 ms of uptime the pulse starts 1300 ms into its cycle.
				animator = ValueAnimator.ofFloat(1f, 0.66f, 1f);
				animator.setDuration(animationDuration);
				animator.setRepeatMode(ValueAnimator.RESTART);
				animator.setRepeatCount(ValueAnimator.INFINITE);
				animator.setCurrentPlayTime(SystemClock.elapsedRealtime() % animationDuration);
				animator.setInterpolator(new LinearInterpolator());
				animator.addUpdateListener(NCircularProgressButton.this::updateScale);
				animator.start();
				break;
			case WORKING:
				setImage(hasSecondaryIcon() ? secondaryIconRes : workingIconRes);
				resetAnimation();
				break;
		}
	}

	/**
	 * Applies the animator's current float to the main icon as both its X and Y scale.
	 */
	private void updateScale(final ValueAnimator animation) {
		Float progress = (Float) animation.getAnimatedValue();
		if (progress != null) {
			downloadIconIv.setScaleX(progress);
			downloadIconIv.setScaleY(progress);
		}
	}

	/**
	 * Only a running animator is cancelled, and only then is the icon scale restored to 1.
	 */
	private void resetAnimation() {
		if (animator != null && animator.isRunning()) {
			animator.cancel();
			animator = null;

			downloadIconIv.setScaleX(1);
			downloadIconIv.setScaleY(1);
		}
	}

	/**
	 * In the IDLE and WAITING cases the ring is reset to 0 and hidden. For example, with
	 * minProgress 0.05, a progress of 0.01 draws 0.05 and a progress of 0.4 draws 0.4.
	 */
	public void setProgress(Float progress) {
		if (progress == null) {
			setStatus(ButtonState.IDLE);
			circularProgress.setProgress(0f);
			circularProgress.setVisibility(GONE);
		} else if (progress < 0) {
			setStatus(ButtonState.WAITING);
			circularProgress.setProgress(0f);
			circularProgress.setVisibility(GONE);
		} else { // in [0, 1]
			setStatus(ButtonState.WORKING);
			if (minProgress != null) {
				circularProgress.setProgress(Math.max(minProgress, progress));
			} else {
				circularProgress.setProgress(progress);
			}
			circularProgress.setVisibility(VISIBLE);
		}
	}

	/**
	 * Shows the action_fl child when true and removes it from the layout when false. show is
	 * unboxed here, so it must be non-null.
	 */
	public void setRippleVisible(final Boolean show) {
		actionFl.setVisibility(show ? VISIBLE : GONE);
	}
}
