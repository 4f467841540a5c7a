/*
 * Singleton two-argument Kotlin lambda that WdwPresenter uses to apply each warning state to the
 * latest view. It sets visibility first and then, only for the warning types it recognises, an
 * icon.
 */
package com.sysator.ui.wdw;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.wdw.WarningType;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Shows or hides the warning button and picks its icon for the current warning.
 */
final class WdwViewUpdater extends Lambda implements Function2 {

    public static final WdwViewUpdater INSTANCE = new WdwViewUpdater();


    @Override
    public final Object invoke(Object view, Object state) {
        WdwPresenter.WdwView wdwView = (WdwPresenter.WdwView) view;
        WarningType warning = (WarningType) state;
        // A null view throws here, before anything is shown or hidden.
        Intrinsics.checkNotNullParameter(wdwView, "$receiver");

        // Any value other than NO_WARNING, including null, makes the view visible.
        boolean visible = warning != WarningType.NO_WARNING;
        wdwView.setVisible(visible);

        Integer icon = null;

        if (warning != null) {
            switch (warning) {
                case WARNING_FOR_MOVING_USER:
                case WARNING_FOR_STOPPED_USER:
                    icon = R.drawable.ic_wdw_user;
                    break;
                case WARNING_FOR_OTHER_USER:
                    icon = R.drawable.ic_wdw_other;
                    break;
                // NO_WARNING and any other type leave icon null, so the current icon is kept; for
                // example, NO_WARNING hides the button without changing its icon.
                default:
                    break;
            }
        }

        if (icon != null) {
            wdwView.setIcon(icon);
        }

        return Unit.INSTANCE;
    }

    WdwViewUpdater() {
        // Declares an arity of 2, matching invoke's two arguments.
        super(2);
    }

}
