/*
 * Saves and restores the presenter's download processor through a Bundle under the key
 * "DownloadProcessor", using a BehaviorSubjectBundler registered once in a static map. The save
 * and restore methods go through the same helper and key, so a value written by one is the value
 * read back by the other.
 */
package com.sysator.automotive.ui.apk_update;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.sysator.rx.util.BehaviorSubjectBundler;

import io.reactivex.processors.BehaviorProcessor;

import java.util.HashMap;

/**
 * Generated Helper for AutomotiveApkUpdateProgressPresenter
 */
public class AutomotiveApkUpdateProgressPresenter$$StateSaver<T extends com.sysator.automotive.ui.apk_update.AutomotiveApkUpdateProgressPresenter> extends Injector.Object<T> {

    /**
     * Static fields initialise in textual order, so HELPER receives this map before the static
     * block below adds the bundler for the key.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

    private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.automotive.ui.apk_update.AutomotiveApkUpdateProgressPresenter$$StateSaver", BUNDLERS);

    static {
        AutomotiveApkUpdateProgressPresenter$$StateSaver.BUNDLERS.put("DownloadProcessor", new BehaviorSubjectBundler<Object>());
    }
    
    @Override
    public void save(T target, Bundle state) {
        // The key must match the one registered in the static block, or the helper has no bundler
        // for this value.
        AutomotiveApkUpdateProgressPresenter$$StateSaver.HELPER.putWithBundler(state, "DownloadProcessor", target.downloadProcessor);
    }
    
    @Override
    public void restore(T target, Bundle state) {
        BehaviorProcessor downloadProcessor = AutomotiveApkUpdateProgressPresenter$$StateSaver.HELPER.getWithBundler(state, "DownloadProcessor");
        // Assigns whatever the helper returned, replacing the processor the presenter's
        // constructor created.
        target.downloadProcessor = downloadProcessor;
    }
}
