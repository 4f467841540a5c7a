/*
 * Checks that a screen opened on top through the program's navigator can be popped by its tag,
 * after which the screen that was current before is on top again.
 */
package com.sysator.ui.common.fragments;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sysator.ui.Screens;
import com.sysator.ui.navigation.ReportsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentNavigator2Test {

    @Test
    public void openOnTopThenPopReturnsToTheScreenBelow() {
        Screens screens = new Screens();
        NFragment below = screens.navigator.getCurrentFragment();
        NFragment top = screens.open(ReportsFragment.class, null, FragmentNavigator.BackStackPolicy.ON_TOP);
        assertTrue(top instanceof ReportsFragment);

        // The pop only queues fragment work; settle runs it on the main looper before the current
        // fragment is read.
        screens.navigator.popFragmentByTag(top.getTag());
        Screens.settle();
        assertSame(below, screens.navigator.getCurrentFragment());
        assertTrue(screens.navigator.canGoBack());
    }
}
