/*
 * Wraps the one active-media item the UI currently shows.
 */
package to.valreza.android.ui.model.post.wall.activeMedia

data class ActiveMediaItemUiState(
    val item: ActiveMediaItemUi,
)
