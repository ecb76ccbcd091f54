/*
 * Builds a NoticeChannelInfo on the IO dispatcher by running the channel info fetch and two
 * subscriber-count queries concurrently, taking follower and VIP counts from the API response and
 * the remaining counts from the subscriber repository.
 */
package to.valreza.android.repo.channel

import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.model.NoticeChannelInfo
import to.valreza.android.repo.subscription.MySubscriberRepository

class NoticeChannelRepositoryImpl
@Inject
constructor(
  @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
  mySubscriberRepo: MySubscriberRepository,
) : NoticeChannelRepository {

  private val subscriberRepository: MySubscriberRepository = mySubscriberRepo

  // Created on first use, so constructing the repository does not create an API client.
  private val api: ValrezaApi by lazy { ValrezaApi.create() }

  override suspend fun fetchNoticeChannel(): NoticeChannelInfo {
    return withContext(ioDispatcher) {
      // coroutineScope makes a failure in any request cancel the others and rethrow from this
      // call.
      coroutineScope {
        // The three requests run concurrently.
        val noticeChannelInfoDeferred = async { api.fetchNoticeChannelInfo() }
        val subscriberCountDeferred = async { subscriberRepository.getMySubscribersCount(isWillBeExpiredGroupOnly = false) }
        // The isWillBeExpiredGroupOnly = true count becomes subscriberWillBeExpiredCount, while the
        // false count above becomes subscriberCount.
        val subscriberWillBeExpiredCountDeferred =
            async { subscriberRepository.getMySubscribersCount(isWillBeExpiredGroupOnly = true) }
        val response = noticeChannelInfoDeferred.await()
        NoticeChannelInfo(
            followerCount = response.followerCount,
            vipCount = response.vipCount,
            subscriberCount = subscriberCountDeferred.await(),
            subscriberWillBeExpiredCount = subscriberWillBeExpiredCountDeferred.await(),
        )
      }
    }
  }
}
