/*
 * Maps an explore post chunk to the search home list's chunk of the same size, each post through
 * SearchItemMapper. Triples alternate between the two mirrored layouts: every second triple (by
 * chunk index, which steps by two per triple and double pair) is TypeB.
 */
package mapper

import search.SearchItemMapper
import to.valreza.android.data.model.post.ExplorePostChunk
import to.valreza.android.ui.model.search.SearchHomeListExplorePostChunk
import to.valreza.android.ui.model.search.SearchHomeListPostItemIntentListener

class ChunkMapper(private val itemMapper: SearchItemMapper) {

    // Cells take their taps from the adapter's listener, so the listener is not stored here.
    fun mapToUiModel(
        _listPostItemIntentListener: SearchHomeListPostItemIntentListener,
        chunk: ExplorePostChunk
    ): SearchHomeListExplorePostChunk = when (chunk) {
        is ExplorePostChunk.Single -> SearchHomeListExplorePostChunk.Single(itemMapper.map(chunk.first))
        is ExplorePostChunk.Double -> SearchHomeListExplorePostChunk.Double(
            itemMapper.map(chunk.first),
            itemMapper.map(chunk.second)
        )
        is ExplorePostChunk.Triple -> if (chunk.index / 2 % 2 == 0) {
            SearchHomeListExplorePostChunk.Triple.TypeA(
                itemMapper.map(chunk.first),
                itemMapper.map(chunk.second),
                itemMapper.map(chunk.third)
            )
        } else {
            SearchHomeListExplorePostChunk.Triple.TypeB(
                itemMapper.map(chunk.first),
                itemMapper.map(chunk.second),
                itemMapper.map(chunk.third)
            )
        }
    }
}
