/*
 * Requests to the story media preparer: prepare an image or video from a URI, or hash media from a
 * request.
 */
package to.valreza.android.ui.model.story.mediaPrepare

import android.net.Uri

sealed class PrepareStoryMediaIntent {
    data class PrepareStoryImage(val sourceUri: Uri) : PrepareStoryMediaIntent()
    data class PrepareStoryVideo(val sourceUri: Uri) : PrepareStoryMediaIntent()
    data class GenerateHash(val request: StoryMediaHashGenerationRequest) : PrepareStoryMediaIntent()
}
