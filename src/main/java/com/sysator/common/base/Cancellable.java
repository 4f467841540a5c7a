package com.sysator.common.base;

/**
 * Work that can be asked to stop; long-running loops poll isCancelled.
 */
public interface Cancellable {
  void cancel();

  boolean isCancelled();
}
