/*
 * Binds a VoiceItem, a list item paired with its playback state, into a text-only row showing the
 * title and a play or stop icon, or a spinner while loading. The whole row is the tap target: a
 * non-null VoiceListener gets onPlay or onStop depending on the same state that chose the icon.
 * Unlike the thumbnail delegate there is no image, no select action and no flag that turns the
 * controls off.
 */
package com.sysator.ui.common.lists.adapter_delegate.gallery.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.ui.common.lists.model.ListItemModel;
import com.sysator.ui.common.views.NSpinner;
import com.sysator.ui.store.list.PlaybackState;

public final class SimpleVoiceAdapterDelegate extends AdapterDelegate2 {

    public SimpleVoiceAdapterDelegate() {
        super(VoiceItem.class, R.layout.gallery_thumbnail_only_voice_row_item);
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(final View view) {
        return new VH(view);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final Object data) {
        final VH vh = (VH) viewHolder;
        final VoiceItem item = (VoiceItem) data;
        final ListItemModel itemData = item.entry.first;
        final PlaybackState playbackState = item.entry.second;

        // The title is set as it stands, so a null title shows empty text.
        vh.voiceTitle.setText(itemData.title);

        // playbackState must be non-null, as a switch on a null enum throws NullPointerException.
        // Not playing, stopped and paused show play; playing shows stop; loading shows only the
        // spinner; any other state hides both.
        switch (playbackState) {
            case NOT_PLAYING:
            case STOPPED:
            case PAUSED:
                vh.voicePlayStatusIcon.setImageResource(R.drawable.ic_voice_preview_play);
                vh.spinner.setVisibility(View.GONE);
                vh.voicePlayStatusIcon.setVisibility(View.VISIBLE);
                break;
            case PLAYING:
                vh.voicePlayStatusIcon.setImageResource(R.drawable.ic_voice_preview_stop);
                vh.spinner.setVisibility(View.GONE);
                vh.voicePlayStatusIcon.setVisibility(View.VISIBLE);
                break;
            case LOADING:
                vh.voicePlayStatusIcon.setImageDrawable(null);
                vh.voicePlayStatusIcon.setVisibility(View.GONE);
                vh.spinner.setVisibility(View.VISIBLE);
                break;
            default:
                vh.voicePlayStatusIcon.setImageDrawable(null);
                vh.voicePlayStatusIcon.setVisibility(View.GONE);
                vh.spinner.setVisibility(View.GONE);
                break;
        }

        // The tap action follows the same state as the icon; a null listener leaves the row
        // unclickable.
        if (item.listener != null) {
            vh.itemView.setClickable(true);
            PlaybackState state = item.entry.second;
            switch (state) {
                case NOT_PLAYING:
                case STOPPED:
                case PAUSED:
                    vh.itemView.setOnClickListener(v -> onPlayClick(item, v));
                    break;
                case PLAYING:
                    vh.itemView.setOnClickListener(v -> onStopClick(item, v));
                    break;
                // LOADING and any other state have no action, so the row is made unclickable.
                default:
                    vh.itemView.setClickable(false);
            }
        } else {
            vh.itemView.setClickable(false);
        }
    }

    /**
     * The click helpers forward the VoiceItem captured when the listener was installed to that
     * item's listener.
     */
    private static void onPlayClick(final VoiceItem item, final View v) {
        item.listener.onPlay(item);
    }

    private static void onStopClick(final VoiceItem item, final View v) {
        item.listener.onStop(item);
    }

    protected static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.gallery_only_voice_title) TextView voiceTitle;
        @BindView(R.id.gallery_only_voice_icon) ImageView voicePlayStatusIcon;
        @BindView(R.id.gallery_only_voice_loading_spinner) NSpinner spinner;

        VH(final View itemView) {
            super(itemView);
        }
    }

    /**
     * Row taps call onPlay or onStop; there is no select callback.
     */
    public interface VoiceListener {
        void onPlay(VoiceItem item);

        void onStop(VoiceItem item);
    }

    /**
     * One row's data: the list item with its playback state, and the listener, which may be null
     * to disable taps.
     */
    public static class VoiceItem {
        public final Pair<ListItemModel, PlaybackState> entry;
        protected final VoiceListener listener;

        public VoiceItem(final Pair<ListItemModel, PlaybackState> entry, final VoiceListener listener) {
            this.entry = entry;
            this.listener = listener;
        }
    }
}
