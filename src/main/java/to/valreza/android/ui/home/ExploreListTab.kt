/*
 * Names the two explore list tabs: creators and fans.
 */
package to.valreza.android.ui.home

enum class ExploreListTab {
    CREATOR, FAN
}
