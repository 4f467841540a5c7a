/*
 * Produces signpost contents and road shield bitmaps for route directions. loadDirections takes
 * the latest update from AlertRepository, looks up the signpost, maps it to SignpostContents and
 * then loads each shield image through loadImage. loadImage waits until dispose has run once,
 * because dispose sets shieldsPath, empties that directory and emits on initializedProcessor. Each
 * image is then rendered by the map style into a temporary folder and decoded.
 */
package com.sysator.common.services.routing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.roadbook.Maneuver;
import com.sysator.common.services.roadbook.SignpostContents;
import com.sysator.common.services.environment.Environment2;
import com.sysator.camera.CameraControl;
import com.sysator.h.file.FileUtils;
import com.sysator.rx.util.RxUtilsKt;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.processors.BehaviorProcessor;
import kotlin.Unit;

import java.io.File;
import java.util.UUID;

public final class SignpostServiceImpl implements RouteImageLoader {
    /**
     * Set by dispose and read by every shield export as the parent of its temporary folder.
     */
    String shieldsPath;
    private final AlertRepository monitorService;
    private final CameraMapController mapObject;
    private final Environment2 diskManager;
    private final String cacheDirPath;
    /**
     * A BehaviorProcessor keeps its latest item, so exports subscribed after dispose proceed at
     * once and those subscribed before it wait.
     */
    private final BehaviorProcessor<Unit> initializedProcessor;

    public SignpostServiceImpl(AlertRepository monitorService, CameraMapController mapObject,
                               Environment2 diskManager, String cacheDirPath) {
        this.monitorService = monitorService;
        this.mapObject = mapObject;
        this.diskManager = diskManager;
        this.cacheDirPath = cacheDirPath;
        BehaviorProcessor<Unit> processor = BehaviorProcessor.create();
        this.initializedProcessor = processor;
    }

    @Override
    public final void dispose() {
        this.shieldsPath = this.diskManager.getCachePath(this.cacheDirPath);
        // Leftover shield files are removed before any waiting export is released.
        FileUtils.clearDirectory(new File(this.shieldsPath));
        // releases the shield exports waiting for initialization
        RxUtilsKt.emitUnit(this.initializedProcessor);
    }

    @Override
    public final Single<Bitmap> loadImage(final int shieldId, final String routeNumber,
                                          final String routeShieldNumber, final int size) {
        // firstOrError takes one item and ignoreElement keeps only the completion, so this works
        // as a gate that opens on the first emission.
        Completable initialized = this.initializedProcessor.firstOrError().ignoreElement();
        // observeStyle is subscribed only after the gate opens, and the style it emits renders the
        // shield.
        Single<Bitmap> shieldImage = initialized.andThen(this.mapObject.observeStyle()).map(new Function<CameraControl, Bitmap>() {
            @Override
            public final Bitmap apply(CameraControl cor3map) {
                // every export gets its own temporary folder, removed afterwards
                String tempPath = shieldsPath + '/' + UUID.randomUUID();
                File tempDirectory = new File(tempPath);
                try {
                    tempDirectory.mkdir();

                    CameraControl.ExportedShield exportedShield = cor3map.createShield(
                            shieldId,
                            routeNumber,
                            routeShieldNumber,
                            tempPath,
                            size,
                            "px");
                    // The thrown exception becomes the Single's error, which ShieldExporter turns
                    // into the unchanged shield.
                    if (exportedShield == null || exportedShield.path == null) {
                        throw new RuntimeException("Unable to export shield");
                    }

                    Bitmap bitmap = BitmapFactory.decodeFile(exportedShield.path);
                    return bitmap;
                } finally {
                    // Runs after decodeFile has read the file, and also when createShield fails or
                    // the exception above is thrown, so no temporary folder is left behind.
                    FileUtils.delete(tempDirectory);
                }
            }
        });
        return shieldImage;
    }

    @Override
    public final Single<SignpostContents> loadDirections(String signpostId, Maneuver maneuver, String streetName, int size) {
        Single signpostContents = this.monitorService.getLatestUpdate()
                .flatMap(new SignpostLookup(signpostId))
                .map(new SignpostContentMapper(this, streetName, maneuver));
        // Shield images load only after the contents are built, each at the given size in pixels.
        Single withShieldImages = signpostContents.flatMap(new ShieldListLoader(this, size));
        return withShieldImages;
    }
}
