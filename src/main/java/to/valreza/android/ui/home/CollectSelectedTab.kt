package to.valreza.android.ui.home

/**
 * Fires the fan-tab selected event each time the tab flow emits FAN; other tabs are ignored.
 */
private suspend fun HomeFragment.collectSelectedTab() {
    homeViewModel.selectedTab.collect {
        if (it == ExploreListTab.FAN) {
            events.FanTabEvents.onFanTabSelected()
        }
    }
}
