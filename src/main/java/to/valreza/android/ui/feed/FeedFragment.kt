/*
 * Hosts the home feed screen, which has two RecyclerViews: the all-feed list and the
 * subscribed-feed list. Each list is driven by a CombinedAdapter that stacks section adapters
 * above a paged post list. onViewCreated wires the buttons and builds both adapter stacks, which
 * share one FeedListActiveMediaListWrapperAdapter. It also observes FeedViewModel, caching the uid, payment
 * method, heart balance and screening info in fields that later handlers read. Clicks reach the
 * view model as FeedUiIntent values, and its FeedUiEvent replies are collected in
 * initUiStateObserver and routed to navigation, dialogs, subscription checkout or heart payment.
 * The activity-result launchers are registered in onCreate, and the view binding exists only
 * between onCreateView and onDestroyView.
 */
package to.valreza.android.ui.feed

import analytics.LikeyInAppEventLogger
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentFeedBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import to.valreza.android.MainViewModel
import to.valreza.android.NavGraphDirections
import to.valreza.android.R
import to.valreza.android.model.ChargeCartItem
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.MembershipPlanSubscriptionRequiredData
import to.valreza.android.model.PaymentMethod
import to.valreza.android.model.PostEditorActivityInput
import to.valreza.android.model.PostEditorMode
import to.valreza.android.model.PostEvent
import to.valreza.android.model.PostLinkTypeMediaPlayerData
import to.valreza.android.model.PostPurchaseMethod
import to.valreza.android.model.PostPurchaseMethodSelectDialogData
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.model.SubscriptionCheckoutActivityInput
import to.valreza.android.model.SubscriptionCheckoutActivityResult
import to.valreza.android.model.SubscriptionCheckoutTarget
import to.valreza.android.model.SubscriptionReminder
import to.valreza.android.repo.FeedListType
import to.valreza.android.repo.PurchaseRepository
import to.valreza.android.ui.common.PermissionRequestLauncher
import to.valreza.android.ui.common.mediaSelector.MediaSelector
import to.valreza.android.ui.common.mediaSelector.MediaSelectorException
import to.valreza.android.ui.common.mediaSelector.MediaSelectorMode
import to.valreza.android.ui.common.mediaSelector.MediaSelection
import to.valreza.android.ui.common.mediaSelector.UnsupportedMediaTypeException
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.dialog.AlertBottomSheetDialogFragment
import to.valreza.android.ui.dialog.StoryMediaSelectorDialogFragment
import to.valreza.android.ui.dialog.birthday.BirthdayAnimationDialogFragment
import to.valreza.android.ui.feed.editor.PostEditorActivityResultContract
import to.valreza.android.ui.feed.feed.banners.FeedBannersAdapter
import to.valreza.android.ui.feed.live.FeedListActiveMediaListWrapperAdapter
import to.valreza.android.ui.model.dialog.OptionBottomDialogInput
import to.valreza.android.ui.model.dialog.StoryMediaSelectOption
import to.valreza.android.ui.model.main.MainTab
import to.valreza.android.ui.model.post.feed.FeedUiEvent
import to.valreza.android.ui.model.post.feed.FeedUiIntent
import to.valreza.android.ui.model.post.feed.FeedUiIntentListener
import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.ui.model.post.wall.PostListTarget
import to.valreza.android.ui.model.story.StoryViewerTarget
import to.valreza.android.ui.model.story.editor.StoryEditorMediaInput
import to.valreza.android.ui.subscription.checkout.SubscriptionCheckoutContract
import to.valreza.android.utils.CombinedAdapter
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaInAppEventPageIdParamValue
import to.valreza.android.utils.ValrezaInAppEventTracker
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaSnackbar
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.Log
import to.valreza.android.utils.ScreeningHelper
import to.valreza.android.utils.StatusBarUtils
import to.valreza.android.utils.isAppBarExpanded
import to.valreza.android.utils.createScope
import to.valreza.android.utils.onChanged
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.navigateSafe
import unnamed.UiText

/**
 * Hilt supplies the view models obtained below through activityViewModels and viewModels.
 */
@AndroidEntryPoint
class FeedFragment : FeedFragmentBase() {

    companion object {
        /**
         * Used as the log tag for every Log call in this fragment.
         */
        const val TAG = "Feed"
        /**
         * 7 × 24 × 3600 = 604800. Added to Instant.now() to set how long the email verification
         * section stays hidden after the user taps verify or close.
         */
        const val SEVEN_DAYS_IN_SECONDS: Long = 604800L
    }

    /**
     * Holds the view binding only while a view exists: it is assigned in onCreateView and set back
     * to null in onDestroyView. All access goes through the binding getter, which throws when this
     * is null.
     */
    private var _binding: FragmentFeedBinding? = null

    /**
     * Scoped to the activity, so the same instance is shared with other screens. Here it carries
     * UI error messages and the home-tab reselect event.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    internal val feedViewModel: FeedViewModel by viewModels()
    /**
     * The same object as feedViewModel, seen through the FeedUiIntentListener interface. It is
     * lazy so the view model is not fetched before the fragment first needs it.
     */
    private val intentListener: FeedUiIntentListener by lazy { feedViewModel }

    // launcher for the post editor
    private lateinit var postEditorLauncher: ActivityResultLauncher<PostEditorActivityInput>
    // launcher for subscription checkout
    private lateinit var checkoutLauncher: ActivityResultLauncher<SubscriptionCheckoutActivityInput>

    /**
     * Set from the uid of each authUser emission. Stays null until the first emission arrives.
     */
    private var currentUid: String? = null

    /**
     * Cached by the paymentMethod observer in onViewCreated and replaced on every emission.
     */
    private var paymentMethod: PaymentMethod? = null

    /**
     * Read by onClickSubscribeHandler and onCloseToExpirationClick. Null means no screening info
     * has been observed yet, which both handlers treat as the not-loaded case.
     */
    private var screeningInfo: ScreeningInfo? = null

    /**
     * Heart count from the latest wallet emission, compared against the post price in
     * proceedPayment. It starts at 0, so until the wallet emits, every priced post needs a charge
     * first.
     */
    private var heartBalance: Int = 0

    // Storyで、メディアを選択するための PermissionRequestLauncher 。
    private val createStoryPermissionRequestLauncher = PermissionRequestLauncher(this) {
        // Built as a field initializer, so it is created while the fragment is constructed, before
        // onCreate runs. Its callback opens the story media type dialog.
        openStoryMediaSelectorDialog()
    }


    /**
     * 選択したメディアのハンドリング
     */
    private val storyMediaSelectorLauncher = MediaSelector(this) { result ->
        when (result) {
            is MediaSelection.Selected.SelectedImages -> {
                // Only the first picked image is used; an empty list leaves the screen unchanged.
                // The photo picker is launched with a limit of 1 in openStoryMediaSelectorDialog.
                val image = result.mediaList.firstOrNull()
                if (image != null) {
                    openStoryEditorPage(StoryEditorMediaInput.Image(image.uri))
                }
            }
            is MediaSelection.Selected.SelectedVideos -> {
                // Only the first video is used, even though the video picker is launched without a
                // limit. An empty list does nothing.
                val video = result.mediaList.firstOrNull()
                if (video != null) {
                    openStoryEditorPage(StoryEditorMediaInput.Video(video.uri))
                }
            }
            is MediaSelection.Selected.SelectedAudios -> {
                // A story takes only images and videos, so audio is an unsupported media type.
                // The error goes through the activity-scoped message state. Its text is null when
                // the fragment has no context, for example when it is detached.
                mainViewModel.uiMessageEventState.sendUiMessageEvent(
                    DefaultUiStateMessageEvent.Error(
                        context?.let { context ->
                            UnsupportedMediaTypeException().getDisplayMessage(context)
                        }
                    )
                )
            }
            is MediaSelection.Failed -> {
                // Copies context into a local so the null check and the later use see the same
                // value. Only a MediaSelectorException provides display text; any other throwable
                // produces an Error with null text.
                val context = context
                mainViewModel.uiMessageEventState.sendUiMessageEvent(
                    DefaultUiStateMessageEvent.Error(
                        if (context != null && result.exception is MediaSelectorException) {
                            (result.exception as MediaSelectorException).getDisplayMessage(
                                context
                            )
                        } else null
                    )
                )
            }
            MediaSelection.Canceled -> {}
        }
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // AppBarLayout reports an offset of 0 when fully expanded and negative values as it
        // collapses. For example, -40 gives false and 0 gives true.
        val isExpanded = verticalOffset == 0
        intentListener.setAppBarLayoutExpanded(isExpanded)
    }

    // The list is scrolled to the top and the AppBarLayout is fully expanded
    private fun isListAtTop(list: RecyclerView): Boolean {
        // Both conditions must hold: canScrollVertically(-1) is false only when nothing lies above
        // the first visible item. A null binding makes the second check false, so the result is
        // false after the view is destroyed.
        return !list.canScrollVertically(-1) &&
            _binding?.appBarLayout?.isAppBarExpanded() == true
    }

    private fun openSearch() {
        findNavController().navigateSafe(FeedScreenDirections.toSearchHome())
    }

    private fun openLiveStreamPage(targetUid: String, liveId: String) {
        // Does nothing when the fragment has no context, instead of throwing like the
        // requireContext callers below.
        context?.let {
            it.startActivity(IntentUtils.getInstance().getLiveAgoraIntent(it, targetUid, liveId))
        }
    }

    private fun openPostDetailPage(postId: String) {
        startActivity(IntentUtils.getInstance().getPostDetailIntent(requireContext(), postId))
    }

    private fun openMediaPlayerPage(data: PostLinkTypeMediaPlayerData) {
        startActivity(
            IntentUtils.getInstance().getPostLinkTypeMediaPlayerIntent(requireContext(), data)
        )
    }

    private fun openPostListPage(targetUid: String, postListTab: PostListTab? = null) {
        findNavController().navigateSafe(
            FeedScreenDirections.toPost(PostListTarget(targetUid, postListTab))
        )
    }

    private fun openExplorePage() {
        findNavController().navigateSafe(FeedFragmentDirections.actionFeedToExplore())
    }

    private fun openStoryEditorPage(input: StoryEditorMediaInput) {
        findNavController().navigateSafe(NavGraphDirections.actionGlobalStoryEditor(input))
    }

    private fun openSubscriptionStoryPage(target: StoryViewerTarget) {
        findNavController().navigateSafe(
            FeedScreenDirections.toStoryViewer(target)
        )
    }

    /**
     * Launches [checkoutLauncher] with the targetUid and the optional membershipPlanId.
     */
    private fun launchSubscriptionCheckout(targetUid: String, membershipPlanId: String? = null) {
        // The result arrives in the callback set up by registerForSubscriptionCheckoutResult.
        // membershipPlanId stays null when the caller passes none.
        checkoutLauncher.launch(
            SubscriptionCheckoutActivityInput(
                SubscriptionCheckoutTarget(targetUid, membershipPlanId)
            )
        )
    }

    private fun openNotificationsPage() {
        startActivity(IntentUtils.getInstance().getAlarmListIntent(requireContext()))
    }

    /**
     * The order of feedAdapters sets the on-screen order of the sections: active media row,
     * banners, birthday reminder, email verification, subscription reminders, empty state,
     * recommendation header, recommendations, and then the paged posts last.
     */
    private fun initAllFeedListAdapter(activeMediaListAdapter: FeedListActiveMediaListWrapperAdapter) {
        val creatorBirthdayReminderAdapter =
            FeedListCreatorBirthdayReminderAdapter(viewLifecycleOwner, feedViewModel)

        val feedBannersAdapter = FeedBannersAdapter(
            viewLifecycleOwner,
        ) {
            // Banner clicks are forwarded unchanged as intents to the view model.
            feedViewModel.onIntent(it)
        }

        val subscriptionReminderAdapter = SubscriptionReminderAdapter(
            viewLifecycleOwner,
            feedViewModel,
            object : SubscriptionReminderListener {
                // Renewal goes through onCloseToExpirationClick, so it is subject to the same
                // processing guard and screening check as other checkouts.
                override fun onClickRenew(item: SubscriptionReminder.CloseToExpiration) {
                    onCloseToExpirationClick(item)
                }

                override fun onClickExpired(
                    item: SubscriptionReminder.Expired,
                    postListTab: PostListTab?
                ) {
                    openPostListPage(
                        targetUid = item.targetUid,
                        postListTab = postListTab
                    )
                }
            }
        )

        val emailVerificationAdapter = FeedEmailVerificationAdapter(
            viewLifecycleOwner,
            object : FeedEmailVerificationEventListener {
                override fun onVerifyClicked() {
                    // メールアプリを開く
                    feedViewModel.authUser.value?.email?.let {
                        // The mail app opens only if the signed-in user has an email. The hide
                        // steps below run either way.
                        startActivity(IntentUtils.getInstance().createMailAppIntent(requireContext(), it))
                    }
                    // Hides the section now and stores a hide-until time one week ahead. For
                    // example, a tap at time T hides it until T + 604800 seconds.
                    feedViewModel.setEmailVerificationVisible(false)
                    feedViewModel.setEmailVerificationCardHideUntil(
                        Instant.now().plusSeconds(SEVEN_DAYS_IN_SECONDS)
                    )
                }

                override fun onDismissClicked() {
                    feedViewModel.setEmailVerificationVisible(false)
                    feedViewModel.setEmailVerificationCardHideUntil(
                        Instant.now().plusSeconds(SEVEN_DAYS_IN_SECONDS)
                    )
                }
            }
        )

        // emptyStatusListener is a field declared further down the class. Field initializers run
        // at construction, so it is already set when onViewCreated calls this.
        val feedEmptyStatusAdapter =
            FeedListEmptyStatusAdapter(viewLifecycleOwner, feedViewModel, emptyStatusListener)

        val subsRecommendedListHeaderAdapter = FeedSubscriptionRecommendedListHeaderAdapter(viewLifecycleOwner)

        val subsRecommendedListAdapter = SubscriptionRecommendedListAdapter(
            viewLifecycleOwner,
            feedViewModel,
            object : SubscriptionRecommendedListener {
                override fun onTargetSelected(targetUid: String) {
                    openPostListPage(targetUid)
                }
            }
        )

        // feedViewModel is passed twice along with the shared feedPagedListEventListener. The
        // trailing lambda forwards post intents to onIntent.
        val allFeedPagedListAdapter = FeedAdapter(
            viewLifecycleOwner,
            feedViewModel,
            feedPagedListEventListener,
            feedViewModel
        ) {
            feedViewModel.onIntent(it)
        }

        val feedAdapters = listOf<RecyclerView.Adapter<*>>(
            activeMediaListAdapter,
            feedBannersAdapter,
            creatorBirthdayReminderAdapter,
            emailVerificationAdapter,
            subscriptionReminderAdapter,
            feedEmptyStatusAdapter,
            subsRecommendedListHeaderAdapter,
            subsRecommendedListAdapter,
            allFeedPagedListAdapter
        )

        // CombinedAdapter receives the list in the order above, which fixes the section order in
        // the all-feed RecyclerView.
        binding.allFeedList.adapter = CombinedAdapter(feedAdapters)

        binding.allFeedList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only finger-driven dragging sends OnFeedScroll. Flings settling and programmatic
                // scrolls such as scrollToPosition do not.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    feedViewModel.onIntent(FeedUiIntent.OnFeedScroll)
                }
            }
        })

        // Each LiveData observer is bound to viewLifecycleOwner, so it stops when the view is
        // destroyed and is added again when a new view is created.
        feedViewModel.subscriptionReminders.observe(viewLifecycleOwner) {
            subscriptionReminderAdapter.submitList(it)
        }

        feedViewModel.allFeedList.observe(viewLifecycleOwner) {
            allFeedPagedListAdapter.submitList(it)
        }

        feedViewModel.allFeedListStatus.observe(viewLifecycleOwner) {
            // The refresh spinner shows only while LOADING. The three empty-state sections are
            // visible only for SUCCESS_EMPTY, so LOADING or a non-empty success hides them.
            binding.allFeedSwipeLayout.isRefreshing = it == ListingStatus.LOADING
            val isAllFeedEmpty = it == ListingStatus.SUCCESS_EMPTY
            feedEmptyStatusAdapter.setEmptyStatusVisible(isAllFeedEmpty)
            subsRecommendedListHeaderAdapter.setHeaderVisible(isAllFeedEmpty)
            subsRecommendedListAdapter.setVisible(isAllFeedEmpty)
        }
        feedViewModel.recommendedListLive.observe(viewLifecycleOwner) {
            subsRecommendedListAdapter.submitList(it)
        }

        // repeatOnLifecycle(STARTED) starts the four collectors each time the view reaches STARTED
        // and cancels them on stop. Each collect runs in its own launch because collect suspends
        // and would otherwise block the ones after it.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    feedViewModel.feedBannersUiState.collect {
                        feedBannersAdapter.submitUiState(it)
                    }
                }
                launch {
                    feedViewModel.emailVerificationUiState.collect {
                        emailVerificationAdapter.submitUiState(it)
                    }
                }
                launch {
                    feedViewModel.creatorBirthdayReminderUiState.collect {
                        creatorBirthdayReminderAdapter.submitUiState(it)
                    }
                }
                launch {
                    feedViewModel.activeMediaListState.uiState.collect {
                        activeMediaListAdapter.submitUiState(it)
                    }
                }
            }
        }
    }

    private fun onAppBarListenerSetup() {
        // Uses the listener defined by onAppBarOffsetChanged, so the view model learns about every
        // expand and collapse change.
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener(
                ::onAppBarOffsetChanged
            )
        )
    }

    /**
     * The subscribed stack has fewer sections: no banners, reminders or email verification. Its
     * active media adapter is the same instance already placed in the all-feed stack.
     */
    private fun initSubscribedFeedListAdapter(activeLiveStreamAdapter: FeedListActiveMediaListWrapperAdapter) {
        val feedEmptyStatusAdapter =
            FeedListEmptyStatusAdapter(viewLifecycleOwner, feedViewModel, emptyStatusListener)
        val subsRecommendedListHeaderAdapter = FeedSubscriptionRecommendedListHeaderAdapter(viewLifecycleOwner)
        val subsRecommendedListAdapter = SubscriptionRecommendedListAdapter(
            viewLifecycleOwner,
            feedViewModel,
            object : SubscriptionRecommendedListener {
                override fun onTargetSelected(targetUid: String) {
                    // Logs a different event than the all-feed recommendation click, then opens
                    // the same profile page.
                    LikeyInAppEventLogger.getInstance().logSubscribedRecommendedProfileClick(targetUid)
                    openPostListPage(targetUid)
                }
            }
        )
        val subscribedFeedPagedListAdapter = FeedAdapter(
            viewLifecycleOwner,
            feedViewModel,
            feedPagedListEventListener,
            feedViewModel
        ) {
            feedViewModel.onIntent(it)
        }

        // Order on screen: active media, empty state, recommendation header, recommendations, and
        // the subscribed paged posts last.
        val feedAdapters = listOf<RecyclerView.Adapter<*>>(
            activeLiveStreamAdapter,
            feedEmptyStatusAdapter,
            subsRecommendedListHeaderAdapter,
            subsRecommendedListAdapter,
            subscribedFeedPagedListAdapter
        )

        binding.subscribedFeedList.adapter = CombinedAdapter(feedAdapters)

        binding.subscribedFeedList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    feedViewModel.onIntent(FeedUiIntent.OnFeedScroll)
                }
            }
        })

        feedViewModel.subscribedFeedList.observe(viewLifecycleOwner) {
            subscribedFeedPagedListAdapter.submitList(it)
        }
        // Same LOADING and SUCCESS_EMPTY rules as the all-feed list, applied to this list's own
        // spinner and sections.
        feedViewModel.subscribedFeedListStatus.observe(viewLifecycleOwner) {
            binding.subscribedFeedSwipeLayout.isRefreshing = it == ListingStatus.LOADING
            val isSubscribedFeedEmpty = it == ListingStatus.SUCCESS_EMPTY
            feedEmptyStatusAdapter.setEmptyStatusVisible(isSubscribedFeedEmpty)
            subsRecommendedListHeaderAdapter.setHeaderVisible(isSubscribedFeedEmpty)
            subsRecommendedListAdapter.setVisible(isSubscribedFeedEmpty)
        }
        // subsRecommendedList is also observed in initAllFeedListAdapter; each observer fills the
        // recommendation adapter of its own list.
        feedViewModel.recommendedListLive.observe(viewLifecycleOwner) {
            subsRecommendedListAdapter.submitList(it)
        }
    }

    private fun initTabReselectedEventListener() {
        // Fires when the user taps the home tab while it is already selected. A null selectedTab
        // throws into the catch block, where it is logged and reported instead of crashing the
        // screen.
        mainViewModel.getTabBadge(MainTab.HOME).observe(viewLifecycleOwner) {
            try {
                val selectedTab = feedViewModel.selectedTab.value
                    ?: throw IllegalStateException("invalid selectedTab")
                val feedList = when (selectedTab) {
                    FeedTab.ALL -> {
                        binding.allFeedList
                    }
                    FeedTab.SUBSCRIPTION -> {
                        binding.subscribedFeedList
                    }
                }

                // The first reselect on a scrolled list goes back to the top. A reselect while
                // already at the top refreshes the selected feed instead.
                if (isListAtTop(feedList)) {
                    feedViewModel.refreshSelectedFeed()
                } else {
                    // Expands the app bar before jumping to position 0, so the next reselect
                    // passes isListAtTop and refreshes.
                    binding.appBarLayout.setExpanded(true)
                    feedList.scrollToPosition(0)
                }
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "onTabReselected failed", e)
                ValrezaSentry.capture(e)
            }
        }
    }

    /**
     * A single listener shared by both FeedPagedListAdapter instances, so post clicks act the same
     * way on either tab.
     */
    private val feedPagedListEventListener = object : PostFeedActionListener {
        override fun onDismiss() {
            showPostUnlockGuideOnComment()
        }

        override fun openPost(postId: String) {
            openPostDetailPage(postId)
        }

        override fun openProfile(targetUid: String) {
            openPostListPage(
                targetUid = targetUid
            )
        }

        override fun onConfirm() {
            showPostUnlockGuideOnLike()
        }

        override fun openMediaPlayer(data: PostLinkTypeMediaPlayerData) {
            openMediaPlayerPage(data)
        }

        override fun openAuthorPost(authorUid: String, postId: String) {
            // The certify request goes to the view model first. The click is then logged in a
            // separate coroutine from createScope().
            feedViewModel.sendClickPostCtaVerificationMixpanelEvent(authorUid, postId)
            createScope().valrezaLaunch {
                LikeyInAppEventLogger.getInstance().logCertifyClick(authorUid)
            }
        }

        override fun onRefresh() {
            this@FeedFragment.onRefresh()
        }

        fun onClickNotification() {
            openNotificationsPage()
        }

        override fun openChat(targetUid: String) {
            LikeyInAppEventLogger.getInstance().logRecommendedProfileClick(targetUid)
            openPostListPage(targetUid)
        }
    }

    /**
     * Shared by both FeedEmptyStatusAdapter instances. It opens the post editor in create mode.
     */
    private val emptyStatusListener = object : ActionCallback {
        override fun onAction() {
            Log.info(TAG, "writePostButton in emptyStatusItem clicked")
            onClickWritePostButtonHandler()
        }
    }

    /**
     * 閲覧可否を確認し、launchSubscriptionCheckout()を呼び出します。
     *
     * @param data サブスクリプションのターゲットと、選択されたプランID。
     * @param fallbackMessage サブスクリプションが許可されない場合に表示するメッセージ。
     */
    internal fun onClickSubscribeHandler(
        data: MembershipPlanSubscriptionRequiredData,
        fallbackMessage: String? = null
    ) {
        // The processing flag stored in the view model makes a second call return at once while
        // one is in progress. The flag is cleared in finally, so an exception cannot leave it set.
        if (feedViewModel.processing) {
            Log.debug(TAG, "isSubscriptionProcessing, ${feedViewModel.processing}")
            return
        }
        feedViewModel.setProcessingStatus(true)
        try {
            val isAuthentic = screeningInfo?.isAuthentic
            // Three-way check: true opens checkout; false shows the not-allowed message with
            // fallbackMessage; null (screening info not yet observed, or the field is null) shows
            // the not-loaded message.
            when (isAuthentic) {
                true -> {
                    launchSubscriptionCheckout(
                        targetUid = data.targetUid,
                        membershipPlanId = data.selectedMembershipPlanId
                    )
                }
                false -> {
                    Log.warn(TAG, "subscription not allowed")
                    ScreeningHelper.showNotAllowed(fallbackMessage)
                }
                else -> {
                    Log.warn(TAG, "info not loaded, isAuthentic: $isAuthentic")
                    ScreeningHelper.showNotLoaded()
                }
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "onClickSubscribeHandler failed", e)
            ValrezaSentry.capture(e)
        } finally {
            feedViewModel.setProcessingStatus(false)
        }
    }

    /**
     * Opens the checkout for a [SubscriptionReminder.CloseToExpiration] item.
     */
    private fun onCloseToExpirationClick(item: SubscriptionReminder.CloseToExpiration) {
        // Same guard and three-way check as onClickSubscribeHandler, but the false and null cases
        // only log and show nothing to the user.
        if (feedViewModel.processing) {
            Log.debug(TAG, "isSubscriptionProcessing, ${feedViewModel.processing}")
            return
        }
        feedViewModel.setProcessingStatus(true)
        val isAuthentic = screeningInfo?.isAuthentic
        when (isAuthentic) {
            true -> {
                launchSubscriptionCheckout(
                    targetUid = item.targetUid,
                    membershipPlanId = item.membershipPlanId
                )
            }
            false -> {
                Log.warn(TAG, "subscription not allowed")
            }
            else -> {
                Log.warn(TAG, "info not loaded, isAuthentic: $isAuthentic")
            }
        }
        // Cleared on the normal path once the checkout launch or the log call returns.
        feedViewModel.setProcessingStatus(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logged each time a view is created, including when the user returns to this fragment
        // with a new view.
        LikeyInAppEventLogger.getInstance().logFeedView()

        binding.settingButton.setOnClickListener {
            openSettingPage()
        }
        binding.allFeedSwipeLayout.setOnRefreshListener { onRefresh() }
        binding.subscribedFeedSwipeLayout.setOnRefreshListener { onRefreshSubscribed() }
        binding.writePostButton.setOnClickListener { onFloatingWritePostClick(it) }

        binding.newPostNotice.setOnClickListener { onRefreshClick() }

        binding.toolBarNotificationButton.setOnClickListener {
            onInboxClick()
        }

        // A single instance is passed to both init methods, so both lists show the same active
        // media row.
        val activeMediaListAdapter = FeedListActiveMediaListWrapperAdapter(
            viewLifecycleOwner,
            feedViewModel.activeMediaListState
        )

        initAllFeedListAdapter(activeMediaListAdapter)

        initSubscribedFeedListAdapter(activeMediaListAdapter)

        initTabReselectedEventListener()

        feedViewModel.authUser.observe(viewLifecycleOwner) {
            currentUid = it.uid
        }
        // Each forceToRefreshFeedListing emission triggers a refreshFeedListing call without
        // arguments.
        feedViewModel.forceToRefreshFeedListing.observe(viewLifecycleOwner) {
            Log.debug(TAG, "forceToRefreshFeedListing observed")
            feedViewModel.refresh()
        }

        binding.allFeedTab.setOnClickListener { onAllTabClick() }
        binding.subscriptionFeedTab.setOnClickListener { onSubscriptionTabClick() }

        feedViewModel.paymentMethod.observe(viewLifecycleOwner) {
            paymentMethod = it
        }
        // Keeps heartBalance in step with the wallet. proceedPayment relies on this to end its
        // charge loop.
        feedViewModel.wallet.observe(viewLifecycleOwner) {
            heartBalance = it.hearts
        }
        feedViewModel.screeningInfo.observe(viewLifecycleOwner) {
            screeningInfo = it
        }
        feedViewModel.uiEventNotice.observe(viewLifecycleOwner) {
        }
        feedViewModel.postEvent.observe(viewLifecycleOwner) {
            // Only PAY_POST_PURCHASED shows a snackbar; all other post events are ignored here.
            if (it == PostEvent.PAY_POST_PURCHASED) {
                ValrezaSnackbar.make(
                    binding.root,
                    getString(R.string.text_purchase_pay_post_success)
                ).show()
            }
        }
        feedViewModel.selectedTab.onChanged().observe(viewLifecycleOwner) {
        }

        onAppBarListenerSetup()

        // Sets up the FeedUiEvent collector, which dispatches all view-model-driven navigation and
        // dialogs.
        initUiStateObserver()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the light status bar is applied again whenever the fragment
        // becomes visible after another screen.
        activity?.window?.let {
            StatusBarUtils.setLightStatusBar(it, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the feed listing with the true flag each time the fragment resumes, then
        // reports OnResume to the view model.
        feedViewModel.refresh(true)
        intentListener.onIntent(FeedUiIntent.OnResume)
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUiState(this@FeedFragment)
                // Events are handled only while the view is at least STARTED. The else branch
                // ignores any event type this fragment does not act on.
                feedViewModel.uiEvent.collect { event ->
                    when (event) {
                        is FeedUiEvent.GoToSearchHome -> openSearch()

                        is FeedUiEvent.GoToQuareLinHome -> findNavController().navigateSafe(FeedScreenDirections.toQuareLin())

                        is FeedUiEvent.OpenLiveStream -> {
                            openLiveStreamPage(event.targetUid, event.liveId)
                        }

                        is FeedUiEvent.OpenExplore -> openExplorePage()

                        is FeedUiEvent.OpenStoryViewer -> {
                            openSubscriptionStoryPage(event.target)
                        }

                        is FeedUiEvent.OpenPostEditor -> {
                            launchPostEditorPage(event.mode)
                        }

                        // The story's media come from the gallery picker: it asks to read images
                        // and videos first, then the media type dialog opens.
                        is FeedUiEvent.GoToStoryEditor -> startStoryCreation()

                        is FeedUiEvent.Pay -> {
                            onClickPayHandler(event.postId, event.authorUid, event.paymentMethod)
                        }

                        is FeedUiEvent.PayOrSubscribe -> {
                            onClickPayOrSubscribeHandler(
                                event.postId,
                                event.authorUid,
                                event.subscriptionMethod,
                                event.paymentMethod
                            )
                        }

                        is FeedUiEvent.Subscribe -> {
                            onClickSubscribeHandler(event.data, event.fallbackMessage)
                        }

                        is FeedUiEvent.OpenLink -> openLinkPage(event.link)

                        is FeedUiEvent.ShowBirthdayAnimation -> {
                            showBirthdayAnimation(event.message)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /** Also called by MainActivity for the create sheet's story choice. */
    internal fun startStoryCreation() {
        createStoryPermissionRequestLauncher.launchPermissions(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        )
    }

    private fun openStoryMediaSelectorDialog() {
        // Runs in the fragment's lifecycleScope rather than the view's. If show returns null,
        // awaitResult is skipped, item is null and nothing is launched.
        lifecycleScope.valrezaLaunch {
            val item = StoryMediaSelectorDialogFragment.show(
                parentFragmentManager,
                OptionBottomDialogInput(
                    UiText.Resource(R.string.story_editor_media_selector_dialog_title),
                    listOf(
                        StoryMediaSelectOption.Photo(R.string.photo, R.drawable.ic_photo),
                        StoryMediaSelectOption.Video(R.string.video, R.drawable.ic_play_arrow)
                    )
                )
            )?.awaitResult()

            when (item) {
                is StoryMediaSelectOption.Photo -> {
                    // A photo pick is limited to one item, matching the single-image handling in
                    // storyMediaSelectorLauncher.
                    storyMediaSelectorLauncher.launch(MediaSelectorMode.IMAGE, 1)
                }

                is StoryMediaSelectOption.Video -> {
                    storyMediaSelectorLauncher.launch(MediaSelectorMode.VIDEO)
                }

                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both launchers are registered in onCreate, before the fragment reaches STARTED, which
        // registerForActivityResult requires. Launching either one before this runs would throw,
        // because they are lateinit.
        registerPostEditorLauncher()
        registerForSubscriptionCheckoutResult()
    }

    private fun launchPostEditorPage(mode: PostEditorMode) {
        postEditorLauncher.launch(PostEditorActivityInput(mode))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the FragmentManager attaches the returned root.
        val feedBinding = FragmentFeedBinding.inflate(inflater)
        // Lets binding expressions observe LiveData against the view lifecycle. Both the view
        // model and the intent listener are feedViewModel.
        feedBinding.setLifecycleOwner(viewLifecycleOwner)
        feedBinding.setViewModel(feedViewModel)
        feedBinding.setUiIntentListener(feedViewModel)
        _binding = feedBinding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Scroll listeners are removed while the binding is still set. After _binding becomes
        // null, any access to binding throws.
        binding.allFeedList.clearOnScrollListeners()
        binding.subscribedFeedList.clearOnScrollListeners()
        _binding = null
    }

    private fun onRefresh() {
        // Refreshes only the all-feed list and also reports OnRefreshOnAllFeed. The subscribed
        // swipe refresh in onRefreshSubscribed sends no intent.
        feedViewModel.refresh(refreshFeedListTypes = listOf(FeedListType.ALL))
        intentListener.onIntent(FeedUiIntent.OnRefreshOnAllFeed)
    }

    private fun onFloatingWritePostClick(view: View) {
        Log.info(TAG, "floatingWritePostButton clicked")
        // ALL logs the FEED page id. Any other value, including a null tab, logs FEED_SUBS.
        val pageId = if (feedViewModel.selectedTab.value == FeedTab.ALL) {
            ValrezaInAppEventPageIdParamValue.FEED
        } else {
            ValrezaInAppEventPageIdParamValue.FEED_SUBS
        }
        ValrezaInAppEventTracker.logWritePostButtonClick { setPageId(pageId) }
        onClickWritePostButtonHandler()
    }

    private fun onRefreshClick() {
        // Does nothing when no tab is selected. Otherwise only the list for the selected tab is
        // refreshed.
        val selectedTab = feedViewModel.selectedTab.value ?: return
        val listType = when (selectedTab) {
            FeedTab.ALL -> FeedListType.ALL
            FeedTab.SUBSCRIPTION -> FeedListType.SUBSCRIPTION
        }
        feedViewModel.refresh(refreshFeedListTypes = listOf(listType))
    }

    private fun onAllTabClick() {
        feedViewModel.setTab(FeedTab.ALL)
    }

    private fun onSubscriptionTabClick() {
        // Two events are logged before the tab switch: the tab click and the subscription feed
        // view.
        LikeyInAppEventLogger.getInstance().logSubscriptionTabClick()
        LikeyInAppEventLogger.getInstance().logSubscriptionFeedView()
        feedViewModel.setTab(FeedTab.SUBSCRIPTION)
    }

    private fun openSettingPage() {
        // Returns without logging when the fragment has no context.
        val context = context ?: return
        LikeyInAppEventLogger.getInstance().logSettingButtonClick()
        startActivity(IntentUtils.getInstance().getSettingIntent(context))
    }

    private fun onInboxClick() {
        LikeyInAppEventLogger.getInstance().logInboxButtonClick()
        startActivity(IntentUtils.getInstance().getAlarmListIntent(requireContext()))
    }

    private fun onRefreshSubscribed() {
        feedViewModel.refresh(refreshFeedListTypes = listOf(FeedListType.SUBSCRIPTION))
    }

    private fun registerForSubscriptionCheckoutResult() {
        checkoutLauncher = registerForActivityResult(
            SubscriptionCheckoutContract()
        ) { result: SubscriptionCheckoutActivityResult? ->
            Log.debug(TAG, "subscriptionCheckoutActivityResult, result: $result")
            // A null result is logged and ignored. Only a successful result changes anything.
            if (result == null) {
                Log.error(TAG, "invalid subscriptionCheckoutActivityResult")
                return@registerForActivityResult
            }

            if (result.isSuccessful) {
                val target = result.target
                // onSubscriptionCompleted is called only when a plan id is present. The feed is
                // refreshed after any successful checkout.
                if (target.membershipPlanId != null) {
                    feedViewModel.hideSubscriptionReminderBySubscriptionInfo(
                        target.targetUid,
                        target.membershipPlanId
                    )
                }

                feedViewModel.refresh()
            }
        }
    }

    private fun registerPostEditorLauncher() {
        // The result callback is empty, so the editor's outcome is not handled here; the launcher
        // only starts the editor.
        postEditorLauncher = registerForActivityResult(
            PostEditorActivityResultContract()
        ) {
        }
    }

    private fun showBirthdayAnimation(text: String) {
        lifecycleScope.valrezaLaunch {
            // Uses the activity's fragment manager. If show returns null, the coroutine ends;
            // otherwise it suspends until the dialog produces a result.
            val dialog = BirthdayAnimationDialogFragment.show(
                requireActivity().supportFragmentManager,
                text
            ) ?: return@valrezaLaunch

            if (dialog.awaitResult() != null) {
                Log.debug(TAG, "BirthdayAnimationDialogFragment dismissed")
            }
        }
    }

    internal fun onClickPayHandler(
        postId: String,
        authorUid: String,
        paymentMethod: PostPurchaseMethod.Payment
    ) {
        // Tied to the view lifecycle, so destroying the view while the dialog is open cancels the
        // coroutine before any payment. Any result other than ACCEPT, including null when show
        // returns null, stops here.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch(Dispatchers.IO) {
            val type = PostPurchaseConfirmDialogFragment.show(
                requireActivity().supportFragmentManager,
                paymentMethod.price,
                authorUid
            )?.awaitResult()
            if (type != ConfirmDialogResultType.ACCEPT) {
                return@valrezaLaunch
            }
            // proceedPayment uses requireActivity and getString and reads heartBalance, which
            // main-thread observers write, so it runs on Dispatchers.Main.
            withContext(Dispatchers.Main) {
                proceedPayment(postId, paymentMethod)
            }
        }
    }

    internal fun onClickPayOrSubscribeHandler(
        postId: String,
        authorUid: String,
        subscriptionMethod: PostPurchaseMethod.Subscription,
        paymentMethod: PostPurchaseMethod.Payment
    ) {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch(Dispatchers.IO) {
            val dialog = PostPurchaseMethodSelectDialogFragment.showDialog(
                requireActivity().supportFragmentManager,
                PostPurchaseMethodSelectDialogData(postId, authorUid, subscriptionMethod, paymentMethod)
            ) ?: return@valrezaLaunch

            // A Subscription choice becomes Post subscription data from the plan's uid and id. A
            // Payment choice goes to proceedPayment. A null or other result does nothing.
            when (val method = dialog.awaitResult()) {
                is PostPurchaseMethod.Subscription -> {
                    onClickSubscribeHandler(
                        MembershipPlanSubscriptionRequiredData.Post(
                            method.membershipPlan.uid,
                            method.membershipPlan.id
                        )
                    )
                }
                is PostPurchaseMethod.Payment -> {
                    withContext(Dispatchers.Main) {
                        proceedPayment(postId, method)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Called from the floating button and the empty-state button; both always open the editor in
     * create mode.
     */
    private fun onClickWritePostButtonHandler() {
        Log.info(TAG, "onClickWritePostButtonHandler, launch PostEditorActivity, mode: create")
        postEditorLauncher.launch(PostEditorActivityInput(PostEditorMode.Create))
    }

    private fun openLinkPage(link: String) {
        startActivity(IntentUtils.getInstance().getUrlViewIntent(link))
    }

    // Charges hearts until the balance covers the price, then purchases the post
    internal suspend fun proceedPayment(
        postId: String,
        paymentMethod: PostPurchaseMethod.Payment
    ) {
        // Each pass charges a cart priced at the post price. The loop ends once heartBalance
        // reaches the price, or returns without buying when charge reports false. Example: price
        // 30 with balance 10 starts a charge, while price 30 with balance 30 goes straight to
        // purchasePost.
        while (heartBalance < paymentMethod.price) {
            val charged = PurchaseRepository.getInstance().onNotEnoughHearts(
                requireActivity(),
                true,
                cartItem = ChargeCartItem(
                    name = getString(R.string.text_pay_post),
                    price = paymentMethod.price
                )
            )
            if (!charged) {
                return
            }
        }
        // Reached only once the cached balance is at least the price.
        feedViewModel.purchasePayPost(postId)
    }

    private fun showPostUnlockGuideOnComment() {
        // Each guide dialog uses its own fragment tag, so the comment guide and the like guide are
        // told apart in the fragment manager.
        AlertBottomSheetDialogFragment.newInstance(
            getString(R.string.post_unlock_guide_title),
            getString(R.string.post_unlock_guide_on_comment_desc)
        )
            .show(
                requireActivity().supportFragmentManager, "postUnlockGuideOnCommentFromFeed"
            )
    }

    private fun showPostUnlockGuideOnLike() {
        AlertBottomSheetDialogFragment.newInstance(
            getString(R.string.post_unlock_guide_title),
            getString(R.string.post_unlock_guide_on_like_desc)
        )
            .show(
                requireActivity().supportFragmentManager,
                "postUnlockGuideOnLikeFromFeed"
            )
    }

    /**
     * View binding to be used throughout the fragment
     */
    private val binding: FragmentFeedBinding get() = _binding!!
}
