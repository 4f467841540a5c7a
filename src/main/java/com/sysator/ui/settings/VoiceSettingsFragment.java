/*
 * Lists the text-to-speech voices in two sections, app voices and system voices, each under a
 * header and followed by a link row to buy voices or to install a speech engine. Picking a voice
 * stores its voiceId as the voice name setting, rebuilds the list, and after the next layout
 * checks the radio control in the picked row. Every row is enabled only while the navigation
 * instructions setting is on. The list is also rebuilt each time the voice source signals it is
 * ready.
 */
package com.sysator.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.tts.VoiceSettingsData;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.ui.common.lists.model.ListItemState;
import com.sysator.ui.common.lists.decoration.NoOpDecoration;
import com.sysator.ui.store.StoreFragment;
import com.sysator.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoiceSettingsFragment extends SettingsFragment {

	/**
	 * Last voice picked in this fragment; its voiceId is what gets stored as the voice name.
	 */
	private VoiceSettingsData selectedVoice;

	@Override
	public final AnalyticsKeys.ViewName getScreenType() {
		return AnalyticsKeys.ViewName.SETTINGS_SOUND_VOICE;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setToolbarTitle(R.string.settings_general_voice_header);
		listAdapter = new DelegationAdapter.Builder()
				.addDelegate(new SettingsAdapterDelegate())
				.addDelegate(new VoiceSettingsAdapterDelegate())
				.addDelegate(new SettingsHeaderAdapterDelegate())
				.build();
		settingsList.setAdapter(listAdapter);
		settingsList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
		// Each ready signal rebuilds the list, so voices that load after the view appears still
		// show up; the subscription goes through lifecycleTransformer.
		applySchedulers.getReadyObservable()
				.compose(lifecycleTransformer())
				.subscribe(this::onVoicesChanged);
	}

	private void onVoicesChanged(Void aVoid) {
		refresh();
	}

	@Override
	public final void refresh() {
		List<VoiceSettingsData> tts = applySchedulers.getVoices();
		List<ListItemState> app = new ArrayList<>();
		List<ListItemState> system = new ArrayList<>();
		// Read once per rebuild and applied to every header, voice and link row, so turning
		// instructions off disables the whole list.
		boolean enabled = appSettings.voice().navigationInstructions().get();
		List items = new ArrayList<>();
		Map decorations = new HashMap<>();

		// Splits voices by isSystemTts, keeping their source order within each section; selected
		// marks the voice whose voiceId equals the stored voice name.
		for (VoiceSettingsData voice : tts) {
			boolean isSelected = voice.voiceId.equals(appSettings.voice().voiceName().get());
			ListItemState item = ListItemState.of(voice);
			item.selected = isSelected;
			if (voice.isSystemTts) {
				system.add(item);
			} else {
				app.add(item);
			}
		}

		final SettingsHeaderAdapterDelegate.SettingsHeaderBuilder appsHeader = new SettingsHeaderAdapterDelegate.SettingsHeaderBuilder();
		appsHeader.title = getString(R.string.settings_general_voice_app_voices_lbl);
		appsHeader.enabled = enabled;
		final SettingsHeaderAdapterDelegate.SettingsHeaderItem appsHeaderItem = appsHeader.build();
		items.add(appsHeaderItem);
		decorations.put(appsHeaderItem, NoOpDecoration.NONE);

		if (!app.isEmpty()) {
			for (final ListItemState item : app) {
				// Captured before the add, so it is this row's index in items; with the header at
				// 0, the first app voice is at 1.
				final int position = items.size();
				VoiceSettingsAdapterDelegate.Builder voice = new VoiceSettingsAdapterDelegate.Builder();
				voice.title = item.place.displayName;
				voice.subtitle = item.getName();
				voice.checked = item.place.voiceId.equals(appSettings.voice().voiceName().get());
				voice.enabled = enabled;
				voice.clickListener = view -> onVoiceSelected(item, position, view);
				items.add(voice.build());
			}
		}

		final SettingsAdapterDelegate.SettingsRowBuilder link = new SettingsAdapterDelegate.SettingsRowBuilder();
		link.title = getString(R.string.settings_general_buy_voices_hint);
		link.titleColor = ViewUtils.getThemeColor(getContext(), R.attr.general_link_text_color);
		link.enabled = enabled;
		link.clickListener = this::onBuyVoicesClicked;
		items.add(link.build());

		final SettingsHeaderAdapterDelegate.SettingsHeaderBuilder header = new SettingsHeaderAdapterDelegate.SettingsHeaderBuilder();
		header.title = getString(R.string.settings_general_voice_system_voices_lbl);
		header.enabled = enabled;
		final SettingsHeaderAdapterDelegate.SettingsHeaderItem headerItem = header.build();
		items.add(headerItem);
		decorations.put(headerItem, NoOpDecoration.NONE);

		if (!system.isEmpty()) {
			for (final ListItemState item : system) {
				// Counts every earlier row: with two app voices the header is 0, the voices 1 and
				// 2, the buy link 3 and the system header 4, so the first system voice is 5.
				final int position = items.size();
				VoiceSettingsAdapterDelegate.Builder voice = new VoiceSettingsAdapterDelegate.Builder();
				voice.title = item.place.displayName;
				voice.subtitle = item.getName();
				voice.checked = item.place.voiceId.equals(appSettings.voice().voiceName().get());
				voice.enabled = enabled;
				voice.clickListener = view -> onCustomVoiceSelected(item, position, view);
				items.add(voice.build());
			}
		}

		final SettingsAdapterDelegate.SettingsRowBuilder install = new SettingsAdapterDelegate.SettingsRowBuilder();
		install.title = getString(R.string.settings_general_add_voice_hint);
		install.titleColor = ViewUtils.getThemeColor(getContext(), R.attr.general_link_text_color);
		install.enabled = enabled;
		install.clickListener = this::onNavigationClicked;
		items.add(install.build());

		// Only the two headers are mapped, both to NoOpDecoration.NONE; other rows have no entry
		// here.
		adapter.setDecorations(decorations);
		listAdapter.setItems(items);
	}

	private void onVoiceSelected(final ListItemState item, final int position, View view) {
		selectedVoice = item.place;
		appSettings.voice().voiceName().set(selectedVoice.voiceId);
		// Added before refresh() so it is already registered when the rebuilt list is next laid
		// out; it then checks the radio in the row at the captured position and removes itself, so
		// it runs once. If that position has no bound view holder, nothing is checked but the
		// listener is still removed.
		settingsList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public final void onLayoutChange(View v,
			                                 int left, int top, int right, int bottom,
			                                 int oldLeft, int oldTop, int oldRight, int oldBottom) {
				final RecyclerView.ViewHolder holder = settingsList.findViewHolderForAdapterPosition(position);
				if (holder instanceof VoiceSettingsAdapterDelegate.VH) {
					((VoiceSettingsAdapterDelegate.VH) holder).groupSelector.clearCheck();
					((VoiceSettingsAdapterDelegate.VH) holder).groupSelector.check(R.id.voice_selected);
				}
				settingsList.removeOnLayoutChangeListener(this);
			}
		});
		this.refresh();
	}

	@SuppressWarnings("unused")
	private void onBuyVoicesClicked(View view) {
		// Logs the buy-voices event before opening StoreFragment.
		trackingService.trackBuyVoices();
		openFragment(StoreFragment.class);

	}

	/**
	 * Repeats onVoiceSelected step for step; system voice rows route here, app voice rows there.
	 */
	private void onCustomVoiceSelected(final ListItemState item, final int position, View view) {
		selectedVoice = item.place;
		appSettings.voice().voiceName().set(selectedVoice.voiceId);
		settingsList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public final void onLayoutChange(View v,
			                                 int left, int top, int right, int bottom,
			                                 int oldLeft, int oldTop, int oldRight, int oldBottom) {
				final RecyclerView.ViewHolder holder = settingsList.findViewHolderForAdapterPosition(position);
				if (holder instanceof VoiceSettingsAdapterDelegate.VH) {
					((VoiceSettingsAdapterDelegate.VH) holder).groupSelector.clearCheck();
					((VoiceSettingsAdapterDelegate.VH) holder).groupSelector.check(R.id.voice_selected);
				}
				settingsList.removeOnLayoutChangeListener(this);
			}
		});
		this.refresh();
	}

	@SuppressWarnings("unused")
	private void onNavigationClicked(View view) {
		// Tries the platform action for installing speech data first; if no activity handles it,
		// asks intentLauncher to open the named speech package, and shows a short toast only when
		// that also returns false.
		Intent checkIntent = new Intent("android.speech.tts.engine.INSTALL_TTS_DATA");
		if (checkIntent.resolveActivity(Application.getInstance().getPackageManager()) != null) {
			startActivity(checkIntent);
		} else {
			if (!intentLauncher.openPackage("com.google.android.tts")) {
				Toast.makeText(getContext(), "[Please install a TTS service]", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
