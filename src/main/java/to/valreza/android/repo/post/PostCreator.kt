/*
 * Suspending contract that sends a CreatePostRequest and returns a nullable string.
 */
package to.valreza.android.repo.post

import to.valreza.android.data.model.post.CreatePostRequest

interface PostCreator {
    suspend fun createPost(
        request: CreatePostRequest
    ): String?
}
