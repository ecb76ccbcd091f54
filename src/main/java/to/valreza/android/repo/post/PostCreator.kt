/*
 * Suspending contract that sends a CreatePostRequest and returns the new post's id.
 */
package to.valreza.android.repo.post

import to.valreza.android.data.model.post.CreatePostRequest

interface PostCreator {
    suspend fun createPost(
        request: CreatePostRequest
    ): String
}
