/*
 * Wraps one, two or three explore posts into a sealed chunk type so callers can match exhaustively
 * on group size.
 */
package to.valreza.android.data.model.post

sealed class ExplorePostChunk {
  data class Single(override val index: Int, val first: ExplorePost) : ExplorePostChunk()

  data class Double(
      override val index: Int,
      val first: ExplorePost,
      val second: ExplorePost
  ) : ExplorePostChunk()

  data class Triple(
      override val index: Int,
      val first: ExplorePost,
      val second: ExplorePost,
      val third: ExplorePost
  ) : ExplorePostChunk()

  /**
   * Declared on the base so any chunk's index is readable without checking its subtype.
   */
  abstract val index: Int
}
