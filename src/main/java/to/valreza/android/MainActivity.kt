/*
 * The main screen and the launcher: the main_nav graph under a bottom navigation whose tabs depend
 * on whether the user is a creator and whether the account is screened. onCreate binds the layout
 * to MainViewModel's state and starts the blocks of this package that collect the view model's
 * flows (token, bottom navigation, badges, billing client, live stream banner, HTTP codes, deep
 * links, AppsFlyer data and one-off UI events); they call back into the handlers below. A null
 * token sends the user to AuthActivity. Intent extras pick the first tab and a reserved action.
 * Startup dialogs are shown one at a time, each reporting its result to the view model, which then
 * picks the next one. The terms and privacy consent is asked at the start until the user agrees.
 */
package to.valreza.android

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ActivityMainBinding
import app.databinding.ItemBottomNavNotificationBadgeBinding
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkOfferwall
import dagger.hilt.android.AndroidEntryPoint
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import to.valreza.android.data.model.account.AccountBlockStateDetailed
import to.valreza.android.model.AppsFlyerConversionData
import to.valreza.android.model.AppsFlyerOnAppOpenData
import to.valreza.android.model.CurrentEvent
import to.valreza.android.model.CreateContentType
import to.valreza.android.model.MainActivityReservedAction
import to.valreza.android.model.PostEditorMode
import to.valreza.android.model.WebViewNoticeDialogResult
import to.valreza.android.ui.billing.chargeDialog.ChargeDialogFragment
import to.valreza.android.ui.common.NoScreenshotWarningDialog
import to.valreza.android.ui.common.PermissionRequestLauncher
import to.valreza.android.ui.common.openAppStore
import to.valreza.android.ui.dialog.AlertDialogResultType
import to.valreza.android.ui.dialog.AppUpdateRecommendedDialog
import to.valreza.android.ui.dialog.ConfirmDialogFragment
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.dialog.GetNotifiedDialog
import to.valreza.android.ui.dialog.ImageEventDialog
import to.valreza.android.ui.dialog.WebViewNoticeDialog
import to.valreza.android.ui.dialog.createContent.CreateContentDialogFragment
import to.valreza.android.ui.feed.FeedFragment
import to.valreza.android.ui.dialog.privacyPolicy.PrivacyPolicyDialogFragment
import to.valreza.android.ui.model.dialog.createContent.CreateContentDialogShownFrom
import to.valreza.android.ui.model.main.MainTab
import to.valreza.android.ui.model.main.MainUiIntentListener
import to.valreza.android.ui.model.privacyPolicyDialog.PrivacyPolicyDialogResult
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.Log
import to.valreza.android.utils.NavigationAction
import to.valreza.android.utils.NavigationCallback
import to.valreza.android.utils.bindNavController
import to.valreza.android.utils.findMenuItem
import to.valreza.android.utils.getVisibleTabs
import to.valreza.android.utils.setSelectedItemIfChanged
import to.valreza.android.utils.sharedPreferences.GlobalSharedPreferences

@AndroidEntryPoint
class MainActivity : MainActivityBase(), CoroutineScope {

    companion object {
        const val TAG = "MainActivity"
        const val EXTRA_MAIN_TAB = "mainTab"
        const val EXTRA_RESERVED_ACTION = "MainActivity.reservedAction"
    }

    /**
     * Coroutines launched on the activity itself end with its lifecycle.
     */
    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    lateinit var binding: ActivityMainBinding

    val mainViewModel: MainViewModel by viewModels()

    /**
     * The screen's intents go to the view model through this interface.
     */
    val uiViewModel: MainUiIntentListener
        get() = mainViewModel

    private lateinit var navController: NavController

    /**
     * Tab asked for by the intent; selected once the bottom navigation is set up.
     */
    private var pendingTab: MainTab? = null

    private var badgeJob: Job? = null

    val recordAudioPermissionLauncher = PermissionRequestLauncher(this) {
        startActivity(IntentUtils.getInstance().getAudioRecordIntent(this))
    }

    val sendAudioPermissionLauncher = PermissionRequestLauncher(this) {
        startActivity(IntentUtils.getInstance().getAudioPickerIntent())
    }

    private val navigationCallback = object : NavigationCallback {
        override fun onMenuItemSelected(item: MenuItem) {
            MainTab.of(item.itemId)?.let { mainViewModel.setSelectedTab(it) }
        }

        override fun onDestinationChanged(destination: NavDestination) {
            Log.debug(TAG, "destination: ${destination.label}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a session the screens have no database: the sign-in screen opens instead.
        if (mainViewModel.tokenFlow.value == null) {
            handleLoggedOut()
            return
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.setMainUiState(mainViewModel.uiState)
        setContentView(binding.root)

        // The layout's host inflates the main_nav graph.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // Read before the collectors start: the bottom navigation may be set up at once, and it
        // selects this tab.
        pendingTab = intent.getSerializableExtra(EXTRA_MAIN_TAB) as? MainTab

        // A reselected tab tells its screen, which scrolls back to the top.
        binding.createButton.setOnClickListener { onCreateButtonClicked() }
        binding.bottomNav.setOnItemReselectedListener { item ->
            MainTab.of(item.itemId)?.let { mainViewModel.postTabBadge(it) }
        }
        mainViewModel.hasUnreadFeedItem().observe(this) { onTabBadgeChanged(MainTab.HOME, it) }
        mainViewModel.getChatUnreadState().observe(this) { onTabBadgeChanged(MainTab.CHAT, it) }
        // Kept current while the screen lives: the create sheet's roulette link reads its value.
        mainViewModel.getLoggedInLive().observe(this) { Log.debug(TAG, "loggedIn: $it, task: $taskId") }

        lifecycleScope.launch { StartupLaunchBlock(this@MainActivity).run(this) }
        lifecycleScope.launch { CollectorLaunchBlock(this@MainActivity).run(this) }
        lifecycleScope.launch { TokenObserverBlock(this@MainActivity).invoke() }
        lifecycleScope.launch { BottomNavObserverBlock(this@MainActivity).invoke() }
        lifecycleScope.launch { BillingObserverBlock(this@MainActivity).invoke() }
        lifecycleScope.launch(block = LiveStreamStateObserver(this))
        lifecycleScope.launch(block = HttpCodeEventObserver(this))
        lifecycleScope.launch {
            mainViewModel.reservedActions.collect { action ->
                if (action != null) onReservedAction(action)
            }
        }
        // Dialogs and screens are opened only while the activity is started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                with(UiStateObserverBlock(this@MainActivity)) { invoke() }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        mainViewModel.onStart()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        (intent.getSerializableExtra(EXTRA_MAIN_TAB) as? MainTab)?.let { selectTab(it) }
        lifecycleScope.launch {
            mainViewModel.emitReservedAction(intent.getParcelableExtra(EXTRA_RESERVED_ACTION))
        }
    }

    /**
     * Run once from onCreate through StartupLaunchBlock.
     */
    suspend fun startupTask() {
        lifecycleScope.launch { askPrivacyConsent() }
        mainViewModel.syncWallet()
        mainViewModel.emitReservedAction(intent.getParcelableExtra(EXTRA_RESERVED_ACTION))
    }

    /**
     * A user who has not agreed to the terms and the privacy policy is asked on the main screen's
     * start; confirming (all, or the required ones) records the agreement, closing asks again at
     * the next start.
     */
    private suspend fun askPrivacyConsent() {
        val prefs = GlobalSharedPreferences.getInstance(application)
        if (prefs.isPpAgreed()) return
        val dialog = PrivacyPolicyDialogFragment.show(supportFragmentManager) ?: return
        when (dialog.awaitResult()) {
            PrivacyPolicyDialogResult.CONFIRM_ALL, PrivacyPolicyDialogResult.CONFIRM_REQUIRED_ONLY -> prefs.setPpAgreed()
            else -> Unit
        }
    }

    fun handleLoggedOut() {
        Log.info(TAG, "logged out")
        startActivity(IntentUtils.getInstance().getAuthClearTaskIntent(this))
        finish()
    }

    /**
     * Shows the tabs of this kind of user: explore or its screened variant, the fan or creator my
     * page, and the centre slot under the create button for creators who are not screened.
     */
    fun onSetupBottomNavRequested(isCreator: Boolean, isScreened: Boolean) {
        val menu = binding.bottomNav.menu
        menu.putInPlaceOf(if (isScreened) MainTab.EXPLORE else MainTab.EXPLORE_SCREENED, if (isScreened) MainTab.EXPLORE_SCREENED else MainTab.EXPLORE)
        menu.putInPlaceOf(if (isCreator) MainTab.MYPAGE_FAN else MainTab.MYPAGE_CELEB, if (isCreator) MainTab.MYPAGE_CELEB else MainTab.MYPAGE_FAN)
        menu.findMenuItem(MainTab.EXPLORE)?.isVisible = !isScreened
        menu.findMenuItem(MainTab.EXPLORE_SCREENED)?.isVisible = isScreened
        menu.findMenuItem(MainTab.MYPAGE_FAN)?.isVisible = !isCreator
        menu.findMenuItem(MainTab.MYPAGE_CELEB)?.isVisible = isCreator
        menu.findMenuItem(MainTab.PLACEHOLDER)?.let {
            it.isVisible = isCreator && !isScreened
            it.isEnabled = false
        }
        binding.bottomNav.bindNavController(navController, navigationCallback)
        mainViewModel.setMenuTabs(menu.getVisibleTabs())
        pendingTab?.let { selectTab(it) }
        pendingTab = null
    }

    /**
     * The bar holds five items at most, so the menu has one item for explore and one for my page:
     * the tab of this kind of user takes the place, title and icon of the other.
     */
    private fun Menu.putInPlaceOf(other: MainTab, tab: MainTab) {
        val item = findMenuItem(other) ?: return
        removeItem(item.itemId)
        add(item.groupId, tab.menuId, item.order, item.title).icon = item.icon
    }

    private fun selectTab(tab: MainTab) {
        binding.bottomNav.setSelectedItemIfChanged(tab.menuId)
    }

    /**
     * The create button's sheet (creators only): a post opens the post editor, audio the audio
     * options, a store item or a roulette the studio in the browser, a live cast the broadcasting
     * screen, a story the feed's story path.
     */
    private fun onCreateButtonClicked() {
        lifecycleScope.launch {
            val dialog = CreateContentDialogFragment.show(supportFragmentManager, CreateContentDialogShownFrom.MAIN_NAV) ?: return@launch
            when (dialog.awaitResult()) {
                CreateContentType.Post -> startActivity(IntentUtils.getInstance().getPostEditorIntent(this@MainActivity, PostEditorMode.Create))
                CreateContentType.Audio -> AudioOptionBlock(this@MainActivity).run()
                CreateContentType.Store -> mainViewModel.authUserLive.value?.username?.let { mainViewModel.requestOpenAuthBridgedStudioLink(it) }
                CreateContentType.CreateRoulette -> mainViewModel.requestOpenAuthBridgedRouletteEditorLink()
                CreateContentType.LiveCast -> startActivity(IntentUtils.getInstance().getLiveCastIntent(this@MainActivity))
                CreateContentType.Story -> startStoryCreation()
                else -> Unit
            }
        }
    }

    /**
     * A story starts as from the feed's stories row: the home tab is shown and the feed's own
     * story path (gallery permission, media sheet, picker, story editor) runs.
     */
    private fun startStoryCreation() {
        selectTab(MainTab.HOME)
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.childFragmentManager.executePendingTransactions()
        host.childFragmentManager.fragments.filterIsInstance<FeedFragment>().firstOrNull()?.startStoryCreation()
    }

    fun onBadgeObserverRequested() {
        badgeJob?.cancel()
        badgeJob = lifecycleScope.launch(block = BottomNavBadgeObserver(this))
    }

    /**
     * The badge is a view put into the tab's item view the first time it is needed.
     */
    fun onTabBadgeChanged(tab: MainTab, hasBadge: Boolean) {
        val itemView = binding.bottomNav.findViewById<ViewGroup>(tab.menuId) ?: return
        val badge = itemView.findViewById<View>(R.id.notificationBadge)
            ?: ItemBottomNavNotificationBadgeBinding.inflate(layoutInflater, itemView).notificationBadge
        badge.isVisible = hasBadge
    }

    fun onDeepLinkUriRequested(uri: Uri) {
        lifecycleScope.launch(block = HandleUrlAction(this, uri.toString()))
    }

    fun onFirstLaunchConversionDataReceived(data: AppsFlyerConversionData) {
        val myUid = mainViewModel.authUserLive.value?.uid ?: return
        lifecycleScope.launch {
            mainViewModel.buildDeepLinkIntent(myUid, data)?.let { startActivity(it) }
        }
    }

    fun onAppOpenDataReceived(data: AppsFlyerOnAppOpenData) {
        data.afDp?.let { onDeepLinkUriRequested(Uri.parse(it)) }
    }

    /**
     * Blinks the LIVE label of the banner while a stream is on.
     */
    fun onLiveLabelStartRequested() {
        if (binding.liveStreamStateLiveLabel.animation != null) return
        binding.liveStreamStateLiveLabel.startAnimation(
            AlphaAnimation(1f, 0.2f).apply {
                duration = 600
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            }
        )
    }

    fun onLiveLabelStopRequested() {
        binding.liveStreamStateLiveLabel.clearAnimation()
    }

    fun onAccountBlockedRequested(block: AccountBlockStateDetailed.Blocked) {
        startActivity(IntentUtils.getInstance().getAccountStatusIntent(this, block))
    }

    fun onEmailRequested(email: String) {
        startActivity(IntentUtils.getInstance().getEmailVerificationIntent(this, email))
    }

    /**
     * Sent for MainUiEvent.GoToSystemNotificationSetting: opens this app's notification settings.
     */
    fun onChatRequested() {
        startActivity(IntentUtils.getInstance().getAppNotificationSettingsIntent(this))
    }

    /**
     * Sent for MainUiEvent.OpenPlayStore: opens the app's store page.
     */
    fun onOpenSettingsRequested() {
        openAppStore()
    }

    fun onUrlRequested(url: String) {
        lifecycleScope.launch(block = HandleUrlAction(this, url))
    }

    fun onIntentActionTypeReceived(action: NavigationAction) {
        startActivity(IntentUtils.getInstance().toIntentWithParams(this, action).first)
    }

    /**
     * Opens the offerwall for the given user id, with COPPA mode off, as the charge dialog does.
     */
    fun onOfferwallUidReceived(uid: String) {
        val offerwall = TnkOfferwall(this)
        offerwall.setUserName(uid)
        offerwall.setCOPPA(false)
        TnkAdConfig.setPointEffectType(1)
        offerwall.startOfferwallActivity(this)
    }

    fun onUriOpenRequested(uri: Uri) {
        ExternalBrowserHelper.openExternalBrowser(this, uri)
    }

    // A dialog closed without a result (awaitResult gives null) reports the dialog's close value.
    fun onShowNoScreenshotWarningRequested(scope: CoroutineScope) {
        val dialog = NoScreenshotWarningDialog()
        dialog.show(supportFragmentManager, NoScreenshotWarningDialog.TAG)
        scope.launch { uiViewModel.onNoScreenshotWarningDialogDismissed(dialog.awaitResult() ?: false) }
    }

    fun onShowEmailVerificationRequested(scope: CoroutineScope) {
        val dialog = ConfirmDialogFragment.newInstanceFromResIds(
            context = this,
            titleResId = R.string.email_verification_required_dialog_title,
            bodyResId = R.string.email_verification_required_dialog_description,
            positiveResId = R.string.email_verification_required_dialog_verify_button,
            negativeResId = R.string.email_verification_required_dialog_cancel_button,
        )
        dialog.show(supportFragmentManager, ConfirmDialogFragment.TAG)
        scope.launch { uiViewModel.onEmailVerificationRequiredDialogDismissed(dialog.awaitResult() ?: ConfirmDialogResultType.CLOSE) }
    }

    fun onShowEventRequested(scope: CoroutineScope, event: CurrentEvent) {
        when (event) {
            is CurrentEvent.Event -> {
                val dialog = ImageEventDialog.newInstance(event)
                dialog.show(supportFragmentManager, ImageEventDialog.TAG)
                scope.launch { uiViewModel.onEventDialogDismissed(event, dialog.awaitResult() ?: AlertDialogResultType.CLOSE) }
            }
            is CurrentEvent.Notice -> {
                val dialog = WebViewNoticeDialog.newInstance(event)
                dialog.show(supportFragmentManager, WebViewNoticeDialog.TAG)
                scope.launch { uiViewModel.onNoticeDialogDismissed(dialog.awaitResult() ?: WebViewNoticeDialogResult.Close) }
            }
        }
    }

    fun onShowGetNotifiedRequested(scope: CoroutineScope) {
        val dialog = GetNotifiedDialog()
        dialog.show(supportFragmentManager, GetNotifiedDialog.TAG)
        scope.launch { uiViewModel.onGetNotifiedDialogDismissed(dialog.awaitResult() ?: AlertDialogResultType.CLOSE) }
    }

    fun onShowAppUpdateRecommendedRequested(scope: CoroutineScope) {
        val dialog = AppUpdateRecommendedDialog.showOnce(supportFragmentManager) ?: return
        scope.launch { uiViewModel.onAppUpdatedRecommendedDialogDismissed(dialog.awaitResult() ?: ConfirmDialogResultType.CLOSE) }
    }

    /**
     * An explore category is left pending: the explore screen selects it and consumes it.
     */
    private fun onReservedAction(action: MainActivityReservedAction) {
        when (action) {
            is MainActivityReservedAction.OpenChargeDialog -> {
                ChargeDialogFragment.newInstance().show(supportFragmentManager, ChargeDialogFragment.TAG)
                lifecycleScope.launch { mainViewModel.emitReservedAction(null) }
            }
            is MainActivityReservedAction.OpenExploreCategory -> selectTab(MainTab.EXPLORE)
            is MainActivityReservedAction.OpenExploreBucket -> {
                startActivity(IntentUtils.getInstance().getExploreCategoryShowMoreIntent(this, action.targetBucket))
                lifecycleScope.launch { mainViewModel.emitReservedAction(null) }
            }
            is MainActivityReservedAction.OPEN_NEW_STORE_PRODUCT -> {
                selectTab(MainTab.Store)
                lifecycleScope.launch { mainViewModel.emitReservedAction(null) }
            }
        }
    }
}
