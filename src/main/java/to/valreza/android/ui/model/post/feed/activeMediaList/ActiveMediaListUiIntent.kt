/*
 * A closed set of actions for the active media list. Refresh, create-story and tooltip actions are
 * payload-free singletons, while item clicks and scroll updates carry data.
 */
package to.valreza.android.ui.model.post.feed.activeMediaList

sealed class ActiveMediaListUiIntent {
    object RefreshWholeList : ActiveMediaListUiIntent()

    object RefreshActiveLiveStreamList : ActiveMediaListUiIntent()

    data class OnClickItem(
        val item: ActiveMediaListItemUi,
    ) : ActiveMediaListUiIntent()

    object OnClickCreateStoryButton : ActiveMediaListUiIntent()

    object OnClickStoryTooltip : ActiveMediaListUiIntent()

    /**
     * Carries the scroll flag that pairs with isFeedScrolled in ActiveMediaListUiData.
     */
    data class UpdateFeedScrolled(val isScrolled: Boolean) : ActiveMediaListUiIntent()
}
