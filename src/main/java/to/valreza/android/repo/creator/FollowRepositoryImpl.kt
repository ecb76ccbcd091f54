/*
 * Follows or unfollows a creator through the shared ValrezaApi, with each call run on the injected
 * IoDispatcher dispatcher.
 */
package to.valreza.android.repo.creator

import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.FollowUserRequest

class FollowRepositoryImpl @Inject constructor(
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : FollowRepository {

    private val valrezaApi = ValrezaApi.getInstance()
    override suspend fun follow(creatorUid: String): Boolean {
        withContext(ioDispatcher) {
            // Follow wraps the uid in a one-element list inside a FollowUserRequest, while
            // unfollow passes the bare uid.
            valrezaApi.followUser(FollowUserRequest(listOf(creatorUid)))
        }
        // True is returned once the call completes; an exception from the API propagates instead
        // of producing false.
        return true
    }

    override suspend fun unfollow(creatorUid: String): Boolean {
        withContext(ioDispatcher) {
            valrezaApi.unFollowUser(creatorUid)
        }
        return true
    }
}
