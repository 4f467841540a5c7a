/*
 * Holds the state behind the locator preview: the candidate locators, a subject carrying the one
 * currently shown, and the locator and camera settings in place before the preview. On creation it
 * aims a tilted camera at the last known position, starts auto-rotation, and pushes each distinct
 * current locator to the locator service and the view's title.
 */
package com.sysator.ui.settings;

import android.os.Bundle;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.locator.Locator;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.camera.CameraMode;
import com.sysator.common.services.camera.CameraModeSet;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.config.ResourceReader;
import com.sysator.camera.CameraControl;
import com.sysator.camera.CameraAttributes;
import com.sysator.ui.common.fragments.RxFragment;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LocatorsPreviewPresenter extends RxFragment {
    static final Logger2 logger4;
    @Inject
    CameraMapController cameraManager;
    @Inject
    LocatorService locatorManager;
    @Inject
    LocationSource settingsManager;
    @Inject
    CameraModeSet cameraAttributesManager;
    @Inject
    ResourceReader resourceManager;
    ArrayList<Locator> locators;
    rx.subjects.BehaviorSubject<Locator> currentLocator;
    Locator originalLocator;
    CameraMode originalCameraMode;
    CameraAttributes originalCameraAttributes;

    /**
     * The subject starts with the locator flagged selected, and that same locator is kept as
     * originalLocator for reverting when the preview is not saved.
     */
    public LocatorsPreviewPresenter(List<Locator> locators) {
        this.locators = new ArrayList(locators);
        this.currentLocator = rx.subjects.BehaviorSubject.create(this.findSelectedLocator());
        this.originalLocator = this.currentLocator.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Originals are captured only on a fresh creation; after a restore they come back from the
        // saved state instead.
        if (savedInstanceState == null) {
            this.originalCameraMode = this.cameraManager.getCameraMode();
            this.cameraManager.observeMapEvents().subscribe((cameraAttributes) -> {
                LocatorsPreviewPresenter.this.originalCameraAttributes = cameraAttributes;
            });
        }

        // Falls back to a null position when no last location is known.
        GeoPoint lastPosition = this.settingsManager.getLastLocation();
        this.cameraManager.setOption(new CameraAttributes(lastPosition != null ? lastPosition.toLatLng() : null, 0F, 60F, 1F), false);
        this.cameraManager.setCameraMode(this.cameraAttributesManager.tiltedMode());
        this.applyAutoRotation();
        // distinctUntilChanged stops a repeated emission of the same locator from calling select
        // again; the service is updated in doOnNext, upstream of the view-delivery transformers.
        this.currentLocator.distinctUntilChanged().doOnNext((rx.functions.Action1<Locator>) this.locatorManager::select).compose(this.skipWhileHidden()).compose(this.deliveryTransformer())
                .subscribe(onNextConsumer((rx.functions.Action2<LocatorsPreviewPresenter.PreviewView, Locator>) (view, locator) -> {
            showLocatorName(view, locator);
        }));
    }

    private static void showLocatorName(LocatorsPreviewPresenter.PreviewView view, Locator locator) {
        view.setTitle(locator.name);
    }

    final void applyAutoRotation() {
        // The configured time is floored at 10: a resource value of 4 becomes 10, giving a
        // duration argument of 10 × 360 = 3600.
        float autoRotationTime = Math.max(this.resourceManager.getFloat(R.dimen.moca_camera_locator_viewer_auto_rotation_time), 10.0F);
        // 360 full turns, each lasting the configured rotation time
        this.cameraManager.animateZoom(129600F, CameraControl.AnimationType.LINEAR, autoRotationTime * 360F);

    }

    /**
     * Returns the first locator flagged selected and throws if none is, so the list handed to the
     * presenter must contain a selected locator.
     */
    private Locator findSelectedLocator() {
        for (Locator locator : locators) {
            if (locator.selected) {
                return locator;
            }
        }

        throw new RuntimeException("No Selected Locator! Error!");
    }

    @Override
    public final void onTakeView(Object v) {
        LocatorsPreviewPresenter.PreviewView view = (LocatorsPreviewPresenter.PreviewView) v;
        super.onTakeView(view);

        // With a single locator there is nothing to cycle through, so navigation is disabled.
        view.setNavigationEnabled(this.locators.size() > 1);
    }

    static {
        logger4 = AppLogger.tag(LocatorsPreviewPresenter.class).build();
    }

    public interface PreviewView {
        void setTitle(String title);

        void setNavigationEnabled(boolean enabled);
    }
}
