package com.sysator.ui.quick_search;

/**
 * Text search child used when moca_eniro_enabled is set: the same screen as QuickSearchTextFragment,
 * with results from CombinedSearchPresenter (history, online places and yellow pages).
 */
@nucleus5.factory.RequiresPresenter(value = CombinedSearchPresenter.class)
public class MocaEniroFragment extends QuickSearchTextFragment {
}
