/*
 * Shows a settings screen that lists text-to-speech voices in two groups, app voices and system
 * voices, each under its own header, followed by a row that leads to installing more voice data.
 * The list is built only after the ready observable from applySchedulers emits, and it is rebuilt
 * in full on every selection. Picking a voice writes its voiceId into the voice-name preference
 * and rebuilds the rows, so each row reads its selection state from that preference again. After
 * the next layout, the tapped row's radio button is checked. Each row type is drawn by one of the
 * delegates registered in onViewCreated.
 */
package com.sysator.automotive.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.automotive.ui.settings.adapter.AutomotiveSettingsAdapterDelegate;
import com.sysator.automotive.ui.settings.adapter.AutomotiveSettingsHeaderAdapterDelegate;
import com.sysator.automotive.ui.settings.adapter.AutomotiveSettingsLinkAdapterDelegate;
import com.sysator.automotive.ui.settings.adapter.AutomotiveSettingsToggleAdapterDelegate;
import com.sysator.automotive.ui.settings.adapter.AutomotiveVoiceSettingsAdapterDelegate;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.tts.VoiceSettingsData;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.ui.common.lists.decoration.NoOpDecoration;
import com.sysator.ui.common.lists.model.ListItemState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoiceSettingsFragment extends AutomotiveSettingsFragment {

    //state
    private VoiceSettingsData selectedVoice;

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.SETTINGS_SOUND_VOICE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupBackToolbar(R.string.settings_general_voice_header);

        // One delegate is registered per row type. populateSettings emits only header, voice-row
        // and link items, so the plain and toggle delegates get no rows from this fragment.
        listAdapter = new DelegationAdapter.Builder()
                .addDelegate(new AutomotiveSettingsAdapterDelegate())
                .addDelegate(new AutomotiveVoiceSettingsAdapterDelegate())
                .addDelegate(new AutomotiveSettingsHeaderAdapterDelegate())
                .addDelegate(new AutomotiveSettingsLinkAdapterDelegate())
                .addDelegate(new AutomotiveSettingsToggleAdapterDelegate())
                .build();

        settingsList.setAdapter(listAdapter);
        settingsList.setItemAnimator(new DefaultItemAnimator());

        // Nothing is populated here directly. The rows are built when getReadyObservable emits,
        // through onVoicesLoaded, and each emission rebuilds the whole list.
        applySchedulers.getReadyObservable()
                .compose(this.<Void>applySchedulersWithLifecycle())
                .subscribe(this::onVoicesLoaded);
    }

    /**
     * The Void payload is ignored; the emission only signals that getVoices can now be read.
     */
    private void onVoicesLoaded(Void aVoid) {
        populateSettings();
    }

    /**
     * Rebuilds the list from getVoices. Voices are split by isSystemTts, keeping their order, and
     * emitted as: app header, app rows, system header, system rows, add-voice link. Both headers
     * are added even when their group is empty. Example: with two app voices, the app header is at
     * 0, the app rows at 1 and 2, the system header at 3 and the first system row at 4.
     */
    @Override
    public final void populateSettings() {

        final List<VoiceSettingsData> sortedVoices = applySchedulers.getVoices();

        final List<ListItemState> appVoices = new ArrayList<>();
        final List<ListItemState> systemVoices = new ArrayList<>();
        final List<Object> data = new ArrayList<>();

        // Raw map from each header item to NoOpDecoration.NONE; voice rows and the link get no
        // entry.
        final Map decorations = new HashMap<>();

        for (final VoiceSettingsData voice : sortedVoices) {
            // Compares against the saved voice-name preference, so only voices whose voiceId
            // equals that value are marked. If none matches, no row is selected.
            final boolean selected = voice.voiceId.equals(appSettings.voice().voiceName().get());

            ListItemState state = ListItemState.of(voice);
            state.selected = selected;

            if (voice.isSystemTts) {
                systemVoices.add(state);
            } else {
                appVoices.add(state);
            }
        }

        final AutomotiveSettingsHeaderAdapterDelegate.Builder appVoicesHeaderBuilder = new AutomotiveSettingsHeaderAdapterDelegate.Builder();
        appVoicesHeaderBuilder.title = getString(R.string.settings_general_voice_app_voices_lbl_uppercase);
        appVoicesHeaderBuilder.enabled = true;
        final AutomotiveSettingsHeaderAdapterDelegate.Item appVoicesHeader = appVoicesHeaderBuilder.build();
        data.add(appVoicesHeader);
        decorations.put(appVoicesHeader, NoOpDecoration.NONE);

        if (!appVoices.isEmpty()) {
            for (final ListItemState state : appVoices) {
                // Captured before the add, so it equals this row's adapter index. The click
                // listener uses it to find the row's view holder after the list is rebuilt.
                final int position = data.size();
                final AutomotiveVoiceSettingsAdapterDelegate.VoiceRowBuilder voiceRow = new AutomotiveVoiceSettingsAdapterDelegate.VoiceRowBuilder();
                voiceRow.title = state.place.displayName;
                voiceRow.subtitle = state.getName();
                // Repeats the preference comparison instead of reading state.selected; for a given
                // voice both give the same result.
                voiceRow.groupSelected = state.place.voiceId.equals(appSettings.voice().voiceName().get());
                voiceRow.enabled = true;
                // App rows and system rows differ only in which select method their click calls.
                voiceRow.clickListener = view -> selectVoice(state, position, view);
                data.add(voiceRow.build());
            }
        }

        final AutomotiveSettingsHeaderAdapterDelegate.Builder systemVoicesHeaderBuilder = new AutomotiveSettingsHeaderAdapterDelegate.Builder();
        systemVoicesHeaderBuilder.title = getString(R.string.settings_general_voice_system_voices_lbl_uppercase);
        systemVoicesHeaderBuilder.enabled = true;
        final AutomotiveSettingsHeaderAdapterDelegate.Item systemVoicesHeader = systemVoicesHeaderBuilder.build();
        data.add(systemVoicesHeader);
        decorations.put(systemVoicesHeader, NoOpDecoration.NONE);

        if (!systemVoices.isEmpty()) {
            for (final ListItemState state : systemVoices) {
                final int position = data.size();
                final AutomotiveVoiceSettingsAdapterDelegate.VoiceRowBuilder voiceRow = new AutomotiveVoiceSettingsAdapterDelegate.VoiceRowBuilder();
                voiceRow.title = state.place.displayName;
                voiceRow.subtitle = state.getName();
                voiceRow.groupSelected = state.place.voiceId.equals(appSettings.voice().voiceName().get());
                voiceRow.enabled = true;
                voiceRow.clickListener = view -> selectSystemVoice(state, position, view);
                data.add(voiceRow.build());
            }
        }

        final AutomotiveSettingsLinkAdapterDelegate.Builder addVoiceLink = new AutomotiveSettingsLinkAdapterDelegate.Builder();
        addVoiceLink.title = getString(R.string.settings_general_add_voice_hint_uppercase);
        addVoiceLink.enabled = true;
        addVoiceLink.clickListener = this::onNavigationClicked;
        data.add(addVoiceLink.build());

        delegateAdapter.setDecorations(decorations);
        listAdapter.setItems(data);
    }

    /**
     * Saves the picked voice, rebuilds the list, and after the next layout pass checks
     * voice_selected in the row at position. The listener is registered before populateSettings so
     * it is in place for the layout that follows. It removes itself after one call, whether or not
     * the holder at position is a voice row.
     */
    private void selectVoice(final ListItemState voiceState, final int position, final View view) {
        selectedVoice = voiceState.place;
        // saving selected
        appSettings.voice().voiceName().set(selectedVoice.voiceId);

        // refreshing dataset
        settingsList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
                // As long as getVoices returns the same list, the rebuilt rows keep their order,
                // so position points at the tapped row again.
                final RecyclerView.ViewHolder holder = settingsList.findViewHolderForAdapterPosition(position);
                if (holder instanceof AutomotiveVoiceSettingsAdapterDelegate.VH) {
                    AutomotiveVoiceSettingsAdapterDelegate.VH vh = (AutomotiveVoiceSettingsAdapterDelegate.VH) holder;
                    // Resets the group, then checks voice_selected in it.
                    vh.groupSelector.clearCheck();
                    vh.groupSelector.check(R.id.voice_selected);
                }
                settingsList.removeOnLayoutChangeListener(this);
            }
        });
        populateSettings();
    }

    /**
     * Same steps as selectVoice, for rows in the system-voices group.
     */
    private void selectSystemVoice(final ListItemState voiceState, final int position, final View view) {
        selectedVoice = voiceState.place;
        // saving selected
        appSettings.voice().voiceName().set(selectedVoice.voiceId);

        // refreshing dataset
        settingsList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
                final RecyclerView.ViewHolder holder = settingsList.findViewHolderForAdapterPosition(position);
                if (holder instanceof AutomotiveVoiceSettingsAdapterDelegate.VH) {
                    AutomotiveVoiceSettingsAdapterDelegate.VH vh = (AutomotiveVoiceSettingsAdapterDelegate.VH) holder;
                    vh.groupSelector.clearCheck();
                    vh.groupSelector.check(R.id.voice_selected);
                }
                settingsList.removeOnLayoutChangeListener(this);
            }
        });
        populateSettings();
    }

    /**
     * Starts the platform's install-TTS-data activity if any app resolves the intent. Otherwise it
     * asks intentLauncher to open a fixed package's store page, and if that returns false it shows
     * a short toast.
     */
    private void onNavigationClicked(final View view) {
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
        // resolveActivity returns null when no installed activity handles the action, which sends
        // control to the fallback branch.
        if (checkIntent.resolveActivity(Application.getInstance().getPackageManager()) != null) {
            startActivity(checkIntent);
        } else {

            if (!intentLauncher.openAppStorePage("com.google.android.tts")) {
                Toast.makeText(getContext(), "[Please install a TTS service]", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
