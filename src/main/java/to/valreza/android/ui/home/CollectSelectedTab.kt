package to.valreza.android.ui.home

/**
 * Fires the fan-tab selected event each time the tab flow emits FAN; other tabs are ignored.
 */
private suspend fun HomeFragment.collectSelectedTab() {
    HomeFragment.homeViewModelOf(this).selectedTab.collect {
        if (it == ExploreListTab.FAN) {
            events.FanTabEvents.onFanTabSelected()
        }
    }
}
