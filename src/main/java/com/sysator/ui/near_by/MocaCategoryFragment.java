package com.sysator.ui.near_by;

/**
 * Category search opened by DefaultNavigator when moca_eniro_enabled is set. It takes the arguments
 * of CategorySearchFragment.newInstance and shows the same screen.
 */
public class MocaCategoryFragment extends CategorySearchFragment {
}
