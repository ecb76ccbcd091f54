/*
 * BirthdayGiftRepository over the gift endpoints. A creator has a birthday gift reminder while the
 * first page of their received birthday gifts is not empty; the feed shows it under the creator's
 * own display name unless it was closed less than seven days ago (the hide-until instant the feed
 * stores). A birthday gift goes out like any other gift, with the birthday-gift origin, and the
 * server's NotEnoughBalance error becomes FailedNotEnoughHeart. Received gifts page by cursor,
 * each with its gift's image (the page's gifts fetched by key) and its sender's profile, with one
 * loading-state flow for every page request.
 */
package to.valreza.android.repo.gift

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.di.factory.IoDispatcher
import app.profile.mapper.ProfileMapper
import javax.inject.Inject
import keyvalue.KeyValueRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.SendGiftRequestOrigin
import to.valreza.android.data.model.gift.FeedCreatorBirthdayReminderInfo
import to.valreza.android.data.model.gift.ReceivedBirthdayGiftItem
import to.valreza.android.data.model.gift.SendBirthdayGiftResult
import to.valreza.android.model.KeyValue
import to.valreza.android.model.SelectedGift
import to.valreza.android.utils.Log
import to.valreza.android.utils.paging.NetworkOnlyPagingSource
import to.valreza.android.utils.paging.PagingDataLoadingState
import to.valreza.android.utils.paging.PagingFetchResponse
import to.valreza.android.utils.paging.PagingList

class BirthdayGiftRepositoryImpl @Inject constructor(
    private val keyValueRepository: KeyValueRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val profileEntityMapper: ProfileMapper,
) : BirthdayGiftRepository {

    private val api = ValrezaApi.getInstance()

    /**
     * Asks for the first page of received birthday gifts (null cursor) only to check whether it is
     * empty; the items themselves are dropped.
     */
    override suspend fun hasBirthdayGiftReminder(): Boolean = withContext(ioDispatcher) {
        api.getReceivedBirthdayGift(null).giftBoxItems.isNotEmpty()
    }

    override suspend fun loadBirthdayReminderInfo(
        scope: CoroutineScope,
    ): FeedCreatorBirthdayReminderInfo? {
        // A null value means the reminder was never closed. The reminder stays hidden only while
        // now is strictly before the stored instant, so with hideUntil at 10:00 a check at 09:59
        // returns null and a check at 10:00 goes on.
        val hideUntil = keyValueRepository.getValue(KeyValue.birthdayReminderHideUntil, Instant::class.java)
        if (hideUntil != null && Instant.now().isBefore(hideUntil)) {
            return null
        }
        // The profile request starts in the caller's scope before the reminder check, so both
        // network calls overlap instead of running one after the other.
        val myProfile = scope.async(ioDispatcher) { api.fetchMyProfile().user }
        return if (hasBirthdayGiftReminder()) {
            FeedCreatorBirthdayReminderInfo(myProfile.await().displayName)
        } else {
            // With no reminder the profile is not needed, so the pending request is cancelled
            // rather than awaited.
            myProfile.cancel()
            null
        }
    }

    override suspend fun sendBirthdayGift(
        targetUid: String,
        selectedGift: SelectedGift,
        origin: SendGiftRequestOrigin,
    ): SendBirthdayGiftResult = try {
        // A new GiftRepositoryV2Impl is built on each call with the same dispatcher and a null
        // source, so the request carries no source id.
        GiftRepositoryV2Impl(ioDispatcher).sendGift(targetUid, selectedGift, null, origin)
        SendBirthdayGiftResult.Succeeded
    } catch (e: ValrezaApiErrorException) {
        Log.errorWithThrowable(TAG, "sendBirthdayGift failed, api", e)
        if (e.apiError?.name == "NotEnoughBalance") {
            SendBirthdayGiftResult.FailedNotEnoughHeart
        } else {
            // The description may be null when the error has none.
            SendBirthdayGiftResult.Failed(e.apiError?.desc)
        }
    }

    override fun pagedReceivedGifts(): PagingList<ReceivedBirthdayGiftItem> {
        // Every page fetch of this PagingList writes to this one flow, across refreshes too; each
        // call of pagedReceivedGifts gets its own flow.
        val loadingState = MutableStateFlow<PagingDataLoadingState>(PagingDataLoadingState.Idle)
        val fetch: suspend (String?) -> PagingFetchResponse<ReceivedBirthdayGiftItem> = { cursor ->
            loadingState.value = PagingDataLoadingState.Loading
            try {
                val response = api.getReceivedBirthdayGift(cursor)
                // Keys are de-duplicated so one gift request covers the page, e.g. keys a, b, a
                // are sent as "a,b".
                val giftKeys = response.giftBoxItems.map { it.giftKey }.distinct()
                // An empty page skips the gift request.
                val gifts = if (giftKeys.isEmpty()) emptyMap() else api.fetchGifts(giftKeys.joinToString(",")).gifts
                val items = response.giftBoxItems.map {
                    ReceivedBirthdayGiftItem(
                        id = it.id,
                        receivedAt = it.receivedAt,
                        giftImageUrl = gifts[it.giftKey]?.imageUrl,
                        goldReceived = it.goldReceived,
                        amount = it.amount,
                        text = it.text,
                        profile = profileEntityMapper.toProfile(it.fromUser),
                    )
                }
                // Empty is reported only for a first page (null cursor) with no items; an empty
                // later page still counts as non-empty.
                loadingState.value = PagingDataLoadingState.Success(isEmpty = cursor == null && items.isEmpty())
                PagingFetchResponse(items, response.nextPageCursor)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cancelled load is not shown as Failed.
                throw e
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "pagedReceivedGifts, fetch failed", e)
                loadingState.value = PagingDataLoadingState.Failed(
                    message = (e as? ValrezaApiErrorException)?.apiError?.desc
                )
                // The failure is not thrown to the paging source: it returns an empty page with no
                // next cursor, and the error shows only through loadingState.
                PagingFetchResponse(emptyList(), null)
            }
        }
        // Holds the latest source the factory made; refresh invalidates it, the Pager then asks
        // the factory for a new one, which replaces this value. Before the first load it is null
        // and refresh does nothing.
        var pagingSource: NetworkOnlyPagingSource<ReceivedBirthdayGiftItem>? = null
        return PagingList(
            pagingDataFlow = Pager(
                config = PagingConfig(pageSize = PAGE_SIZE),
                pagingSourceFactory = {
                    NetworkOnlyPagingSource(fetch, ioDispatcher).also { pagingSource = it }
                },
            ).flow,
            loadingStateFlow = loadingState,
            refresh = { pagingSource?.invalidate() },
        )
    }

    companion object {
        private const val TAG = "BirthdayGiftRepo"
        /**
         * Only PagingConfig gets this size; the fetch sends just the cursor, so the server sets
         * each page's length.
         */
        private const val PAGE_SIZE = 20
    }
}
