/*
 * Lists the user actions the popular creator list screen sends to its onIntent handler.
 */
package to.valreza.android.ui.model.quareLin.popularCreatorList

sealed class PopularCreatorListScreenUiIntent {

    object OnClickMembershipGuideButton : PopularCreatorListScreenUiIntent()

    data class OnClickItem(
        val item: PopularCreatorListItemUi
    ) : PopularCreatorListScreenUiIntent()
}
