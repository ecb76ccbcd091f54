/*
 * Holds the chunks built by a grouping step together with the leftover posts.
 */
package to.valreza.android.data.model.post

data class ExplorePostGroupMappingResult(
    val chunks: List<ExplorePostChunk>,
    val remains: List<ExplorePost>
)
