/*
 * Sealed set of requests an active-media item UI emits for its handler to act on.
 */
package to.valreza.android.ui.model.post.wall.activeMedia

import to.valreza.android.model.Profile

sealed class ActiveMediaItemUiIntent {

    object RefreshAll : ActiveMediaItemUiIntent()

    object RefreshActiveLiveStream : ActiveMediaItemUiIntent()

    data class OnClickItem(val item: ActiveMediaItemUi) : ActiveMediaItemUiIntent()

    /**
     * The profile is nullable, so an update may clear the target.
     */
    data class UpdateTargetProfile(val profile: Profile?) : ActiveMediaItemUiIntent()

}
