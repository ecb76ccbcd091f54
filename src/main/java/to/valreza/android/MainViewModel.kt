/*
 * Backs the main screen by folding repository data into one MainUiState StateFlow, and by sending
 * one-off screen requests through a nullable MainUiEvent StateFlow that holds one value at a time.
 * Observers started in init copy each auth user and screening info change into that state, and the
 * bottom navigation data is derived from it. Lifecycle callbacks and dialog-dismiss callbacks from
 * the screen run checkDialogVisibility. That check picks at most one startup dialog, in a fixed
 * priority order, while holding a mutex. Each dismiss handler stores the user's choice and runs
 * the check again, so the dialogs appear one after another. Most other getters pass repository
 * flows and LiveData straight through.
 */
package to.valreza.android

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import ui.messages.DefaultUiMessageEventStateProvider
import to.valreza.android.auth.accountStatus.AccountStatusActivity
import to.valreza.android.data.model.account.AccountBlockStateDetailed
import to.valreza.android.model.AppsFlyerConversionData
import to.valreza.android.model.CurrentEvent
import to.valreza.android.model.CurrentEvents
import to.valreza.android.model.KeyValue
import to.valreza.android.model.MainActivityReservedAction
import to.valreza.android.model.StreamingLiveStreamUiState
import to.valreza.android.model.WebViewNoticeDialogResult
import to.valreza.android.repo.AppUpdateRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ScreeningRepository
import to.valreza.android.ui.dialog.AlertDialogResultType
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.model.main.BottomNavSetupData
import to.valreza.android.ui.model.main.MainTab
import to.valreza.android.ui.model.main.MainUiEvent
import to.valreza.android.ui.model.main.MainUiIntentListener
import to.valreza.android.ui.model.main.MainUiState
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.Log
import to.valreza.android.utils.isNotificationEnabled
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.onGetNotifiedDialogDismissed as getNotifiedDialogDismissed

/**
 * Implements MainUiIntentListener, so the screen reports tab selection, lifecycle and dialog
 * results here instead of changing state itself.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val app: Application,
    createDefaultUiMessageEventState: DefaultUiMessageEventStateProvider,
) : AndroidViewModel(app), MainUiIntentListener {

    companion object {
        const val TAG = "MainVM"
        /**
         * Equals 7 × 86400, the number of seconds in seven days.
         */
        const val SECONDS_PER_WEEK = 604800L
        const val SECONDS_PER_DAY = 86400L
    }

    /**
     * Filled by the first successful fetch in getVisibleCurrentEvent and reused for the rest of
     * this ViewModel's life. If the fetch throws, it stays null, so the next check fetches again.
     */
    private var currentEvents: CurrentEvents? = null
    internal val valrezaRepository = ValrezaRepository.getInstance()

    private val chatRepository = valrezaRepository.chatRepository
    internal val screeningRepository: ScreeningRepository = valrezaRepository.screeningRepository
    private val feedRepository = valrezaRepository.feedRepository
    internal val profileRepository = valrezaRepository.profileRepository
    private val paymentRepository = valrezaRepository.paymentRepository
    private val eventRepository = valrezaRepository.eventRepository
    private val settingRepository = valrezaRepository.settingRepository
    private val blockedAccountRepository = valrezaRepository.blockedAccountRepository
    private val liveRepository = valrezaRepository.liveRepository
    private val appUpdateRepository = AppUpdateRepository.getInstance()

    private val showBannerLive = valrezaRepository.getFlagLiveData()

    private val loggedInLive = valrezaRepository.userLoggedIn
    val authUserLive = valrezaRepository.authUserLiveData

    private val deepLinkUriFlow = valrezaRepository.deepLinkUriFlow
    private val conversionDataFlow = valrezaRepository.appsFlyerConversionFlow
    val onAppOpenDataEvent = valrezaRepository.appOpenFlow

    val httpCodeEvent = appUpdateRepository.httpCodeFlow

    private val mutableUiStateFlow = MutableStateFlow(MainUiState())

    val uiState = mutableUiStateFlow.asStateFlow()

    /**
     * Holds only the latest pending event. A new value replaces one the screen has not handled
     * yet. Because a StateFlow skips a value equal to the current one, the screen must call
     * clearVisibleEvent after handling an event, or the same dialog could not be raised again.
     */
    private val mutableUiEventFlow = MutableStateFlow<MainUiEvent?>(null)

    private val uiEventFlow = mutableUiEventFlow.asStateFlow()

    val uiMessageEventState = createDefaultUiMessageEventState.createUiState()

    /**
     * Starts emitting only while something collects it, and holds null until the first mapped
     * state arrives.
     */
    private val bottomNavFlow: StateFlow<BottomNavSetupData?> = BottomNavSetupFlow(uiState)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )

    val alertVisibleFlow = MutableStateFlow(false).asStateFlow()

    /**
     * Creates one SingleLiveEvent per tab on first use, from either getTabBadge or postTabBadge. A
     * badge posted before anyone observes still lands on the instance the observer later gets.
     */
    private val tabBadgeMap = mutableMapOf<MainTab, SingleLiveEvent<Boolean>>()

    private val tabsLiveData = MutableLiveData<List<MainTab>?>(null)

    val streamingStateFlow = liveRepository.liveStreamInfoFlow
        .map { liveStreamInfo -> StreamingLiveStreamUiState(liveStreamInfo) }

    /**
     * Like streamingStateFlow, with the host's profile looked up for each stream.
     */
    val liveStreamState = StreamingLiveStreamFlow(liveRepository.liveStreamInfoFlow, this)

    /**
     * Setting this replaces any action that has not been read yet; emitReservedAction writes to it
     * and reservedActions exposes it read-only.
     */
    private val mutableReservedActionFlow = MutableStateFlow<MainActivityReservedAction?>(null)

    private val reservedActionFlow = mutableReservedActionFlow.asStateFlow()

    /**
     * Serializes checkDialogVisibility runs, so a check started by onStart and one started by a
     * dismiss handler cannot both pick a dialog at once.
     */
    private val checkMutex = Mutex()

    /**
     * Both observers run for the whole life of viewModelScope, so the state has auth and screening
     * data before the screen asks for it.
     */
    init {
        initAuthUserObserver()
        initScreeningInfoObserver()
    }

    /**
     * Reads the time stored by setNotifiedDialogVisibility and runs on Dispatchers.Default to keep
     * the database read off the caller's thread.
     */
    private suspend fun getNotifiedDialogVisibility(): Boolean {
        return withContext(Dispatchers.Default) {
            val keyValue = valrezaRepository.db.keyValueDao()
                .findKeyValue("MainActivity.dialog.notification")
            // Returns true when the key is missing, when the value parses to null, or when the
            // stored time has already passed. For example, a value stored three days ago (now +
            // 604800 s at that moment) returns false for about four more days.
            JsonUtils.fromJson(keyValue?.valueJson, Instant::class.java)?.isBefore(Instant.now()) ?: true
        }
    }

    fun initAuthUserObserver() {
        valrezaRepository.authUserLiveData.asFlow()
            .onEach { authUser ->
                mutableUiStateFlow.update { state ->
                    state.copy(me = authUser)
                }
            }
            .valrezaLaunchIn(viewModelScope)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun initScreeningInfoObserver() {
        // flatMapLatest cancels the screening subscription tied to the previous auth user and
        // subscribes again on each auth change, so the state only gets screening info collected
        // after the latest change.
        valrezaRepository.authUserLiveData.asFlow()
            .flatMapLatest { screeningRepository.screeningInfoData.asFlow() }
            .onEach { screeningInfo ->
                mutableUiStateFlow.update { state ->
                    state.copy(screeningInfo = screeningInfo)
                }
            }
            .valrezaLaunchIn(viewModelScope)
    }

    private suspend fun isAfterHidingTime(key: String): Boolean {
        return withContext(Dispatchers.Default) {
            valrezaRepository.isAfterHidingTime(key)
        }
    }

    fun getLoggedInLive(): LiveData<Boolean> = loggedInLive

    /**
     * Returns the shared per-tab instance, so it receives values from postTabBadge.
     */
    fun getTabBadge(tab: MainTab): LiveData<Boolean> {
        return synchronized(tabBadgeMap) { tabBadgeMap.getOrPut(tab) { SingleLiveEvent() } }
    }

    fun requestOpenAuthBridgedRouletteEditorLink() {
        // Only proceeds when loggedInLive currently holds true; false or null, including before
        // the first value, does nothing.
        if (loggedInLive.value == true) {
            settingRepository.requestAuthBridgedLink(
                defaultScope = viewModelScope,
                path = "/studio/roulette",
                isAdmin = true,
                onSuccess = { uri ->
                    mutableUiEventFlow.value = MainUiEvent.OpenExternalBrowser(uri)
                }
            )
        }
    }

    fun requestOpenAuthBridgedStudioLink(username: String) {
        // Unlike the roulette link, this has no loggedInLive check. The returnUri points at the
        // given user's profile.
        settingRepository.requestAuthBridgedLink(
            defaultScope = viewModelScope,
            path = "/studio/store/create-product",
            isAdmin = true,
            fallbackUri = ValrezaUrl.getInstance().buildProfileUri(username),
            onSuccess = { uri ->
                mutableUiEventFlow.value = MainUiEvent.OpenExternalBrowser(uri)
            }
        )
    }

    fun setMenuTabs(menu: List<MainTab>) {
        tabsLiveData.postValue(menu)
    }

    fun clearDeepLinkEvent() = valrezaRepository.setUri(null)

    fun onHttpCodeEvent() {
        viewModelScope.valrezaLaunchWithStart {
            appUpdateRepository.setDefaultHttpCodeEvent()
        }
    }

    fun clearFirstLaunchConversionDataEvent() = valrezaRepository.setConversionData(null)

    /**
     * Conversion data leads to a screen of the signed-in user, so it waits until someone is signed
     * in.
     */
    fun canHandleFirstLaunchConversionData() = valrezaRepository.staticHolder.authUser?.uid != null

    /**
     * Suspends only to match the call site; on a MutableStateFlow, emit sets the value at once.
     */
    suspend fun emitReservedAction(action: MainActivityReservedAction?) {
        mutableReservedActionFlow.emit(action)
    }

    internal suspend fun setNotifiedDialogVisibility() {
        withContext(Dispatchers.Default) {
            val keyValueDao = valrezaRepository.db.keyValueDao()
            // Writes the time until which getNotifiedDialogVisibility returns false, seven days
            // from now.
            val hideUntil = Instant.now().plusSeconds(SECONDS_PER_WEEK)
            keyValueDao.replaceKeyValue(
                KeyValue(
                    key = "MainActivity.dialog.notification",
                    valueJson = JsonUtils.moshi.adapter(Instant::class.java).toJson(hideUntil)
                )
            )
        }
    }

    /**
     * Returns the first visible notice, and only then the first visible event, so any visible
     * notice wins over every event. Any exception from fetching or from the visibility checks is
     * logged and turns into null, which lets checkDialogVisibility go on to the next dialog.
     */
    private suspend fun getVisibleCurrentEvent(): CurrentEvent? {
        try {
            var events = currentEvents

            if (events == null) {
                events = eventRepository.getCurrentEvents()
                currentEvents = events
            }

            events.notices.forEach { notice ->
                if (eventRepository.checkEventVisible(key = notice.id)) {
                    return notice
                }
            }
            events.events.forEach { event ->
                if (eventRepository.checkEventVisible(key = event.id)) {
                    return event
                }
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "getVisibleCurrentEvent failed", e)
        }

        return null
    }

    val reservedActions get() = reservedActionFlow

    fun clearOnAppOpenDataEvent() = valrezaRepository.setAppOpenData(null)

    /**
     * Uses postValue, so it may be called from any thread; the value reaches observers on the main
     * thread.
     */
    fun postTabBadge(tab: MainTab) {
        synchronized(tabBadgeMap) { tabBadgeMap.getOrPut(tab) { SingleLiveEvent() } }.postValue(true)
    }

    val deepLinkEvent get() = deepLinkUriFlow

    suspend fun buildDeepLinkIntent(
        myUid: String,
        cvData: AppsFlyerConversionData?,
    ): Intent? {
        return valrezaRepository.handleConversionData(myUid, cvData)
    }

    val firstLaunchConversionDataEvent get() = conversionDataFlow

    val uiEvents get() = uiEventFlow

    /**
     * The writable event flow under the name the handlers in this package use.
     */
    internal val uiEventChannel get() = mutableUiEventFlow

    /**
     * The screen calls this after handling an event; see mutableUiEventFlow.
     */
    fun clearUiEvent() {
        mutableUiEventFlow.value = null
    }

    fun getChatUnreadState(): LiveData<Boolean> {
        return chatRepository.unreadState()
    }

    fun clearCachedState() = valrezaRepository.syncUserLocale()

    fun hasUnreadFeedItem(): LiveData<Boolean> {
        val nonSuperUnread = feedRepository.hasUnreadFeedItem(false)
        val superUnread = feedRepository.hasUnreadFeedItem(true)

        // The result is true when either source holds true. A null or not-yet-set source counts as
        // false, so super and non-super unread items both light the badge.
        return ValrezaTransformations.joinLiveData(
            listOf(nonSuperUnread, superUnread)
        ).map { unreadValues ->
            unreadValues.any { it == true }
        }
    }

    fun getShowBannerLive(): LiveData<Boolean> {
        return showBannerLive
    }

    val billingClientFlow get() = paymentRepository.getBillingFlow()

    fun syncWallet() = viewModelScope.valrezaLaunchWithStart {
        valrezaRepository.syncWallet()
    }

    val bottomNavSetup get() = bottomNavFlow

    /**
     * Badge of the creator's my-page tab: lit while the account's email still needs verifying,
     * which the my page asks for. (getTabBadge is the tab-reselected event, not a badge.)
     */
    val bottomNavBadgeState = flow { emit(valrezaRepository.isEmailVerificationRequired(null)) }

    /**
     * Updates only selectedTab; the rest of the state, and therefore bottomNavFlow's fields, stay
     * as they were.
     */
    override fun setSelectedTab(tab: MainTab) {
        mutableUiStateFlow.update { state ->
            state.copy(selectedTab = tab)
        }
    }

    /**
     * Any result hides the notification dialog for a week. The stored time must be saved before
     * the check reruns, or the same dialog would be picked again.
     */
    override fun onGetNotifiedDialogDismissed(result: AlertDialogResultType) {
        viewModelScope.valrezaLaunch(Dispatchers.Default) {
            getNotifiedDialogDismissed(result)
        }
    }

    /**
     * Runs the blocked-account check first, then starts the dialog chain.
     */
    override fun onStart() {
        checkAccountBlock()
        checkDialogVisibility()
    }

    /**
     * Stores the user's answer before the recheck, so the chain moves past the screenshot warning
     * once the stored flag reads true.
     */
    override fun onNoScreenshotWarningDialogDismissed(isConfirmed: Boolean) {
        viewModelScope.valrezaLaunch(Dispatchers.Default) {
            valrezaRepository.setIsDisplayedNoScreenshotWarning(isConfirmed)
            checkDialogVisibility()
        }
    }

    override fun onEventDialogDismissed(
        event: CurrentEvent.Event,
        result: AlertDialogResultType,
    ) {
        // CONFIRM opens the event's landing path and ends the chain. CLOSE asks for the next
        // dialog. Any other result leaves the screen as it is.
        when (result) {
            AlertDialogResultType.CONFIRM -> viewModelScope.valrezaLaunch(Dispatchers.Default) { handleDialogUrl(url = event.landingPath) }
            AlertDialogResultType.CLOSE -> checkDialogVisibility()
            else -> Unit
        }
    }

    /**
     * Every result, including accept, first stores a hide time 30 days ahead (30 × 86400 =
     * 2,592,000 s) under the same key that checkDialogVisibility passes to
     * isEmailVerificationRequired.
     */
    override fun onEmailVerificationRequiredDialogDismissed(result: ConfirmDialogResultType) {
        viewModelScope.valrezaLaunch(Dispatchers.Default) {
            val hideUntil = Instant.now().plusSeconds(30 * SECONDS_PER_DAY)
            valrezaRepository.db.keyValueDao().replaceKeyValue(
                KeyValue(
                    key = "MainActivity.emailVerification.dialog.hideUntil",
                    valueJson = JsonUtils.moshi.adapter(Instant::class.java).toJson(hideUntil)
                )
            )

            when (result) {
                // Throws when the current user or their email is null, and then no navigation
                // event is set.
                ConfirmDialogResultType.ACCEPT, ConfirmDialogResultType.ACCEPT_KEEP_OPEN -> {
                    val email = valrezaRepository.staticHolder.authUser?.email
                        ?: throw IllegalArgumentException("invalid email address")
                    mutableUiEventFlow.value = MainUiEvent.GoToEmailVerification(email = email)
                    // Leaves without rechecking, so no other dialog covers the verification
                    // screen.
                    return@valrezaLaunch
                }
                // Clears the verification state before the recheck, so the email step is skipped
                // in the same pass.
                ConfirmDialogResultType.DECLINE, ConfirmDialogResultType.CLOSE -> {
                    valrezaRepository.emailVerifyDecline()
                }
                else -> Unit
            }
            checkDialogVisibility()
        }
    }

    override fun onChatRoomListResume() {
        checkDialogVisibility()
    }

    override fun onNoticeDialogDismissed(result: WebViewNoticeDialogResult) {
        when (result) {
            is WebViewNoticeDialogResult.OpenUrl -> viewModelScope.valrezaLaunch(Dispatchers.Default) { handleDialogUrl(url = result.url) }
            is WebViewNoticeDialogResult.Close -> checkDialogVisibility()
            else -> Unit
        }
    }

    override fun onAppUpdatedRecommendedDialogDismissed(result: ConfirmDialogResultType) {
        viewModelScope.valrezaLaunch(Dispatchers.Default) {
            // Records the dismissal whatever the result was, before branching on it.
            appUpdateRepository.dismissRecommendedUpdate()

            when (result) {
                ConfirmDialogResultType.ACCEPT, ConfirmDialogResultType.ACCEPT_KEEP_OPEN -> {
                    mutableUiEventFlow.value = MainUiEvent.OpenPlayStore
                }
                ConfirmDialogResultType.DECLINE, ConfirmDialogResultType.CLOSE -> {
                    checkDialogVisibility()
                }
                else -> Unit
            }
        }
    }

    /**
     * Checks in priority order: screenshot warning, email verification, a current event (only for
     * users who are not screened), the notification prompt, then the update prompt. Each check
     * that passes sets one event and stops, so at most one dialog is requested per run. The
     * dismiss handlers rerun this to move down the list.
     */
    internal fun recheckDialogVisibility() = checkDialogVisibility()

    private fun checkDialogVisibility() {
        viewModelScope.valrezaLaunch(Dispatchers.Default) {
            checkMutex.withLock {
                // check no screenshot warning
                val isDisplayedNoScreenshotWarning = valrezaRepository.getIsDisplayedNoScreenshotWarning()
                Log.debug(TAG, "checkDialogVisibility, isDisplayedNoScreenshotWarning: $isDisplayedNoScreenshotWarning")

                if (!isDisplayedNoScreenshotWarning) {
                    mutableUiEventFlow.value = MainUiEvent.ShowNoScreenshotWarningDialog
                    return@withLock
                }

                // check email verification
                val isEmailVerificationRequired =
                    valrezaRepository.isEmailVerificationRequired("MainActivity.emailVerification.dialog.hideUntil")
                Log.debug(TAG, "checkDialogVisibility, isEmailVerificationRequired: $isEmailVerificationRequired")

                if (isEmailVerificationRequired) {
                    mutableUiEventFlow.value = MainUiEvent.ShowEmailVerificationRequiredDialog
                    return@withLock
                }

                // check event
                val isScreened = screeningRepository.screeningInfoData.asFlow()
                    .distinctUntilChanged().first()?.isScreened ?: true
                // Null screening info counts as screened, which skips the event dialog. Only the
                // first value from the flow is used.
                if (!isScreened) {
                    val event = getVisibleCurrentEvent()
                    Log.debug(TAG, "checkDialogVisibility, getVisibleCurrentEvent: $event")

                    if (event != null) {
                        mutableUiEventFlow.value = MainUiEvent.ShowEventDialog(event = event)
                        return@withLock
                    }
                }

                // check get notified
                val isNotifiedDialogVisibility = getNotifiedDialogVisibility()
                Log.debug(TAG, "checkDialogVisibility, isNotifiedDialogVisibility: $isNotifiedDialogVisibility")

                // Asks for notifications only when the hide period is over and notifications are
                // off in system settings; if they are already on, the check goes on to the update
                // step.
                if (isNotifiedDialogVisibility) {
                    val isNotificationEnabled = isNotificationEnabled(app.applicationContext)
                    if (!isNotificationEnabled) {
                        mutableUiEventFlow.value = MainUiEvent.ShowGetNotifiedDialog
                        return@withLock
                    }
                }

                // check update recommended
                val isUpdateRecommended = checkUpdateRecommended()
                Log.debug(TAG, "checkDialogVisibility, isUpdateRecommended: $isUpdateRecommended")

                // This is the last step, so nothing is set when none of the checks pass, and the
                // current event stays as it was.
                if (isUpdateRecommended) {
                    mutableUiEventFlow.value = MainUiEvent.ShowUpdateRecommendDialog
                }
            }
        }
    }

    /**
     * Goes through isAfterHidingTime on Dispatchers.Default with the soft-update key, then
     * combines that with the repository's update flag.
     */
    private suspend fun checkUpdateRecommended(): Boolean {
        // 숨김 기간이라면 노출하지 않는다.
        val isVisible = isAfterHidingTime("MainActivity.softUpdate.popupDialog.visibility")
        return isVisible && AppUpdateRepository.getInstance().isUpdateRecommended()
    }

    /**
     * Runs synchronously on the caller's thread, unlike the dialog chain.
     */
    fun checkAccountBlock() {
        val state = blockedAccountRepository.accountBlockState
        // Skips the event while the account status screen is already open, so that screen is not
        // launched twice.
        if (state is AccountBlockStateDetailed.Blocked && !AccountStatusActivity.isResumed()) {
            mutableUiEventFlow.value = MainUiEvent.GoToAccountStatus(block = state)
        }
    }

    val tokenFlow get() = valrezaRepository.tokenFlow

    fun getWootricConfigFlow() = valrezaRepository.wootricConfigFlow

    fun isFeatureEnabled() = valrezaRepository.stateStore.isSignedUpInCurrentSession

    /**
     * Passes the chosen live ID to the live repository, which drives the data behind
     * streamingStateFlow.
     */
    fun leaveLiveStream(liveId: String) {
        liveRepository.setStreamingControl(liveId)
    }
}
