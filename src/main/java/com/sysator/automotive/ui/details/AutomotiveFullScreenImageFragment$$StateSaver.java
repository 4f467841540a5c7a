/*
 * Saves and restores the gallery fragment's currentImage across instance-state bundles with the
 * Android-State library: save writes it as a Serializable under "currentImage", and restore reads
 * it back into the field, cast to ImageRef.
 */
package com.sysator.automotive.ui.details;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class AutomotiveFullScreenImageFragment$$StateSaver<T extends com.sysator.automotive.ui.details.AutomotiveFullScreenImageFragment> extends Injector.Object<T>   {
  /**
   * No custom bundlers are registered, so this map stays empty.
   */
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.automotive.ui.details.AutomotiveFullScreenImageFragment$$StateSaver", BUNDLERS);
  @Override public void save(final T target, final Bundle state) {
    HELPER.putSerializable(state, "currentImage", target.currentImage);
  }

  @Override public void restore(final T target, final Bundle state) {
    // Must read the same key that save writes.
    target.currentImage = (com.sysator.common.services.search2.ImageRef) HELPER.getSerializable(state, "currentImage");
  }

}
