/*
 * Outcome of story media hash generation: success returns the originating request with its hash,
 * so callers can match results to requests, while failure carries an optional cause.
 */
package to.valreza.android.ui.model.story.mediaPrepare

import to.valreza.android.data.model.attachment.AttachmentSourceHash

sealed class StoryMediaHashGenerationResult {
    data class Succeeded(
            val request: StoryMediaHashGenerationRequest,
            val hash: AttachmentSourceHash,
    ) : StoryMediaHashGenerationResult()

    data class Failed(val e: Throwable? = null) : StoryMediaHashGenerationResult()
}
