/*
 * Binds one PreviewItem, a list item paired with its playback state, into a thumbnail cell: an
 * image loaded through Glide, an optional subtitle and, when voice controls are on, a play or stop
 * button or a loading spinner. The image source is tried in order: icon URL resolved by the
 * session service, then rowType as a resource ID, then a theme colour. Overlay taps go to the
 * item's PlaybackListener, as select when voice controls are off, or as play or stop according to
 * playback state when they are on.
 */
package com.sysator.ui.common.lists.adapter_delegate.gallery.preview;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.session.SessionService;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.ui.common.lists.model.ListItemModel;
import com.sysator.ui.common.views.NSpinner;
import com.sysator.ui.image_loader.ImageLoader;
import com.bumptech.glide.RequestBuilder;
import com.sysator.ui.store.list.PlaybackState;
import com.sysator.util.ViewUtils;

public class GalleryImageAdapterDelegate extends AdapterDelegate2 {

    private static final Logger2 logger;

    protected final ImageLoader imageLoader;
    private final SessionService sessionService;

    static {
        // The logger is built once per class with enabled set to false and is used only for the
        // missing-image warning.
        final AppLogger.Builder builder = AppLogger.tag(GalleryImageAdapterDelegate.class);
        builder.enabled = false;
        logger = builder.build();
    }

    public GalleryImageAdapterDelegate(final ImageLoader imageLoader, SessionService sessionService) {
        this(imageLoader, sessionService, R.layout.gallery_thumbnail_with_voice_row_item);
    }

    /**
     * Lets subclasses supply their own row layout, which must contain every view ID the VH binds.
     */
    GalleryImageAdapterDelegate(final ImageLoader imageLoader, SessionService sessionService, final int rowLayout) {
        super(PreviewItem.class, rowLayout);
        this.imageLoader = imageLoader;
        this.sessionService = sessionService;
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(final View view) {
        return new VH(view);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final Object data) {
        final VH vh = (VH) viewHolder;
        final PreviewItem item = (PreviewItem) data;
        final ListItemModel itemData = item.item.first;
        final PlaybackState playbackState = item.item.second;
        // Each bind starts a new bitmap request, and into() at the end targets vh.thumbnail,
        // replacing any earlier load for that view when the holder is recycled.
        RequestBuilder<Bitmap> request = ImageLoader.getGlideComponent(Application.getContext()).asBitmap();
        // A non-empty iconUrl wins and goes through resolveUrl first; TextUtils.isEmpty treats
        // null and empty alike.
        if (!TextUtils.isEmpty(itemData.iconUrl)) {
            request = request.load(this.sessionService.resolveUrl(itemData.iconUrl));
        } else if (itemData.rowType != 0) {
            request = request.load(itemData.rowType);
        } else {
            // Neither source is set, so a null model is loaded and Glide shows the fallback
            // drawable for it.
            logger.warn("ContentData did not contain URL or Resource ID for image! Error!");
            // no image source, show a colored background instead
            request = request.fallback(new ColorDrawable(ViewUtils
                    .getThemeColor(vh.getContext(), itemData.placeholderColor))).load((String) null);
        }
        // The error drawables cover a failed load; CenterCrop scales the bitmap to cover the view
        // and trims the overflow.
        request.error(new ColorDrawable(ViewUtils.getThemeColor(vh.getContext(), itemData.placeholderColor)))
                .error(itemData.columnType)
                .transform(new CenterCrop())
                .into(vh.thumbnail);

        // A null or empty title hides the subtitle and clears its text, so a recycled cell never
        // shows an earlier item's title.
        if (TextUtils.isEmpty(itemData.title)) {
            vh.thumbnailSubtitle.setText(null);
            vh.thumbnailSubtitle.setVisibility(View.GONE);
        } else {
            vh.thumbnailSubtitle.setText(itemData.title);
            vh.thumbnailSubtitle.setVisibility(View.VISIBLE);
        }

        if (item.showVoiceControls) {
            // playbackState must be non-null, since switching on a null enum throws
            // NullPointerException. Not playing, stopped and paused offer play; playing offers
            // stop; loading swaps the button for the spinner; any other state hides both.
            switch (playbackState) {
                case NOT_PLAYING:
                case STOPPED:
                case PAUSED:
                    vh.thumbnailActionBtn.setImageResource(R.drawable.ic_voice_preview_overlay_play);
                    vh.spinner.setVisibility(View.GONE);
                    vh.thumbnailActionBtn.setVisibility(View.VISIBLE);
                    break;
                case PLAYING:
                    vh.thumbnailActionBtn.setImageResource(R.drawable.ic_voice_preview_overlay_stop);
                    vh.spinner.setVisibility(View.GONE);
                    vh.thumbnailActionBtn.setVisibility(View.VISIBLE);
                    break;
                case LOADING:
                    vh.thumbnailActionBtn.setImageDrawable(null);
                    vh.thumbnailActionBtn.setVisibility(View.GONE);
                    vh.spinner.setVisibility(View.VISIBLE);
                    break;
                default:
                    vh.thumbnailActionBtn.setImageDrawable(null);
                    vh.thumbnailActionBtn.setVisibility(View.GONE);
                    vh.spinner.setVisibility(View.GONE);
                    break;
            }

            // The tap action follows the same state that chose the button image, so icon and
            // action agree; a null listener leaves the overlay unclickable.
            if (item.listener == null) {
                vh.thumbnailOverlay.setClickable(false);
            } else {
                vh.thumbnailOverlay.setClickable(true);
                PlaybackState state = item.item.second;
                switch (state) {
                    case NOT_PLAYING:
                    case STOPPED:
                    case PAUSED:
                        vh.thumbnailOverlay.setOnClickListener(v -> onPlayClick(item, v));
                        break;
                    case PLAYING:
                        vh.thumbnailOverlay.setOnClickListener(v -> onStopClick(item, v));
                        break;
                    // LOADING and any other state without play or stop leave the overlay
                    // unclickable.
                    default:
                        vh.thumbnailOverlay.setClickable(false);
                }
            }
        } else {
            // Without voice controls both playback views are hidden, and a tap, when a listener is
            // set, selects the item.
            vh.spinner.setVisibility(View.GONE);
            vh.thumbnailActionBtn.setVisibility(View.GONE);
            if (item.listener == null) {
                vh.thumbnailOverlay.setClickable(false);
            } else {
                vh.thumbnailOverlay.setClickable(true);
                vh.thumbnailOverlay.setOnClickListener(v -> onSelectClick(item, v));
            }
        }
    }

    /**
     * The click helpers forward the PreviewItem captured when the listener was installed to that
     * item's listener.
     */
    private static void onPlayClick(final PreviewItem item, final View v) {
        item.listener.onPlay(item);
    }

    private static void onStopClick(final PreviewItem item, final View v) {
        item.listener.onStop(item);
    }

    private static void onSelectClick(final PreviewItem item, final View v) {
        item.listener.onSelect(item);
    }

    protected static class VH extends AdapterDelegate2.ViewHolder {

        @BindView(R.id.gallery_with_voice_thumbnail_overlay) View thumbnailOverlay;
        @BindView(R.id.gallery_with_voice_thumbnail) ImageView thumbnail;
        @BindView(R.id.gallery_with_voice_subtitle) TextView thumbnailSubtitle;
        @BindView(R.id.gallery_with_voice_action_btn) ImageView thumbnailActionBtn;
        @BindView(R.id.gallery_with_voice_playing_spinner) NSpinner spinner;

        VH(final View itemView) {
            super(itemView);
        }
    }

    /**
     * Tap callbacks: onSelect when voice controls are off, onPlay and onStop when they are on.
     */
    public interface PlaybackListener {
        void onSelect(PreviewItem item);

        void onPlay(PreviewItem item);

        void onStop(PreviewItem item);
    }

    /**
     * Passing this instead of null still makes the overlay clickable, but taps have no effect.
     */
    public static class NoOpPlaybackListener implements PlaybackListener {

        @Override
        public void onSelect(final PreviewItem item) {

        }

        @Override
        public void onPlay(final PreviewItem item) {

        }

        @Override
        public void onStop(final PreviewItem item) {

        }
    }

    /**
     * One cell's data: the list item with its playback state, the tap listener (null disables
     * taps) and whether play and stop controls are shown.
     */
    public static class PreviewItem {
        public final Pair<ListItemModel, PlaybackState> item;
        protected final PlaybackListener listener;
        protected final boolean showVoiceControls;

        public PreviewItem(final Pair<ListItemModel, PlaybackState> item, final PlaybackListener listener, boolean showVoiceControls) {
            this.item = item;
            this.listener = listener;
            this.showVoiceControls = showVoiceControls;
        }
    }
}
