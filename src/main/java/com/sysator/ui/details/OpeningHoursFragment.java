/*
 * Shows a place's opening hours as an overlay on a blurred background, together with the icon of
 * the hours provider. Arguments built by createArguments are read in onCreate. onViewCreated picks
 * the small or large icon, converts the schedule into row pairs with HoursConverter and binds them
 * through OpeningHoursAdapterDelegate. Opening and closing are animated with a scale effect, and
 * the real dismissal happens only after the hide animation ends or is cancelled.
 */
package com.sysator.ui.details;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.search2.HoursConverter;
import com.sysator.common.services.search2.OpeningHours;
import com.sysator.ui.common.blur.BlurBackgroundFragment;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.util.SerializablePair;
import com.sysator.util.ViewAnimations;

import java.util.List;

public class OpeningHoursFragment extends NFragment implements NFragment.Marker {

	@BindView(R.id.content_layout)
	ViewGroup contentLayout;
	@BindView(R.id.open_hours_layout)
	ViewGroup openHoursLayout;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.open_hours_provider_icon_small)
	ImageView openHoursProviderIconSmall;
	@BindView(R.id.open_hours_provider_icon_large)
	ImageView openHoursProviderIconLarge;

	OpeningHours schedule;
	int providerIconRes;
	boolean providerLarge = false;

	/**
	 * These keys must match the ones read in onCreate.
	 */
	public static Bundle createArguments(OpeningHours schedule, int providerIconRes, boolean large) {
		Bundle args = new Bundle();
		args.putSerializable("SELECTED_PLACE_SCHEDULE", schedule);
		args.putInt("SELECTED_PLACE_SCHEDULE_PROVIDER", providerIconRes);
		args.putBoolean("SELECTED_PLACE_IS_SCHEDULE_PROVIDER_LARGE", large);
		return args;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.opening_hours_fragment;
	}

	@Override
	public AnalyticsKeys.ViewName getStartupPolicy() {
		return AnalyticsKeys.ViewName.DETAILS_OPENING_HOURS;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// Requires arguments to be set, so the fragment must be created with createArguments.
		schedule = (OpeningHours) getArguments().getSerializable("SELECTED_PLACE_SCHEDULE");
		providerIconRes = getArguments().getInt("SELECTED_PLACE_SCHEDULE_PROVIDER");
		providerLarge = getArguments().getBoolean("SELECTED_PLACE_IS_SCHEDULE_PROVIDER_LARGE");


		// The blur child is added only on first creation; after recreation the child fragment
		// manager restores it, and adding it again would stack a second one.
		if (savedInstanceState == null) {
			BlurBackgroundFragment bluyFragment = new BlurBackgroundFragment();
			bluyFragment.setArguments(BlurBackgroundFragment.createArguments());
			getChildFragmentManager().beginTransaction().replace(R.id.blur_place_holder, bluyFragment, "blur").commit();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Exactly one of the two provider icons is visible, and it shows providerIconRes.
		if(providerLarge){
			openHoursProviderIconSmall.setVisibility(View.GONE);
			openHoursProviderIconLarge.setVisibility(View.VISIBLE);
			openHoursProviderIconLarge.setImageResource(providerIconRes);
		} else {
			openHoursProviderIconSmall.setVisibility(View.VISIBLE);
			openHoursProviderIconLarge.setVisibility(View.GONE);
			openHoursProviderIconSmall.setImageResource(providerIconRes);
		}

		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setHasFixedSize(true);
		// With no schedule the list gets no adapter and stays empty.
		if (schedule != null) {
			// Human-readable hours use getLegacyHours; any other schedule is cast to
			// MachineReadableHours, so a third subtype would fail the cast. The raw List cast
			// matches the delegate, which only takes SerializablePair items.
			if (schedule instanceof OpeningHours.HumanReadableHours) {
				List<SerializablePair> daysInWeek = (List) HoursConverter.getLegacyHours((OpeningHours.HumanReadableHours)schedule);
				final OpeningHoursAdapterDelegate delegate = new OpeningHoursAdapterDelegate(localeProvider, getContext());
				SingleDelegateAdapter adapter = new SingleDelegateAdapter<>(daysInWeek, delegate);
				recyclerView.setAdapter(adapter);
			}
			else {
				List<SerializablePair> daysInWeek = (List) HoursConverter.getLegacyFormattedHours((OpeningHours.MachineReadableHours)schedule);
				final OpeningHoursAdapterDelegate delegate = new OpeningHoursAdapterDelegate(localeProvider, getContext());
				SingleDelegateAdapter adapter = new SingleDelegateAdapter<>(daysInWeek, delegate);
				recyclerView.setAdapter(adapter);
			}
		}

		// The entry animation runs only on first creation, not when the view is rebuilt from saved
		// state.
		if (savedInstanceState == null) {
			ViewAnimations.showWithScale(view, contentLayout);
		}
	}


	/**
	 * The generated binding connects this handler to the close button.
	 */
	@OnClick
	public void onClosePressed() {
		requestDismiss();
	}

	@Override
	public void requestDismiss() {
		// Both the end and cancel callbacks dismiss, so the fragment closes even if the hide
		// animation is interrupted.
		ViewAnimations.hideWithScale(openHoursLayout, contentLayout, new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				OpeningHoursFragment.super.requestDismiss();
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				OpeningHoursFragment.super.requestDismiss();
			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
	}

}
