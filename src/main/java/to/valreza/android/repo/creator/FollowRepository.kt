/*
 * Declares follow and unfollow of a creator by uid, each returning a Boolean.
 */
package to.valreza.android.repo.creator

interface FollowRepository {
    suspend fun follow(creatorUid: String): Boolean
    suspend fun unfollow(creatorUid: String): Boolean
}
