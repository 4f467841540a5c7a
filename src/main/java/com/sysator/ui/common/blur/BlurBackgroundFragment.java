/*
 * Shows a blurred, tinted snapshot of the fragment beneath as this fragment's own background. In
 * onViewCreated it finds the view of the fragment one step lower in nFragmentManager's ids and
 * captures it once right away. It captures it again on each of that view's layout changes, pushing
 * these later captures through bitmapSubject. Both paths run the same blur-then-tint transformer
 * and meet in showBackground, which sets the first result directly and cross-fades later ones from
 * currentBitmap. onDestroyView detaches the layout listener and clears the held view and bitmap,
 * so a recreated view starts over with a direct set.
 */
package com.sysator.ui.common.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.image_loader.transform.RenderScriptBlurTransformation;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;
import com.sysator.rx.util.RxUtils;

/**
 * This fragment captures the view behind it, blurs the image and puts it as background to itself.
 * <p/>
 * Things to note:
 * Captured view is the one of the fragment under this fragment
 * Background is captured and blurred again on every layout change of that view
 */
public class BlurBackgroundFragment extends NFragment {

    /**
     * Tint color for blur
     */
    private final static String ARG_TINT_COLOR = "argTintColor";

    private static final String TAG = "a";

    /**
     * View atop of which this fragment is shown.
     */
    private View backgroundView;
    /**
     * Resolved colour, not an attribute id; set in onCreate and used by every tint pass, so it
     * must be set before onViewCreated builds the chain.
     */
    private int tintColor;

    /**
     * Carries captures taken on layout changes; onLayoutChanged feeds it and the chain built in
     * onViewCreated consumes it, with null captures filtered out before they reach it.
     */
    private rx.subjects.PublishSubject<Bitmap> bitmapSubject = rx.subjects.PublishSubject.create();
    private RenderScriptBlurTransformation blurTransform;
    /**
     * Bitmap currently shown as background; null means nothing has been shown yet, which makes
     * showBackground set the next result without a transition.
     */
    private Bitmap currentBitmap = null;
    /**
     * Bound to the creating thread's looper; used to update currentBitmap once a cross-fade has
     * had time to finish.
     */
    private final Handler handler = new Handler(Looper.myLooper());
    /**
     * Kept in a field so onDestroyView removes the same listener instance that was added; a fresh
     * method reference would not match it.
     */
    private final View.OnLayoutChangeListener layoutChangeListener = this::onLayoutChanged;

    /**
     * Stores a theme attribute id, not a colour; onCreate resolves it against the theme.
     */
    public static Bundle createArguments() {
        return new BundleArgs.BundleBuilder()
                .putInt(ARG_TINT_COLOR, R.attr.fullscreen_overlay_bg_color)
                .bundle;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used when there are no arguments or the key is absent.
        int defaultColor = R.attr.screen_overlay_color;
        if (getArguments() != null) {
            defaultColor = getArguments().getInt(ARG_TINT_COLOR, defaultColor);
        }
        tintColor = ViewUtils.getThemeColor(getContext(), defaultColor);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.full_screen_empty_layout, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only a fragment nested in a parent whose id is above 1 gets a view below it; otherwise
        // backgroundView stays null, every capture returns null and no background is ever set.
        final Fragment parent = getParentFragment();
        if (parent != null) {
            final int currentFragmentNumber = nFragmentManager.getIdForTag(parent.getTag());
            if (currentFragmentNumber > 1) {
                // Listen to layout changes of the fragment below this one
                final String backgroundFragmentTag = nFragmentManager.getTagForId(currentFragmentNumber - 1);
                // The fragment beneath is the one whose id is one less, e.g. parent id 3 gives the
                // fragment with id 2.
                final Fragment backgroundFragment = nFragmentManager.findFragmentByTag(backgroundFragmentTag);
                final View parentView = backgroundFragment.getView();
                backgroundView = parentView;
                // The fragment beneath may have no view yet; then no capture is ever taken.
                if (backgroundView != null) {
                    backgroundView.addOnLayoutChangeListener(layoutChangeListener);
                }
            }
        }


        // Shared by both blur paths below through blurBitmap; created once per view, with a size
        // of 4 dp rounded to pixels.
        blurTransform = new RenderScriptBlurTransformation(
                DisplayUtils.dpToPxRounded(4.0F, getContext()), 10);
        // This is a cold observable chain, transforms captured background into blurred bitmaps
        // It has following structure:
        //      1. Capture current background picture
        //      2. Remove empty values
        //      3. Blur and tint
        rx.Observable<Bitmap> bitmapObservable = bitmapSubject
                .switchMap(bitmap -> blurBitmapAsync(view, bitmap))
                .compose(applySchedulersWithLifecycle());

        // Observable.just calls captureBackground at once, while this method runs, so the first
        // snapshot is what the view below shows now, and the filter drops a null capture. The
        // layout-change path above goes through switchMap, so a newer capture replaces the
        // previous inner stream, and then through applySchedulersWithLifecycle. This path is not
        // composed with that transformer. Both feed the merged stream that ends in showBackground.
        rx.Observable<Bitmap> backgroundOb = rx.Observable.just(captureBackground())
                .filter(BlurBackgroundFragment::isNonNull)
                .compose(createBlurFunction(tintColor, view.getContext()));

        // Merging capturing with upcoming layout changes to blurred bitmap
        rx.Observable.merge(backgroundOb, bitmapObservable)
                .compose(RxUtils.emptyOnError())
                .subscribe(this::showBackground);

    }

    /**
     * Wraps one capture in its own stream so switchMap can swap it out when a newer capture
     * arrives.
     */
    private rx.Observable<Bitmap> blurBitmapAsync(View view, Bitmap bitmap) {
        return rx.Observable.just(bitmap)
                .compose(createBlurFunction(tintColor, view.getContext()));
    }

    /**
     * Filter predicate for the initial capture, which captureBackground may return as null.
     */
    private static Boolean isNonNull(final Bitmap bitmap) {
        return bitmap != null;
    }

    /**
     * Runs for every blurred result; a result arriving after the view is gone is dropped.
     */
    private void showBackground(final Bitmap blurredLayerBitmap) {
        final View rootView = getView();
        if (rootView == null) { // View already destroyed
            return;
        }

        // Case first bitmap, set it directly
        if (currentBitmap == null) {
            rootView.setBackgroundDrawable(new BitmapDrawable(getResources(),
                    blurredLayerBitmap));
            currentBitmap = blurredLayerBitmap;
            return;
        }

        // Case new bitmap, animate from the current one to it
        final Drawable[] array = {new BitmapDrawable(getResources(), currentBitmap),
                new BitmapDrawable(getResources(), blurredLayerBitmap)};
        // Layer 0 is the bitmap on screen and layer 1 the new one; startTransition fades from the
        // first to the second.
        final TransitionDrawable transitionDrawable = new TransitionDrawable(array);
        rootView.setBackgroundDrawable(transitionDrawable);

        // Start transition and remember the new bitmap once it is done
        transitionDrawable.startTransition(100);
        // The delay matches the 100 ms transition. Until it fires, currentBitmap still holds the
        // older image, so a result arriving within those 100 ms fades from that older image, not
        // from the one just faded in.
        handler.postDelayed(() -> rememberBitmap(blurredLayerBitmap), 100);

    }

    private void rememberBitmap(final Bitmap blurredLayerBitmap) {
        currentBitmap = blurredLayerBitmap;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops further captures from a view this fragment no longer shows over.
        if (backgroundView != null) {
            backgroundView.removeOnLayoutChangeListener(layoutChangeListener);
            backgroundView = null;
        }
        // Makes the next view's first result be set directly rather than faded.
        currentBitmap = null;
    }

    /**
     * Any change of the view's bounds triggers a new capture; the position arguments are not read.
     * A null capture is skipped so it never reaches the blur step.
     */
    private void onLayoutChanged(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        final Bitmap capturedView = captureBackground();
        if (capturedView != null) {
            bitmapSubject.onNext(capturedView);
        }
    }

    /**
     * @return {@link Bitmap} of the background view or null if there is none or it could not be captured.
     */
    private Bitmap captureBackground() {
        // No fragment below, or it had no view.
        if (backgroundView == null) {
            return null;
        }
        // Dropping the old cache forces a fresh snapshot, so an image from before the layout
        // change is not returned.
        backgroundView.destroyDrawingCache();
        backgroundView.setDrawingCacheEnabled(true);
        backgroundView.buildDrawingCache(true);
        Bitmap b = backgroundView.getDrawingCache(true);
        // No cache bitmap was produced, so the view is sized to the window's visible frame and the
        // capture retried once. E.g. a 1080 by 1920 frame gives EXACTLY specs of 1080 and 1920 and
        // a layout at (0, 0, 1080, 1920). A second null is returned as is.
        if (b == null) {
            final Rect viewRect = new Rect();
            backgroundView.getWindowVisibleDisplayFrame(viewRect);
            backgroundView.measure(View.MeasureSpec.makeMeasureSpec(viewRect.width(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(viewRect.height(), View.MeasureSpec.EXACTLY));
            backgroundView.layout(0, 0, backgroundView.getMeasuredWidth(), backgroundView.getMeasuredHeight());
            backgroundView.destroyDrawingCache();
            backgroundView.setDrawingCacheEnabled(true);
            backgroundView.buildDrawingCache(true);
            b = backgroundView.getDrawingCache(true);
        }
        return b;
    }

    /**
     * Packs the two steps as a Transformer so both paths can apply them with compose.
     */
    private rx.Observable.Transformer<Bitmap, Bitmap> createBlurFunction(final int overlayColor, final Context context) {
        return obs -> applyBlurAndTint(context, overlayColor, obs);
    }

    /**
     * Blur runs before tint, so the tint colour is laid over already-blurred pixels.
     */
    private rx.Observable<Bitmap> applyBlurAndTint(final Context context, final int color, final rx.Observable<Bitmap> o) {
        return o.map(bitmap -> blurBitmap(context, bitmap))
                .map(bitmap -> tintBitmap(color, bitmap));

    }

    /**
     * Asks for output at the input's own width and height.
     */
    private Bitmap blurBitmap(final Context context, final Bitmap originalBitmap) {
        return blurTransform.blur(context, null, originalBitmap, originalBitmap.getWidth(), originalBitmap.getHeight());
    }

    /**
     * Draws the input into a new ARGB_8888 bitmap of equal size through a SRC_ATOP colour filter.
     * That filter keeps each pixel's alpha and mixes in the tint by the tint's own alpha: with a
     * tint of alpha 0.5, each opaque pixel becomes half tint colour and half blurred colour.
     */
    private Bitmap tintBitmap(final int color, final Bitmap bitmap) {
        final Bitmap newBitmap = Bitmap.createBitmap(
                bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(newBitmap);

        final Paint painter = new Paint();
        painter.setAntiAlias(true);
        painter.setColorFilter(new PorterDuffColorFilter(color,
                PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(bitmap, 0, 0, painter);

        // The input is recycled, so it must not be used after this call; only the returned bitmap
        // stays valid.
        bitmap.recycle();
        return newBitmap;
    }

}
