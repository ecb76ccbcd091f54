/*
 * Splits a page of explore posts into indexed layout chunks of one, two or three posts. Five or
 * more posts are cut into groups of five, each becoming a Triple and then a Double with
 * consecutive indexes from initialIndex. Leftover posts come back as pending so they can be joined
 * with later posts. Lists of one to four posts are mapped whole, and an empty list throws.
 */
package explore.post

import javax.inject.Inject
import to.valreza.android.data.model.post.ExplorePost
import to.valreza.android.data.model.post.ExplorePostChunk
import to.valreza.android.data.model.post.ExplorePostGroupMappingResult

class ExplorePostChunker @Inject constructor() {
    /**
     * initialIndex offsets every chunk index, so passing the next unused index keeps numbering
     * continuous across calls.
     */
    fun mapToChunks(
        posts: List<ExplorePost>,
        initialIndex: Int
    ): ExplorePostGroupMappingResult {
        if (posts.size >= 5) {
            // Each full group of five becomes a triple and a double; a trailing partial group is left pending.
            val pendingItems = mutableListOf<ExplorePost>()
            val items = posts.chunked(5).flatMapIndexed { index, chunk ->
                if (chunk.size == 5) {
                    // Each full group uses two indexes: with initialIndex 10, group 0 gives 10 and
                    // 11, and group 1 gives 12 and 13.
                    val base = index * 2 + initialIndex
                    listOf(
                        ExplorePostChunk.Triple(
                            index = base,
                            first = chunk[0],
                            second = chunk[1],
                            third = chunk[2],
                        ),
                        ExplorePostChunk.Double(
                            index = base + 1,
                            first = chunk[3],
                            second = chunk[4],
                        ),
                    )
                } else {
                    // Only the last chunk from chunked can be short, so at most four posts are
                    // pending; for example, 7 posts give one Triple, one Double and two pending.
                    pendingItems.addAll(chunk)
                    emptyList()
                }
            }
            return ExplorePostGroupMappingResult(items, pendingItems)
        }

        // Below five posts nothing is left pending, and zero posts falls to the else branch, which
        // throws IllegalStateException.
        return when (posts.size) {
            1 -> ExplorePostGroupMappingResult(
                chunks = listOf(ExplorePostChunk.Single(initialIndex, posts[0])),
                remains = emptyList(),
            )

            2 -> ExplorePostGroupMappingResult(
                chunks = listOf(ExplorePostChunk.Double(initialIndex, posts[0], posts[1])),
                remains = emptyList(),
            )

            3 -> ExplorePostGroupMappingResult(
                chunks = listOf(
                    ExplorePostChunk.Triple(
                        index = initialIndex,
                        first = posts[0],
                        second = posts[1],
                        third = posts[2],
                    )
                ),
                remains = emptyList(),
            )

            4 -> ExplorePostGroupMappingResult(
                chunks = listOf(
                    ExplorePostChunk.Triple(
                        index = initialIndex,
                        first = posts[0],
                        second = posts[1],
                        third = posts[2],
                    ),
                    ExplorePostChunk.Single(initialIndex + 1, posts[3])
                ),
                remains = emptyList(),
            )

            else -> error("invalid mapFrom state")
        }
    }
}
