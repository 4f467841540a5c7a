/*
 * Message dialog without confirm text. Every dismissal through requestDismiss first calls
 * returnResult and then lets the base class dismiss.
 */
package com.sysator.ui.navigation.dialogs;

import android.os.Bundle;

import com.sysator.ui.common.fragments.NDialogMessage;

public class SimpleMessageDialog extends NDialogMessage {

    public static Bundle createArgs(String title, String message) {
        return NDialogMessage.buildArgs(title, message, null, "", null);
    }

    @Override
    public void requestDismiss() {
        returnResult();
        super.requestDismiss();
    }
}
