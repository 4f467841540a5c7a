/*
 * Runs one step of ConnectivityMapper's retry loop, answering each connectivity value with whether
 * a licensing refresh succeeded.
 */
package com.sysator.common.services.licensing

import com.sysator.util.rx.sendEvent
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

internal class ConnectivityResultMapper(private val connectivityMapper: ConnectivityMapper) :
    Function<Boolean, SingleSource<Boolean>> {

  override fun apply(hasConnectivity: Boolean): SingleSource<Boolean> {
    // When offline, this emits the online-license request event and reports false, so takeUntil
    // keeps listening for the next change.
    return if (!hasConnectivity) {
      sendEvent(connectivityMapper.licenseManager.onlineLicenseRequested)
      Single.just(false)
    } else {
      // Refresh errors become false rather than ending the loop, and the refresh runs on the io
      // scheduler.
      connectivityMapper.licenseManager.refreshLicensing().toSingleDefault(true).onErrorReturnItem(false)
          .subscribeOn(Schedulers.io())
    }
  }
}
