/*
 * Sizes this frame layout to follow its NBanner child. While the banner's state is anything other
 * than collapsed, the height is set to bannerHeight read from XML; otherwise it is set to wrap
 * content. On attach, the view observes its existing children followed by children added later,
 * switches to the newest banner's state stream and applies each distinct height. RxLifecycle
 * bindView ties the subscription to this view's attachment.
 */
package com.sysator.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.jakewharton.rxbinding.view.ViewGroupHierarchyChangeEvent;
import com.jakewharton.rxbinding.view.RxViewGroup;
import com.jakewharton.rxbinding.view.ViewGroupHierarchyChildViewAddEvent;
import com.sysator.common.services.advertisement.NBanner;
import com.sysator.util.ViewUtils;
import com.sysator.rx.util.RxConverters;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

public class InlineNBannerContainer extends BaseFrameLayout {

    /**
     * Pixel height applied while a banner is expanded. It stays 0 without the attribute or in the
     * layout editor, and in that case expanding sets the height to 0.
     */
    private int bannerHeight;

    public InlineNBannerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected final void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.init(attrs, defStyleAttr, defStyleRes);

        if (isInEditMode()) return;

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, com.sysator.resources.AppResources.Styleable.InlineNBannerContainer, defStyleAttr, defStyleRes);

            bannerHeight = a.getDimensionPixelSize(0, 0);
            a.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Only additions are observed; removing a banner emits nothing, so its state stream keeps
        // driving the height.
        final Observable<View> viewAddObservable = RxViewGroup.changeEvents(this)
                .ofType(ViewGroupHierarchyChildViewAddEvent.class)
                .map(ViewGroupHierarchyChangeEvent::child);

        // Current children, followed by the children added later
        Iterable<Integer> iterable = (Iterable) kotlin.ranges.RangesKt.until(0, getChildCount());
        // Built as a list so it can be passed to Observable.from, and pre-sized from the range's
        // length.
        Collection<View> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<Integer> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            // The range's iterator is an IntIterator, so nextInt walks the indices 0 to
            // getChildCount() - 1.
            collection.add(getChildAt(((IntIterator) iterator).nextInt()));
        }
        InlineNBannerContainer container = this;
        // switchMap drops the previous banner's stream when a later banner appears. For example,
        // with bannerHeight 250, a non-collapsed state gives 250 and then COLLAPSED gives -2;
        // distinctUntilChanged skips repeated values, so ViewUtils.setHeight only runs on a
        // change.
        Observable.concat(Observable.from((List<View>) collection), viewAddObservable)
                .ofType(NBanner.class)
                .switchMap(banner -> observeState(banner))
                .map(state -> isExpanded(state))
                .map(expanded -> container.toHeight(expanded))
                .distinctUntilChanged()
                .compose(com.trello.rxlifecycle.android.RxLifecycleAndroid.<Integer>bindView(this))
                .subscribe(integer -> {
                    container.applyHeight(integer);
                });
    }

    private static Observable<NBanner.BannerState> observeState(NBanner banner) {
        return RxConverters.toV1Observable2(banner.observeBannerState());
    }

    private static Boolean isExpanded(NBanner.BannerState state) {
        return state != NBanner.BannerState.COLLAPSED;
    }

    // -2 is wrap content
    private Integer toHeight(Boolean expanded) {
        return expanded.booleanValue() ? bannerHeight : -2;
    }

    private void applyHeight(Integer height) {
        ViewUtils.setHeight(this, height.intValue());
    }

    /**
     * Returns the configured expanded height, not the current height.
     */
    public int getHeightWithBanner() {
        return bannerHeight;
    }
}
