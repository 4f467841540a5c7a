/*
 * Declares no members, so it behaves exactly as NFragment.
 */
package com.sysator.ui.screens;

import com.sysator.ui.common.fragments.NFragment;

public class ScreenFragment extends NFragment {

}
