/*
 * Backs the account-deletion screen. On creation it loads either a creator notice or a fan notice,
 * chosen by the repository's email-verify flag, and exposes each notice field as its own StateFlow
 * for the UI to bind to. The delete button state combines the loaded notice with the agreement
 * toggle and the loading flag. A delete request calls the repository, refreshes the session and
 * reports the outcome through one nullable event StateFlow, which the UI resets with
 * clearUiStateEvent. deleteJob makes sure only one deletion runs at a time.
 */
package to.valreza.android.ui.setting.accountDelete

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.ValrezaApiError
import to.valreza.android.model.AccountDeleteBlockedInfo
import to.valreza.android.model.AccountDeleteNoticeForCreator
import to.valreza.android.model.AccountDeleteNoticeForFan
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.SettingRepository
import to.valreza.android.ui.model.setting.AccountDeleteUiStateEvent
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.formatInt
import to.valreza.android.utils.formatNumberAuto
import to.valreza.android.R

class AccountDeleteViewModel(app: Application) : AndroidViewModel(app) {
    companion object {
        private const val TAG = "AccountDeleteVM"
    }

    private val app = app
    private val repository: ValrezaRepository = ValrezaRepository.getInstance()
    /**
     * Built on first access, which happens inside initialize's coroutine because init calls
     * initialize.
     */
    private val settingRepo: SettingRepository by lazy { SettingRepository.getOrCreate(repository) }
    /**
     * Stays null until initialize loads a fan notice. Each initialize run sets at most one of the
     * fan and creator flows, so normally only one of them is non-null.
     */
    private val fanNoticeFlow = MutableStateFlow<AccountDeleteNoticeForFan?>(null)
    val fanNotice = this.fanNoticeFlow.asStateFlow()
    private val creatorNoticeFlow = MutableStateFlow<AccountDeleteNoticeForCreator?>(null)
    private val creatorNotice = this.creatorNoticeFlow.asStateFlow()
    /**
     * Each derived flow uses WhileSubscribed, so it maps values only while collected. Before its
     * first collection it reads its initial value, here "".
     */
    val fanNoticeTitle = this.fanNotice
        .map { notice ->
            notice?.title ?: ""
        }
        .stateIn(
            scope = this.viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ""
        )
    val fanNoticeFlag = this.fanNotice
        .map { notice -> notice != null }
        .stateIn(
            scope = this.viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = false
        )
    val fanNoticeBody = this.fanNotice
        .map { notice ->
            notice?.body ?: ""
        }
        .stateIn(
            scope = this.viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ""
        )
    val fanNoticeEnabled = this.fanNotice
        .map { notice -> notice?.enabled ?: false }
        .stateIn(
            scope = this.viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = false
        )
    val fanNoticeCheckedFlag = this.fanNotice
        .map { notice ->
            notice?.isChecked ?: false
        }
        .stateIn(
            scope = this.viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = false
        )
    /**
     * Turns the repository's user LiveData into a flow. A null user or a null email gives "".
     */
    val accountEmail = this.repository.authUserLiveData.asFlow()
        .map { user -> user?.email ?: "" }
        .stateIn(
            scope = this.viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ""
        )
    val creatorNoticeTitle = this.creatorNotice
        .map { notice ->
            notice?.title ?: ""
        }
        .stateIn(
            scope = this.viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ""
        )
    val creatorNoticeText = this.creatorNotice
        .map { notice ->
            notice?.text ?: ""
        }
        .stateIn(
            scope = this.viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ""
        )
    val creatorNoticeVisible = this.creatorNotice
        .map { notice -> notice != null }
        .stateIn(
            scope = this.viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = false
        )
    val creatorNoticeSubtitle = this.creatorNotice
        .map { notice ->
            notice?.subtitle ?: ""
        }
        .stateIn(
            scope = this.viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ""
        )
    val creatorNoticeChecked = this.creatorNotice
        .map { notice ->
            notice?.isChecked ?: false
        }
        .stateIn(
            scope = this.viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = false
        )
    val creatorNoticeLabel = this.creatorNotice
        .map { notice ->
            notice?.label ?: ""
        }
        .stateIn(
            scope = this.viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ""
        )
    val creatorNoticeEnabled = this.creatorNotice
        .map { notice ->
            notice?.enabled ?: false
        }
        .stateIn(
            scope = this.viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = false
        )
    /**
     * True only when the notice is enabled and its text has a non-whitespace character. For
     * example, enabled with text "  " gives false.
     */
    val creatorNoticeActive = this.creatorNotice
        .map { notice ->
            notice?.enabled == true && notice.text.isNotBlank()
        }
        .stateIn(
            scope = this.viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = false
        )
    private val agreementFlow = MutableStateFlow(false)
    val agreement = this.agreementFlow.asStateFlow()
    private val loadingFlow = MutableStateFlow(false)
    private val loading = this.loadingFlow.asStateFlow()
    /**
     * In the creator case the button reads the notice's isActive field, not creatorNoticeActive,
     * and also needs the agreement on and no deletion running. For example, active, agreed and
     * loading gives false. In the fan case only fan.enabled counts, whatever the agreement or
     * loading state. With no notice loaded the button is always disabled.
     */
    val isDeleteButtonEnabled = combine(
        this.fanNotice,
        this.creatorNotice,
        this.agreement,
        this.loading
    ) { fan, creator, agreed, isLoading ->
        if (creator?.isActive == true) {
            agreed && !isLoading
        } else if (fan != null) {
            fan.enabled
        } else {
            false
        }
    }.stateIn(
        scope = this.viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = false
    )
    /**
     * True only when a fan notice is loaded and is both enabled and checked.
     */
    val isNoticeForFanVisible = combine(
        this.fanNoticeFlag,
        this.fanNoticeEnabled,
        this.fanNoticeCheckedFlag
    ) { hasFan, enabled, checked ->
        hasFan && enabled && checked
    }.stateIn(
        scope = this.viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = false
    )
    /**
     * Holds at most one pending event. StateFlow skips a value equal to the current one, so
     * setting the GoToLogin object again without clearing in between would not notify collectors.
     */
    private val uiStateEvent = MutableStateFlow<AccountDeleteUiStateEvent?>(null)
    val uiStateEventFlow = this.uiStateEvent.asStateFlow()
    /**
     * Non-null exactly while a delete coroutine is running. The finally block resets it.
     */
    private var deleteJob: Job? = null

    init {
        initialize()
    }

    fun requestAccountDelete() {
        // Ignore repeated requests while a deletion is in flight.
        if (this.deleteJob != null) {
            return
        }
        // Set before launching, so the creator-case button is disabled at once, before the
        // coroutine starts.
        this.loadingFlow.value = true
        this.deleteJob = this.viewModelScope.valrezaLaunch(
            context = Dispatchers.Main
        ) {
            try {
                // These steps run in order. If refreshSession throws after deleteAccount succeeds,
                // one of the catch branches runs and GoToLogin is never emitted.
                repository.deleteAccount()
                repository.refreshSession()
                emitGoToLogin()
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "requestAccountDelete failed, api", e)
                val error = e.apiError
                // Only a DeleteAccountBlocked error with a non-null payload leads to the blocked
                // screen.
                val blockedPayload = if (error is ValrezaApiError.DeleteAccountBlocked) error.payload else null
                if (blockedPayload != null) {
                    // Turns the payload date into display text with the shared formatter before it
                    // goes into AccountDeleteBlockedInfo.
                    val formattedDateStr = DateUtils.getInstance().getDateTimeFormatter().format(blockedPayload.date)
                    emitGoToAccountDeleteBlocked(
                        AccountDeleteBlockedInfo(
                            title = blockedPayload.title,
                            expiresOnLabel = blockedPayload.text,
                            expiresOnText = formattedDateStr
                        )
                    )
                } else {
                    // Any other API error shows its desc. A null error or desc gives
                    // ShowErrorMessage with a null message.
                    emitErrorMessage(error?.desc)
                }
            } catch (e: Exception) {
                // Other failures are logged, reported through ValrezaSentry and shown with the
                // default null message.
                Log.errorWithThrowable(TAG, "requestAccountDelete failed", e)
                ValrezaSentry.capture(e)
                emitErrorMessage()
            } finally {
                // Runs on success, failure and cancellation, so a later request is accepted and
                // the loading flag is always reset.
                deleteJob = null
                loadingFlow.value = false
            }
        }
    }

    private fun emitErrorMessage(message: String? = null) {
        this.uiStateEvent.value = AccountDeleteUiStateEvent.ShowErrorMessage(
            message = message
        )
    }

    fun toggleAgreement() {
        // Computes the new value from the current one, so two calls return the agreement to its
        // original state.
        this.agreementFlow.value = !this.agreement.value
    }

    /**
     * Meant to be called once an event has been handled, so the next event is seen even if it
     * equals the last one.
     */
    fun clearUiStateEvent() {
        this.uiStateEvent.value = null
    }

    private fun emitGoToAccountDeleteBlocked(info: AccountDeleteBlockedInfo) {
        this.uiStateEvent.value = AccountDeleteUiStateEvent.GoToAccountDeleteBlocked(
            info = info
        )
    }

    private fun emitGoToLogin() {
        this.uiStateEvent.value = AccountDeleteUiStateEvent.GoToLogin
    }

    private fun initialize() {
        this.viewModelScope.valrezaLaunch(
            context = Dispatchers.Main
        ) {
            try {
                // Reads the LiveData's current value once without observing it, so a later change
                // does not reload the notice.
                val needsEmailVerify = repository.needsEmailVerifyLive.value
                when (needsEmailVerify) {
                    true -> {
                        creatorNoticeFlow.value =
                            settingRepo.getAccountDeleteNoticeForCreator()
                    }
                    false -> {
                        fanNoticeFlow.value =
                            settingRepo.getAccountDeleteNoticeForFan()
                    }
                    // With no flag value, neither notice is loaded. Both flows stay null and the
                    // delete button stays disabled.
                    null -> {}
                }
            } catch (e: CancellationException) {
                Log.warn(TAG, "initialize cancelled")
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "initialize failed, api", e)
                // API failures while loading show the server's desc, or a null message if there is
                // none.
                emitErrorMessage(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "initialize failed", e)
                ValrezaSentry.capture(e)
                emitErrorMessage()
            }
        }
    }

    val isConfirmed = this.agreement
    val isNoticeForCreatorVisible = this.creatorNoticeVisible
    val noticeForCreatorDesc = this.creatorNoticeText
    private fun dollars(value: Double) = app.getString(R.string.format_dollar_price_v2, value.formatNumberAuto())
    private fun <T> fromCreator(initial: T, read: (AccountDeleteNoticeForCreator) -> T) =
        this.creatorNotice.map { notice -> notice?.let(read) ?: initial }
            .stateIn(scope = this.viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = initial)
    private fun <T> fromFan(initial: T, read: (AccountDeleteNoticeForFan) -> T) =
        this.fanNotice.map { notice -> notice?.let(read) ?: initial }
            .stateIn(scope = this.viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = initial)
    val noticeWithdrawableBalanceBinding = fromCreator("") { dollars(it.withdrawableBalanceInUsd) }
    val isNoticePendingWithdrawAmountVisible = fromCreator(false) { it.pendingWithdrawAmountInUsd != null }
    val noticePendingWithdrawAmountBinding = fromCreator("") { it.pendingWithdrawAmountInUsd?.let(::dollars) ?: "" }
    val isNoticeFollowerCountVisible = fromCreator(false) { it.followerCount > 0 }
    val noticeFollowerCountBinding = fromCreator("") { it.followerCount.formatInt() }
    val isNoticeSubscriberCountVisible = fromCreator(false) { it.subscriberCount > 0 }
    val noticeSubscriberCountBinding = fromCreator("") { it.subscriberCount.formatInt() }
    val isNoticeHeartRemainedVisible = fromFan(false) { it.heartRemained > 0 }
    val noticeHeartRemainedBinding = fromFan("") { it.heartRemained.formatInt() }
    val isNoticePaidMediaVisible = fromFan(false) { it.paidMediaCount > 0 }
    val noticePaidMediaBinding = fromFan("") { it.paidMediaCount.formatInt() }
    val isNoticeMembershipPlansVisible = fromFan(false) { it.membershipPlans.isNotEmpty() }
}
