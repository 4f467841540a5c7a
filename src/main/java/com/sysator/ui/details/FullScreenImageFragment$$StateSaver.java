/*
 * Saves the fragment's currentImage into a Bundle under the key "currentImage" and reads it back,
 * so a recreated FullScreenImageFragment knows which image was open.
 */
package com.sysator.ui.details;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.sysator.common.services.search2.ImageRef;

import java.util.HashMap;

public class FullScreenImageFragment$$StateSaver<T extends FullScreenImageFragment> extends Injector.Object<T> {
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.ui.details.FullScreenImageFragment$$StateSaver", BUNDLERS);


    @Override
    public void save(T target, Bundle state) {
        HELPER.putSerializable(state, "currentImage", target.currentImage);
    }

    @Override
    public void restore(T target, Bundle state) {
        // The cast assumes the stored value is an ImageRef. onCreate skips the argument value when
        // a saved state exists, so the value put back here is the one used.
        target.currentImage = (ImageRef) HELPER.getSerializable(state, "currentImage");
    }
}
