/*
 * Hosts one ad banner inside a frame layout and decides when it loads. init injects the
 * advertisement service, turns the layout attributes into an ad unit and size in
 * adConfigProcessor, then creates the banner controller and adds its view. While the view is
 * attached, three inputs are combined: the host container's active state, the service's show-ads
 * flag and the config. Each combination either loads a banner or destroys the controller, and
 * detaching destroys it too. In edit mode there is no injection or controller, and
 * onAttachedToWindow returns early.
 */
package com.sysator.common.services.advertisement;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.sysator.app.AppInjector;
import com.sysator.attributes.AttributeIds;
import com.sysator.common.base.optional.Optional;
import com.sysator.common.services.advertisement.config.BannerAdConfig;
import com.sysator.ui.common.views.BaseFrameLayout;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;
import com.sysator.rx.util.RxUtilsKt;
import com.sysator.text.NonEmptyStringsKt;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.Arrays;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

public final class NBanner extends BaseFrameLayout
{
    /**
     * Implemented by whatever hosts the banner; while attached, its active stream becomes the
     * config's resumed flag.
     */
    public interface ActiveObserver {
        io.reactivex.Flowable<Boolean> observeActive();
    }

    public enum BannerState
    {
        COLLAPSED,
        IDLE,
        SHOWING
    }

    public static final Marker Companion = new Marker();

    /**
     * Every change reads the current config and pushes a modified copy, so it must hold a value;
     * createDefault in init provides one, which the checkNotNull calls rely on.
     */
    private io.reactivex.processors.BehaviorProcessor<BannerAdConfig> adConfigProcessor;
    /**
     * Starts absent, so until setContainer is called the active stream is a single false.
     */
    private final io.reactivex.processors.BehaviorProcessor<Optional<ActiveObserver>> containerProcessor;

    @Inject public AdvertisementService advertisementService;

    /**
     * Set in init outside edit mode; every use throws an uninitialized-property exception while it
     * is still null.
     */
    private AdvertisementService.AdBanner bannerController;

    // region Public interface

    public final AdvertisementService getAdvertisementService()
    {
        return advertisementService;
    }

    public final void setAdvertisementService( AdvertisementService advertisementService ) {
        Intrinsics.checkNotNullParameter( advertisementService, "<set-?>" );
        this.advertisementService = advertisementService;
    }

    @Override
    public void init( AttributeSet attrs, int defStyleAttr, int defStyleRes )
    {
        // Edit mode is the layout preview; injection is skipped there and advertisementService
        // stays unset.
        if( !isInEditMode() )
        {
            AppInjector.inject( this );
        }

        // Created before super.init and attribute parsing, so the copy below always has a current
        // value.
        io.reactivex.processors.BehaviorProcessor configProcessor = io.reactivex.processors.BehaviorProcessor.createDefault( new BannerAdConfig() );
        Intrinsics.checkNotNullExpressionValue( configProcessor, "BehaviorProcessor.createDefault(NBannerAdConfig())" );
        adConfigProcessor = configProcessor;

        super.init( attrs, defStyleAttr, defStyleRes );

        if( attrs != null ) {
            // Index 1 holds the banner code and index 0 the size; both strings are read before
            // recycle returns the array.
            TypedArray styledAttributes = getContext().obtainStyledAttributes( attrs, AttributeIds.Styleable.attrIds83, defStyleAttr, defStyleRes );

            String bannerCode = styledAttributes.getString( 1 );
            String bannerSize = styledAttributes.getString( 0 );

            styledAttributes.recycle();

            AdvertisementService.BannerAdUnit bannerAdUnit = null;
            // An empty or missing code leaves the unit null; a non-empty code must equal some
            // BannerAdUnit.value, otherwise inflation fails with the code in the message.
            if( NonEmptyStringsKt.isNotEmpty( bannerCode ) )
            {
                for( AdvertisementService.BannerAdUnit candidate : AdvertisementService.BannerAdUnit.values() )
                {
                    if( Intrinsics.areEqual( (Object) candidate.value, (Object) bannerCode ) )
                    {
                        bannerAdUnit = candidate;
                        break;
                    }
                }
                if( bannerAdUnit == null )
                {
                    throw new RuntimeException( "Code not found:" + bannerCode );
                }
            }

            AdvertisementService.BannerSize size = null;
            if( NonEmptyStringsKt.isNotEmpty( bannerSize ) )
            {
                // Size matching ignores case, so "smart" and "Smart" both give SMART; any other
                // non-empty value throws.
                if( kotlin.text.StringsKt.equals( "SMART", bannerSize, true ) )
                {
                    size = AdvertisementService.BannerSize.SMART;
                }
                else if( kotlin.text.StringsKt.equals( "LIST", bannerSize, true ) )
                {
                    size = AdvertisementService.BannerSize.LIST;
                }
                else
                {
                    throw new IllegalArgumentException( "Unknown banner size: " + bannerSize );
                }
            }

            Object currentConfig = adConfigProcessor.getValue();
            Intrinsics.checkNotNull( currentConfig );
            // The parsed unit and size, either possibly null, are passed into a copy of the
            // current config with resumed false.
            adConfigProcessor.onNext( BannerAdConfig.copy( (BannerAdConfig) currentConfig, bannerAdUnit, size, false, 4 ) );
        }

        if( !isInEditMode() ) {
            AdvertisementService adv = this.advertisementService;
            if( adv == null )
                Intrinsics.throwUninitializedPropertyAccessException( "advertisementService" );
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue( context, "context" );
            // The controller comes from the service; its view, when non-null, fills the width and
            // wraps its height.
            AdvertisementService.AdBanner banner = adv.createBanner( context );
            bannerController = banner;
            if( bannerController == null )
                Intrinsics.throwUninitializedPropertyAccessException( "bannerController" );
            View adBannerView = banner.getView();
            if( adBannerView != null ) {
                addView( adBannerView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT );
            }
        }
    }

    public NBanner( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        io.reactivex.processors.BehaviorProcessor processor = io.reactivex.processors.BehaviorProcessor.createDefault( Optional.absent() );
        Intrinsics.checkNotNullExpressionValue( processor, "BehaviorProcessor.create…onal.absent<Container>())" );
        containerProcessor = processor;
    }

    public void setContainer( ActiveObserver container )
    {
        containerProcessor.onNext( Optional.fromNullable( container ) );
    }
    // endregion

    // region View implementation

    @Override
    public boolean isDebugEnabled()
    {
        // Returns the constant opaque, which is false.
        return opaque;
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // Edit mode has no service or controller, so nothing is observed.
        if( isInEditMode() )
        {
            return;
        }

        // Monitor container active state.
        io.reactivex.Flowable containerActive = containerProcessor
            .distinctUntilChanged()
            .switchMap( (Function) ActiveMapper.INSTANCE )
            .distinctUntilChanged();

        // containerActive switches to each new container's stream and filters duplicates on both
        // sides of the switch. This transformer runs the subscription on BaseFrameLayout's
        // schedulers and ends it with the view through RxLifecycleAndroid.bindView.
        rx.Observable.Transformer bindTransformer = RxUtils.applySchedulersAndBind( Arrays.asList( new rx.Observable.Transformer[]{ BaseFrameLayout.schedulersTransformer(), com.trello.rxlifecycle.android.RxLifecycleAndroid.bindView( this ) } ) );
        Intrinsics.checkNotNullExpressionValue( bindTransformer, "applySchedulersAndBind<Boolean>()" );

        containerActive.compose( RxConverters.Conversions.toV2Transformer3( bindTransformer ) ).subscribe( new io.reactivex.functions.Consumer() {
            @Override
            public final void accept( Object o ) {
                Boolean resumed = (Boolean) o;
                Object currentConfig = adConfigProcessor.getValue();
                Intrinsics.checkNotNull( currentConfig );
                Intrinsics.checkNotNullExpressionValue( resumed, "resumed" );
                // Each active change pushes a config copy that carries it as the resumed flag.
                // Example: the container goes inactive, false arrives, and the load below restarts
                // with resumed false.
                adConfigProcessor.onNext( BannerAdConfig.copy( (BannerAdConfig) currentConfig, null, null, resumed, 3 ) );
            }
        } );

        // Monitor ads enabled state.
        AdvertisementService service = this.advertisementService;
        if( service == null )
            Intrinsics.throwUninitializedPropertyAccessException( "advertisementService" );
        // BooleanUnwrapper turns an absent show-ads value into false.
        io.reactivex.Flowable showAds = service.observeShowAds().map( (Function) BooleanUnwrapper.INSTANCE );

        rx.Observable.Transformer schedulers = BaseFrameLayout.schedulersTransformer();
        Intrinsics.checkNotNullExpressionValue( schedulers, "applySchedulers<Boolean>()" );
        io.reactivex.Flowable scheduledShowAds = showAds.compose( RxConverters.Conversions.toV2Transformer3( schedulers ) );

        AdvertisementService currentService = this.advertisementService;
        if( currentService == null )
            Intrinsics.throwUninitializedPropertyAccessException( "advertisementService" );
        // Starting with shouldShowAds gives combineLatest a flag right away instead of waiting for
        // the first change.
        io.reactivex.Flowable distinctShowAds = scheduledShowAds.startWith( Boolean.valueOf( currentService.shouldShowAds() ) ).distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue( distinctShowAds, "advertisementService.obs\u2026  .distinctUntilChanged()" );

        io.reactivex.Flowable distinctConfigs = adConfigProcessor.distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue( distinctConfigs, "adConfigProcessor.distinctUntilChanged()" );

        // Pairs the latest flag and config; AdConfigSelector swaps in a default config when ads
        // are off.
        io.reactivex.Flowable bannerLoads = RxUtilsKt.combineLatestToPair( distinctShowAds, distinctConfigs )
            .map( (Function) AdConfigSelector.INSTANCE )
            .switchMap( (Function) (new Function() {
                @Override public Object apply( Object o )
                {
                    BannerAdConfig adConfig = (BannerAdConfig) o;

                    Intrinsics.checkNotNullParameter( adConfig, "adConfig" );

                    io.reactivex.Flowable bannerLoad;
                    // A load starts only when unit and size are set, the view is attached, and
                    // both the service and the controller accept the unit; otherwise the
                    // controller is destroyed and false is emitted.
                    if( adConfig.adUnitBanner != null &&
                            adConfig.bannerSize != null &&
                            ViewCompat.isAttachedToWindow( (View) NBanner.this ) &&
                            getAdvertisementService().canShowBanner( adConfig.adUnitBanner ) &&
                            bannerController.canShowBanner( adConfig.adUnitBanner )
                    ) {
                        // Inside switchMap, any new flag or config cancels this load and starts
                        // over.
                        bannerLoad = bannerController.loadBanner( adConfig.adUnitBanner, adConfig.bannerSize, adConfig.resumed ).toFlowable();
                    }
                    else
                    {
                        unbindController();

                        bannerLoad = io.reactivex.Flowable.just( Boolean.FALSE );
                    }

                    return (Publisher) bannerLoad;
                }
            }) );

        com.trello.rxlifecycle.LifecycleTransformer lifecycle = com.trello.rxlifecycle.android.RxLifecycleAndroid.bindView( (View) this );
        Intrinsics.checkNotNullExpressionValue( lifecycle, "bindToLifecycle<Boolean>()" );
        // Bound to the view's lifecycle, so the chain ends when the view is detached.
        bannerLoads.compose( RxConverters.Conversions.toV2Transformer3( lifecycle ) ).subscribe();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The controller is destroyed on each detach, the same path the load pipeline takes when a
        // banner cannot be shown.
        unbindController();
    }
    // endregion

    // region Internal

    public final void setAdUnitBanner( AdvertisementService.BannerAdUnit banner )
    {
        // Copies the current config with the given unit and resumed false; while attached, the
        // pipeline picks up the new value.
        Object currentConfig = adConfigProcessor.getValue();
        Intrinsics.checkNotNull( currentConfig );

        adConfigProcessor.onNext( BannerAdConfig.copy( (BannerAdConfig) currentConfig, banner, null, false, 6 ) );
    }

    public final void setAdSize( AdvertisementService.BannerSize bannerSize )
    {
        // A null size throws here before any config is pushed.
        Intrinsics.checkNotNullParameter( bannerSize, "bannerSize" );

        Object currentConfig = adConfigProcessor.getValue();
        Intrinsics.checkNotNull( currentConfig );

        adConfigProcessor.onNext( BannerAdConfig.copy( (BannerAdConfig) currentConfig, null, bannerSize, false, 5 ) );
    }

    private void unbindController()
    {
        // Throws if init never created a controller.
        if( bannerController == null )
            Intrinsics.throwUninitializedPropertyAccessException( "bannerController" );

        AdvertisementService.AdBanner banner = bannerController;
        banner.destroy();
    }

    public final io.reactivex.Flowable<BannerState> observeBannerState()
    {
        if( bannerController == null)
            Intrinsics.throwUninitializedPropertyAccessException( "bannerController" );
        // State comes straight from the controller, so this works only after init has run outside
        // edit mode.
        return  bannerController.observeState();
    }

    // endregion

    public static final class Marker
    {
        private Marker() {}
    }

    private static final boolean opaque = false;
}
