package to.valreza.android.ui.model.search

/**
 * Provide intent callback which triggered by post item view
 */
interface SearchHomeListPostItemIntentListener {
    /**
     * Callback when the post item clicked
     *
     * @param item the clicked post item
     */
    fun onClick(item: SearchHomeListExplorePostChunkItem)
}
