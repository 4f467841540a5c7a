package com.sysator.common.services.startup;

import com.sysator.rx.util.RxConverters;
import com.sysator.ui.common.fragments.FragmentNavigator;

import io.reactivex.Single;

/**
 * A checker which always reports that no popup is needed.
 */
public final class NoPopupChecker implements PopupChecker {

  @Override
  public rx.Single<Boolean> showPopupIfNeeded(FragmentNavigator fragmentService) {
    // Emits false at once and never touches fragmentService.
    return RxConverters.Companion.toV1SingleFromSingle(Single.just(false));
  }

  @Override
  public void reset() {
  }

}
