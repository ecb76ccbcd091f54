/*
 * Carries the id of a deleted story as the result of a delete.
 */
package to.valreza.android.data.model.story

data class DeleteStoryResult(
    val storyId: String,
)
