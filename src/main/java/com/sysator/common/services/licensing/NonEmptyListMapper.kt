/*
 * Maps a list to true when it has at least one element.
 */
package com.sysator.common.services.licensing

import io.reactivex.functions.Function

internal object NonEmptyListMapper : Function<List<*>, Boolean> {
  override fun apply(assets: List<*>) = assets.isNotEmpty()
}
