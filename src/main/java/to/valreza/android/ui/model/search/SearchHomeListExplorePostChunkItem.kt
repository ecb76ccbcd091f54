/*
 * Holds one explore post's display data for a chunk cell; thumbnailUrl and watermark may be
 * absent, while thumbnailSize is always given.
 */
package to.valreza.android.ui.model.search

import android.util.Size
import to.valreza.android.model.Watermark

data class SearchHomeListExplorePostChunkItem(
        val postId: String,
        val authorUid: String,
        val authorName: String,
        val thumbnailUrl: String?,
        val thumbnailSize: Size,
        val isVideo: Boolean,
        val watermark: Watermark?
)
