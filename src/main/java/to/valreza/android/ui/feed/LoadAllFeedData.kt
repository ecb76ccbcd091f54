package to.valreza.android.ui.feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * 피드에 필요한 데이터 병렬 로딩
 */
private suspend fun CoroutineScope.loadAllFeedData(model: FeedViewModel) =
    listOf(
        async { model.syncRecommendedCelebs() },
        async { model.getPaymentMethod() },
        async { model.checkEmailVerified() },
        async { model.getCreatorBirthdayReminder() },
    ).awaitAll()
