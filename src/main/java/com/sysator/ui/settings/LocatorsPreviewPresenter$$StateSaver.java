/*
 * Saves and restores the preview presenter's state in a Bundle, one key per field: the locator
 * list, original locator, camera mode and camera attributes as Serializable values, and the
 * current-locator subject through a dedicated bundler.
 */
package com.sysator.ui.settings;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.sysator.common.services.locator.Locator;
import com.sysator.common.services.camera.CameraMode;
import com.sysator.camera.CameraAttributes;
import com.sysator.rx.util.DeprecatedSubjectBundler;

import java.util.ArrayList;
import java.util.HashMap;

public class LocatorsPreviewPresenter$$StateSaver<T extends LocatorsPreviewPresenter> extends Injector.Object<T> {
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.ui.settings.LocatorsPreviewPresenter$$StateSaver", BUNDLERS);

    @Override
    public void restore(T target, Bundle source) {
        // Keys must match those written in save; the subject is rebuilt by the bundler registered
        // under currentLocator in the static block, and the rest are cast back from Serializable.
        target.currentLocator = (rx.subjects.BehaviorSubject) HELPER.getWithBundler(source, "currentLocator");
        target.locators = (ArrayList<Locator>) HELPER.getSerializable(source, "locators");
        target.originalCameraAttributes = (CameraAttributes) HELPER.getSerializable(source, "originalCameraAttributes");
        target.originalCameraMode = (CameraMode) HELPER.getSerializable(source, "originalCameraMode");
        target.originalLocator = (Locator) HELPER.getSerializable(source, "originalLocator");
    }

    @Override
    public void save(T target, Bundle destination) {
        HELPER.putWithBundler(destination, "currentLocator", target.currentLocator);
        HELPER.putSerializable(destination, "locators", target.locators);
        HELPER.putSerializable(destination, "originalCameraAttributes", target.originalCameraAttributes);
        HELPER.putSerializable(destination, "originalCameraMode", target.originalCameraMode);
        HELPER.putSerializable(destination, "originalLocator", target.originalLocator);
    }

    static {
        // Registered once at class load so that getWithBundler and putWithBundler find it under
        // the same key used in save and restore.
        BUNDLERS.put("currentLocator", new DeprecatedSubjectBundler<>());
    }
}
