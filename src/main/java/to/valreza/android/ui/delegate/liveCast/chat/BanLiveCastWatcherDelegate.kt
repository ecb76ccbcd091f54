/*
 * Bans a watcher from a live stream's chat through the live repository, using the chosen ban menu
 * item. Any failure becomes a message from the common error-message delegate and goes to onFail,
 * and the result is logged either way.
 */
package to.valreza.android.ui.delegate.liveCast.chat

import errormessage.CommonErrorMessageDelegate
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import app.resources.StringResolver
import to.valreza.android.model.LiveBanMenuItem
import to.valreza.android.repo.LiveRepository
import to.valreza.android.utils.logResult

/**
 * 라이브 채팅창에서 시청자를 관리하기 위한 위임 객체
 */
class BanLiveCastWatcherDelegate @Inject constructor(
    private val getStringUseCase: StringResolver,
    private val getCommonErrorMessageDelegate: CommonErrorMessageDelegate,
) {

    /**
     * Obtained lazily from getInstance on first use rather than injected.
     */
    private val liveRepo: LiveRepository by lazy { LiveRepository.getInstance() }

    /**
     * 라이브 채팅창에서 시청자를 강퇴시키는 경우 호출
     * */
    suspend operator fun invoke(
        liveId: String,
        targetUid: String,
        menuItem: LiveBanMenuItem,
        onFail: (String) -> Unit
    ) {
        // A failed ban is caught here instead of being thrown to the caller, and success triggers
        // no callback.
        runCatching {
            liveRepo.banLiveStreamWatcherOnMenu(
                liveId = liveId,
                targetUid = targetUid,
                menuItem = menuItem,
            )
        }.onFailure {
            if (it is CancellationException) throw it
            val errorMessage = getCommonErrorMessageDelegate.getMessage(it)
            onFail(errorMessage)
        }.logResult()
    }
}
