/*
 * Groups explore posts into layout chunks of one, two or three items, each variant naming its
 * items by their position.
 */
package to.valreza.android.ui.model.search

sealed class SearchHomeListExplorePostChunk {
    data class Single(val item: SearchHomeListExplorePostChunkItem) : SearchHomeListExplorePostChunk()
    data class Double(val startItem: SearchHomeListExplorePostChunkItem, val endItem: SearchHomeListExplorePostChunkItem) : SearchHomeListExplorePostChunk()
    /**
     * TypeA and TypeB mirror each other: TypeA stacks two items on the start side beside one end
     * item, TypeB the reverse.
     */
    sealed class Triple : SearchHomeListExplorePostChunk() {
        data class TypeA(val topStartItem: SearchHomeListExplorePostChunkItem, val bottomStartItem: SearchHomeListExplorePostChunkItem, val endItem: SearchHomeListExplorePostChunkItem) : SearchHomeListExplorePostChunk.Triple()
        data class TypeB(val startItem: SearchHomeListExplorePostChunkItem, val topEndItem: SearchHomeListExplorePostChunkItem, val bottomEndItem: SearchHomeListExplorePostChunkItem) : SearchHomeListExplorePostChunk.Triple()
    }
}
