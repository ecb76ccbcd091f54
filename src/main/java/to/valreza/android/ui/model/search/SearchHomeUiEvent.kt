/*
 * One-shot navigation requests from the search home: open a profile or post, or leave.
 */
package to.valreza.android.ui.model.search

sealed class SearchHomeUiEvent {
    data class GoToProfile(val uid: String, val isCreator: Boolean) : SearchHomeUiEvent()

    data class GoToPostDetail(val postId: String) : SearchHomeUiEvent()

    object Quit : SearchHomeUiEvent()
}
