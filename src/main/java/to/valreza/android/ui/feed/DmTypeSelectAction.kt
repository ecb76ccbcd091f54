/*
 * Maps a selected list index to a navigation type and passes it to the navigation callback.
 */
package to.valreza.android.ui.feed

class DmTypeSelectAction(
    private val onNavigateDmChatRoom: (PostListProfileViewHolder.DmNavigationType) -> Unit,
    private val dmNavigationTypes: Array<PostListProfileViewHolder.DmNavigationType>,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // The index must lie within the array's bounds, or this throws.
        onNavigateDmChatRoom(dmNavigationTypes[index])
    }
}
