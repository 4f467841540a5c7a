package com.sysator.common.services.consent;

import static org.junit.Assert.assertEquals;

import com.sysator.app.Application;
import com.sysator.ui.main_activity.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The consent step of the start-up: it waits for the main screen, then asks for the consent state on it. */
@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {

    @Test
    public void checkWaitsForTheMainScreenAndShowsNoFormOutsideTheEea() {
        ConsentManager consent = new ConsentManager(Application.getInstance());
        List<Boolean> shown = new ArrayList<>();

        consent.showPopupIfNeeded(null).subscribe(shown::add);
        assertEquals(Collections.emptyList(), shown);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        // the app asks as a user outside the EEA, where no consent form applies
        assertEquals(Collections.singletonList(Boolean.FALSE), shown);

        // once the main screen is gone, the next check waits for a new one
        main.destroy();
        consent.showPopupIfNeeded(null).subscribe(shown::add);
        assertEquals(1, shown.size());
    }
}
