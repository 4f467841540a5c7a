/*
 * Animates a five-page onboarding ViewPager. On every scroll callback it moves, scales and fades a
 * shared layer of background views (city skyline and shadows, traffic, car, radar bubble,
 * recommendation bubbles) from the fractional page position, so these views move across slides
 * rather than inside any one of them. onViewCreated loads the images, builds the adapter with the
 * five slide fragments (the last one gets the offer from the arguments), and registers the scroll
 * listener and a page transformer. The transformer forwards each page's offset to its child
 * fragment when that fragment implements SlideOffsetListener. Selected page indices go into a
 * BehaviorSubject whose subscriber reports one analytics screen per index.
 */
package com.sysator.ui.onboard;

import static com.sysator.util.ViewAnimations.interpolate;
import static com.sysator.util.ViewAnimations.inverseLerp;
import static com.sysator.util.ViewAnimations.lerp;
import static com.sysator.util.ViewAnimations.setScale;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.ui.common.fragments.BasePresenter;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.PresenterFactory;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.TabPagerAdapter;
import com.sysator.ui.common.views.NViewPagerIndicator;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.ui.image_loader.transform.CropLeftTransformation;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;

import java.util.List;

/**
 * Shows the onboarding slides. Each slide fragment that implements
 * {@link SlideOffsetListener} is told its offset while the pages are swiped.
 */
public class OnboardSlidesFragment extends PresenterFragment<OnboardMapSelectorFragment2> {

    private static final String LOG_TAG = "OnboardSlidesFragment";

    /**
     * Five pages, one per addPage call below. It bounds the arrow clicks and decides when each
     * arrow is visible.
     */
    private static final int PAGE_COUNT = 4 + 1;

    @BindView(R.id.page_indicator)
    NViewPagerIndicator pageIndicator;

    @BindView(R.id.view_pager)
    ViewPager viewPager;


    @BindView(R.id.background_city)
    ImageView backgroundCityBuildings;

    @BindView(R.id.background_city_shadows)
    ImageView backgroundCityShadows;

    @BindView(R.id.background_city_container)
    View backgroundCityContainer;

    @BindView(R.id.cars_in_traffic)
    ImageView carsInTraffic;

    @BindView(R.id.cars_in_traffic_line)
    ImageView carsInTrafficLine;

    @BindView(R.id.cars_container)
    View carsContainer;

    @BindView(R.id.car)
    View car;

    @BindView(R.id.radar_bubble)
    View radarBubble;

    @BindView(R.id.bubbles_container)
    View bubbleContainer;

    /**
     * The list keeps recomm1..recomm4 order, and the scroll code addresses these by index 0–3.
     * Reordering the ids changes which bubble pops first and which way each one rotates.
     */
    @BindViews({R.id.recomm1, R.id.recomm2, R.id.recomm3, R.id.recomm4})
    List<View> bubbles;

    @BindView(R.id.arrow_next)
    View arrowNext;

    @BindView(R.id.arrow_prev)
    View arrowPrev;

    private StoreProduct offer;
    private final Interpolator overshootInterpolator = new OvershootInterpolator();
    /**
     * Seeded with 0, so the first slide is reported as soon as the subscription starts, before any
     * onPageSelected call.
     */
    rx.subjects.BehaviorSubject<Integer> currentPositionSubject = rx.subjects.BehaviorSubject.create(0);

    /**
     * Stores the offer under "offer", the key that onCreate reads back.
     */
    public static Bundle newArguments(StoreProduct offer) {
        return new BundleArgs.BundleBuilder()
                .putSerializable("offer", offer)
                .bundle;
    }

    /**
     * Leaves "offer" absent, so onCreate sets offer to null and slide five is built from
     * createArguments(null).
     */
    public static Bundle emptyArguments() {
        return new Bundle();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The offer is assigned before the factory is registered and before super.onCreate, so
        // newPresenter reads the already-set field whenever it runs.
        offer = (StoreProduct) getArguments().getSerializable("offer");
        onProgress(new PresenterFactory() {
            @Override
            public BasePresenter newPresenter() {
                return new OnboardMapSelectorFragment2(OnboardSlidesFragment.this.offer);
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.onboard_slides_fragment;
    }

    public final int getPageCount() {
        return 1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The subscription is bound to the fragment lifecycle through lifecycleTransformer. Each
        // emitted page index goes to trackSlide.
        currentPositionSubject.compose(lifecycleTransformer()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(currentPosition -> trackSlide(currentPosition));


        // These wide images are the ones applyParallax shifts, by the difference between their
        // width and the container's width.
        ImageLoader.getGlideComponent(getContext()).asBitmap().load(R.drawable.ic_onboard_city).dontAnimate().transform(new CropLeftTransformation()).into(backgroundCityBuildings);
        ImageLoader.getGlideComponent(getContext()).asBitmap().load(R.drawable.ic_shadows).dontAnimate().transform(new CropLeftTransformation()).into(backgroundCityShadows);

        ImageLoader.getGlideComponent(getContext()).asBitmap().load(R.drawable.ic_cars).dontAnimate().transform(new CropLeftTransformation()).into(carsInTraffic);
        ImageLoader.getGlideComponent(getContext()).asBitmap().load(R.drawable.ic_line_traffic).dontAnimate().transform(new CropLeftTransformation()).into(carsInTrafficLine);

        // Page order here must match the indices handled in trackSlide (0 to 4) and the position
        // ranges in the scroll listener.
        TabPagerAdapter pageAdapter = new TabPagerAdapter(this);
        pageAdapter.addPage(OnboardSlideFragment.class, null, null);
        pageAdapter.addPage(OnboardSlide2.class, null, null);
        pageAdapter.addPage(OnboardSlide3.class, null, null);
        pageAdapter.addPage(OnboardSlide4.class, null, null);
        pageAdapter.addPage(OnboardSlide5.class, OnboardSlide5.createArguments(offer), null);
        viewPager.setAdapter(pageAdapter);
        pageIndicator.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int slidePosition, float slideOffset, int slideOffsetPixels) {
                // Page index plus the swipe fraction. For example, halfway from page 2 to page 3
                // gives 2 + 0.5 = 2.5, and every range check below works on this value.
                float totalPosition = slidePosition + slideOffset;
                String.format("transform - page: %d, slidePosition: %f, slideOffsetPixels %d, totalPosition %f",
                        slidePosition, slideOffset, slideOffsetPixels, totalPosition);

                // Bubbles appear while moving from page 2 to page 3. Each scales up across its own
                // 0.2-wide offset window, in the order 0, 3, 1, 2. At offset 0.6, bubble 0 is at
                // inverseLerp(0.5, 0.7, 0.6) = 0.5 scale and bubble 3 is just starting. The
                // container slides in from 66% of its width right and 15% of its height down, and
                // fades in after offset 0.33.
                if (2f < totalPosition && totalPosition < 3f) {
                    // buble container
                    setScale(bubbles.get(0), lerp(0f, 1f, inverseLerp(0.5f, 0.7f, slideOffset)));
                    setScale(bubbles.get(3), lerp(0f, 1f, inverseLerp(0.6f, 0.8f, slideOffset)));
                    setScale(bubbles.get(1), lerp(0f, 1f, inverseLerp(0.7f, 0.9f, slideOffset)));
                    setScale(bubbles.get(2), lerp(0f, 1f, inverseLerp(0.8f, 1.0f, slideOffset)));
                    for (View bubble : bubbles) {
                        bubble.setRotation(0f);
                    }
                    bubbleContainer.setTranslationX(lerp(bubbleContainer.getWidth() * 0.66f, 0f, slideOffset));
                    bubbleContainer.setTranslationY(lerp(bubbleContainer.getHeight() * 0.15f, 0f, slideOffset));
                    bubbleContainer.setAlpha(lerp(0f, 1f, inverseLerp(0.33f, 1f, slideOffset)));
                    setScale(bubbleContainer, 1);

                } else if (3 <= totalPosition && totalPosition < 4f) {
                    // Leaving page 3, time runs from 0 to 1 over the first 0.66 of the offset.
                    // During that span the bubbles shrink to 0.66, rotate outward, and the
                    // container drifts half its width left while fading out.
                    float time = inverseLerp(0f, 0.66f, slideOffset);
                    float bubScale = lerp(1f, 0.66f, time);
                    for (View bubble : bubbles) {
                        setScale(bubble, bubScale);
                    }
                    bubbles.get(0).setRotation(lerp(0, 45, time));
                    bubbles.get(1).setRotation(lerp(0, 50, time));
                    bubbles.get(2).setRotation(lerp(0, -60, time));
                    bubbles.get(3).setRotation(lerp(0, -50, time));
                    bubbleContainer.setTranslationX(lerp(0, -bubbleContainer.getWidth() * 0.5f, time));
                    bubbleContainer.setTranslationY(0);
                    bubbleContainer.setAlpha(lerp(1f, 0f, time));
                    final float factor2 = lerp(1f, 0.66f, time);
                    setScale(bubbleContainer, factor2);
                } else {
                    // Outside pages 2–4 the bubble layer stays hidden.
                    bubbleContainer.setAlpha(0f);
                }


                // City and traffic only show between positions 0.5 and 2.5.
                if (totalPosition < 0.5f || 2.5f < totalPosition) {
                    backgroundCityContainer.setAlpha(0f);
                    carsInTraffic.setAlpha(0f);
                    carsInTrafficLine.setAlpha(0f);
                } else {
                    // The city fades in over the second half of the move onto page 1, stays opaque
                    // through page 1, and fades out in the first half of the move from 2 to 3.
                    if (totalPosition < 1) {
                        backgroundCityContainer.setAlpha(lerp(0f, 1f, inverseLerp(0.5f, 1f, slideOffset)));
                    } else if (1 <= totalPosition && totalPosition < 2) {
                        backgroundCityContainer.setAlpha(1f);
                    } else if (2 <= totalPosition && totalPosition < 3) {
                        backgroundCityContainer.setAlpha(lerp(1f, 0f, inverseLerp(0, 0.5f, slideOffset)));
                    } else {
                        backgroundCityContainer.setAlpha(0f);
                    }

                    // Both layers share the same parallax math. The buildings' return value also
                    // anchors the traffic images below.
                    final float lastOffsetBuildings = applyParallax(totalPosition, slideOffset, backgroundCityContainer, backgroundCityBuildings);
                    applyParallax(totalPosition, slideOffset, backgroundCityContainer, backgroundCityShadows);

                    // Traffic shows from 0.5 to 1.5. The cars fade in over the second half of
                    // arriving at page 1 and the line only over its last 0.13; both fade out over
                    // the first half of leaving.
                    if (0.5 <= totalPosition && totalPosition < 1.5) {
                        if (totalPosition < 1) {
                            carsInTraffic.setAlpha(lerp(0f, 1f, inverseLerp(0.5f, 1f, slideOffset)));
                            carsInTrafficLine.setAlpha(lerp(0f, 1f, inverseLerp(0.87f, 1f, slideOffset)));
                        } else {
                            final float alpha = lerp(1f, 0f, inverseLerp(0.0f, 0.5f, slideOffset));
                            carsInTraffic.setAlpha(lerp(1f, 0f, inverseLerp(0.0f, 0.5f, slideOffset)));
                            carsInTrafficLine.setAlpha(lerp(1f, 0f, inverseLerp(0.0f, 0.5f, slideOffset)));
                        }
                        // Places the traffic half its width right of the buildings' shifted
                        // origin, with the line a further 40dp to the left.
                        final float w = carsInTraffic.getWidth()/2;
                        carsInTraffic.setTranslationX(w + lastOffsetBuildings);
                        carsInTrafficLine.setTranslationX(w + lastOffsetBuildings - DisplayUtils.dpToPx(40f, getContext()));
                    } else {
                        carsInTraffic.setAlpha(0f);
                        carsInTrafficLine.setAlpha(0f);
                    }
                }

                if (totalPosition < 1) {
                    // The car fades in while moving onto page 1, stays opaque through position 3,
                    // and fades out over the first 0.66 of leaving page 3.
                    car.setAlpha(lerp(0f, 1f, slideOffset));
                } else if (1 <= totalPosition && totalPosition < 3) {
                    car.setAlpha(1);
                } else if (3 <= totalPosition && totalPosition < 4) {
                    car.setAlpha(lerp(1f, 0f, inverseLerp(0, 0.66f, slideOffset)));
                } else {
                    car.setAlpha(0f);
                }

                // The car grows from 0.7717391 to full size while moving from page 2 to page 3. At
                // position 2.5 the scale is about 0.886.
                float carScale = lerp(0.7717391f, 1f, inverseLerp(2f, 3f, totalPosition));
                setScale(car, carScale);

                // the offsets below are measured against the car at its smallest scale
                float dif = (car.getHeight() - (car.getHeight() * 0.7717391f)) / 2;
                // With the default centre pivot, dif is the height shaved off each edge at minimum
                // scale. Translating by tr puts the shrunk car's visible bottom at carsContainer's
                // height. The car then rises to its layout position between pages 2 and 3.
                float tr = carsContainer.getHeight() + dif - car.getHeight() - car.getTop();
                car.setTranslationY(lerp(tr, 0f, inverseLerp(2, 3, totalPosition)));


                // startX places the car fully off the left edge. parkedX puts the shrunk car's
                // visible left edge at x = 0. endX pushes it right by its right coordinate.
                float startX = -car.getLeft() - car.getWidth();
                float parkedX = -car.getLeft() - (car.getWidth() - (car.getWidth() * 0.7717391f)) / 2;
                float endX = car.getRight();

                // The car drives in during the last two thirds of the move onto page 1, glides to
                // its layout position from 1 to 2, holds from 2 to 3, then leaves to the right.
                if (totalPosition < 1) {
                    car.setTranslationX(lerp(startX, parkedX, inverseLerp(0.33f, 1, slideOffset)));
                } else if (1 <= totalPosition && totalPosition < 2) {
                    car.setTranslationX(lerp(parkedX, 0f, slideOffset));
                } else if (2 <= totalPosition && totalPosition < 3) {
                    car.setTranslationX(0f);
                } else if (3 <= totalPosition) {
                    car.setTranslationX(lerp(0f, endX, slideOffset));
                }


                if (1 < totalPosition && totalPosition < 2) {
                    // The radar bubble pops in with overshoot over the last third of the move from
                    // 1 to 2, then collapses over the first third of the move from 2 to 3.
                    // Math.max keeps the scale from going below zero.
                    setScale(radarBubble, interpolate(0f, 1f, inverseLerp(0.66f, 1f, slideOffset), overshootInterpolator));
                } else if (2 <= totalPosition && totalPosition < 3) {
                    setScale(radarBubble, Math.max(0, interpolate(1f, 0f, inverseLerp(0f, 0.33f, slideOffset), overshootInterpolator)));
                } else {
                    setScale(radarBubble, 0f);
                }


                // The previous arrow is hidden only at position 0 and fades in by position 1. The
                // next arrow is hidden on the last page and fades out between 3.33 and 4.
                arrowPrev.setVisibility(totalPosition > 0 ? View.VISIBLE : View.GONE);
                arrowNext.setVisibility(totalPosition < PAGE_COUNT - 1 ? View.VISIBLE : View.GONE);
                arrowPrev.setAlpha(lerp(0f, 1f, inverseLerp(0.33f, 1f, totalPosition)));
                arrowNext.setAlpha(lerp(1f, 0f, inverseLerp(3.33f, PAGE_COUNT - 1f, totalPosition)));
            }

            @Override
            public void onPageSelected(int i) {
                // Feeds the settled page index to the analytics subscription.
                currentPositionSubject.onNext((Integer) i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // The transformer receives each attached page view and that page's position relative to
        // the centre.
        viewPager.setPageTransformer(false, (view1, f) -> updateChildFragmentOffset(view1, f));


    }

    /**
     * Maps a page index to its analytics screen key. Any index outside 0–4 reports nothing.
     */
    private void trackSlide(Integer currentPosition) {
        switch (currentPosition) {
            case 0:
                trackingService.trackScreen(AnalyticsKeys.ViewName.ONBOARDING_TUTORIAL_NO_COSTS);
                break;
            case 1:
                trackingService.trackScreen(AnalyticsKeys.ViewName.ONBOARDING_TUTORIAL_TRAFFIC);
                break;
            case 2:
                trackingService.trackScreen(AnalyticsKeys.ViewName.ONBOARDING_TUTORIAL_CAMERAS);
                break;
            case 3:
                trackingService.trackScreen(AnalyticsKeys.ViewName.ONBOARDING_TUTORIAL_SUGGESTIONS);
                break;
            case 4:
                trackingService.trackScreen(AnalyticsKeys.ViewName.ONBOARDING_TUTORIAL_DOWNLOADING);
                break;
        }

    }

    /**
     * Finds the child fragment whose root view is this page view (a linear search by identity) and
     * casts it to NFragment. If that fragment implements SlideOffsetListener, it receives the
     * negated position, so a page one slot to the right gets -1.
     */
    private void updateChildFragmentOffset(View view1, float slideOffset) {
        NFragment fragment = null;
        if (view1 != null) {
            // find the child fragment that owns the transformed page view
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child.getView() == view1) {
                    fragment = (NFragment) child;
                    break;
                }
            }
        }
        if (fragment instanceof SlideOffsetListener) {
            ((SlideOffsetListener) fragment).onSlideOffset(-slideOffset);
        }
    }

    /**
     * Implemented by slide fragments that want their own offset while pages move.
     */
    public static interface SlideOffsetListener {
        void onSlideOffset(float value);
    }


    @Override
    public void onDestroyView() {
        // drop the page change listeners
        viewPager.clearOnPageChangeListeners();
        viewPager.setPageTransformer(false, null);
        super.onDestroyView();
    }

    /**
     * Shifts a picture wider than its container. The offset moves from +¼ overflow to −¼ over the
     * second half of 0→1, then to −¾ on 1→2, then to −overflow in the first half of 2→3, and is 0
     * elsewhere. For a 1400 picture in a 1000 container the offsets run 100, −100, −300, −400. The
     * return value adds back ¼ overflow, giving 0, −200, −400 and −300 at those points.
     */
    private static float applyParallax(float totalPosition, float slideOffset, View mainContainer, View pictureView) {
        float overflow = pictureView.getWidth() - mainContainer.getWidth();
        final float halfOverflow = overflow / 2;

        float pictureOffset = 0;

        if (totalPosition < 1) {
            pictureOffset = lerp(halfOverflow / 2f, -halfOverflow / 2f, inverseLerp(0.5f, 1f, slideOffset));
        } else if (1 <= totalPosition && totalPosition < 2) {
            pictureOffset = lerp(-halfOverflow / 2f, -halfOverflow / 2f - halfOverflow, slideOffset);
        } else if (2 <= totalPosition && totalPosition < 3) {
            pictureOffset = lerp(-halfOverflow / 2f - halfOverflow, -overflow, inverseLerp(0f, 0.5f, slideOffset));
        }
        pictureView.setTranslationX(pictureOffset);
        return pictureOffset + halfOverflow / 2f;
    }

    @OnClick
    void onArrowPrevClicked() {
        // Stops at the first page.
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    @OnClick
    void onArrowNextClicked() {
        // Stops at the last page, PAGE_COUNT − 1.
        if (viewPager.getCurrentItem() < PAGE_COUNT - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }


    @Override
    public final boolean onBackPressed() {
        // move the task to the background instead of going back
        getActivity().moveTaskToBack(true);
        // Sends the whole task to the background and returns false.
        return false;
    }

}
