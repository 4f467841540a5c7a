/*
 * Declares the boot contract: init and boot start the app, observeBootResult delivers the outcome,
 * and isFailed reports whether a failure was published. BootResult holds either success or a
 * failure with an error type, a message and a string resource id, and BootErrorType lists the
 * kinds of failure.
 */
package com.sysator.common.services.startup;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;

public interface AppBootManager {

    final class BootResult {

        public final boolean success;
        public final int messageRes;
        public final BootErrorType errorType;
        public final String message;

        /**
         * Success carries no resource id (0), no error type and no message.
         */
        public BootResult() {
            this(true, 0, null, null);
        }

        /**
         * Every failure uses boot_error_msg as its resource id; the type and the message tell
         * which step failed.
         */
        public BootResult(BootErrorType errorType, String message) {
            this(false, R.string.boot_error_msg, errorType, message);
        }

        private BootResult(boolean success, int messageRes, BootErrorType errorType, String message) {
            this.success = success;
            this.messageRes = messageRes;
            this.errorType = errorType;
            this.message = message;
        }
    }

    enum BootErrorType {
        FATAL_ERROR,
        COR3_INITIALIZE_ERROR,
        UNABLE_TO_LOAD_BASE_MAPS,
        UNABLE_TO_LOAD_FONTS,
        UNABLE_TO_CREATE_MAP,
        UNABLE_TO_LOAD_LIBRARIES,
        EXTERNAL_STORAGE_UNAVAILABLE
    }

    rx.Single<BootResult> observeBootResult();
    void boot();
    boolean isFailed();
    void init(Application application);

}
