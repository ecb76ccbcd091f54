/*
 * Shows one creator's wall as a scrolling list of profile, extra-data, empty-state,
 * membership-plan, store and post sections, all rendered by one RecyclerView fed from
 * PostListViewModel. The view model exposes LiveData and a UI-state flow, and the fragment
 * observes them to resubmit lists, refresh adapters and drive the header, refresh spinner and
 * decorations. User actions go back to the view model as calls or PostListUiIntent values, or open
 * dialogs, activities and nav destinations. Activity-result launchers are registered in onCreate,
 * and a successful editor or checkout result refreshes the list. Several suspending flows await a
 * dialog result before acting.
 */
package to.valreza.android.ui.feed

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import analytics.AnalyticsTracker
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.text.HtmlCompat
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import app.databinding.PostListBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pin.PinPostConfirmDialog
import pin.UnpinConfirmDialog
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.data.model.gift.ReceivedBirthdayGiftDialogResult
import to.valreza.android.data.model.gift.SendBirthdayGiftDialogResult
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.AdditionalDataInputActivityTarget
import to.valreza.android.model.ChargeCartItem
import to.valreza.android.model.ChatRoomReservedAction
import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.MembershipPlanSubscriptionRequiredData
import to.valreza.android.model.PostActivityTarget
import to.valreza.android.model.PostDetailFrom
import to.valreza.android.model.PostEditorActivityInput
import to.valreza.android.model.PostEditorMode
import to.valreza.android.model.PostLinkTypeMediaPlayerData
import to.valreza.android.model.PostListReservedAction
import to.valreza.android.model.PostPurchaseMethod
import to.valreza.android.model.PostPurchaseMethodSelectDialogData
import to.valreza.android.model.Profile
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.model.SubscriptionCheckoutActivityInput
import to.valreza.android.model.SubscriptionCheckoutTarget
import to.valreza.android.model.initDefaultUiMessageEventHandler
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.PurchaseRepository
import to.valreza.android.ui.component.profileImage.ProfileImage
import to.valreza.android.ui.component.profileImage.ProfileImageSize
import to.valreza.android.ui.dialog.AlertBottomSheetDialogFragment
import to.valreza.android.ui.dialog.BlockConfirmBottomSheetDialogFragment
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.dialog.UnblockConfirmBottomSheetDialogFragment
import to.valreza.android.ui.dialog.birthday.BirthdayAnimationDialogFragment
import to.valreza.android.ui.dialog.birthday.ReceivedBirthdayGiftDialogFragment
import to.valreza.android.ui.dialog.birthday.SendBirthdayGiftDialogFragment
import to.valreza.android.ui.dialog.report.ReportDialog
import to.valreza.android.ui.feed.editor.PostEditorActivityResultContract
import to.valreza.android.ui.feed.wall.postList.PostListAdapter
import to.valreza.android.ui.feed.wall.postList.PostListEventListener
import to.valreza.android.ui.feed.wall.postList.PostListItemDecoration
import to.valreza.android.ui.feed.wall.storeList.StoreListAdapter
import to.valreza.android.ui.feed.wall.storeList.StoreListDecoration
import to.valreza.android.ui.model.dialog.ReportViolationTypeListItem
import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.ui.model.post.wall.PostListTarget
import to.valreza.android.ui.model.post.wall.PostListUiIntent
import to.valreza.android.ui.model.post.wall.WallToolbarOptionMenuItem
import to.valreza.android.ui.model.story.StoryViewerTarget
import to.valreza.android.ui.myPage.ShareLinkDialogFragment
import to.valreza.android.ui.myPage.ShareLinkDialogResultType
import to.valreza.android.ui.post.wall.WallToolbarOptionPopupMenu
import to.valreza.android.ui.subscription.checkout.SubscriptionCheckoutContract
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.GroupedListAdapter
import to.valreza.android.utils.SnackBarView
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaPopupMenu
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.Log
import to.valreza.android.utils.SnackBarData
import to.valreza.android.utils.SnackBarDuration
import to.valreza.android.utils.SystemUiHelper
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.getTag
import to.valreza.android.utils.navigateSafe
import to.valreza.android.utils.onChanged

/**
 * Fragment behind the wall screen; target comes from the nav arguments, and binding exists only
 * between onCreateView and onDestroyView, so requireBinding throws outside that window.
 */
@dagger.hilt.android.AndroidEntryPoint
class PostListFragment : InjectableFragment() {
    /**
     * Cleared in onDestroyView so the fragment holds no views after its view is gone; code that
     * may run later reads binding?. rather than requireBinding.
     */
    internal var binding: PostListBinding? = null
    private val requireBinding: PostListBinding get() = binding!!

    private val navArgs: PostListFragmentArgs by navArgs()
    internal val viewModel: PostListViewModel by viewModels()
    internal lateinit var target: PostListTarget
    /**
     * Both launchers must be assigned in onCreate, because registerForActivityResult has to be
     * called before the fragment reaches the STARTED state.
     */
    private lateinit var postEditorLauncher: ActivityResultLauncher<PostEditorActivityInput>
    private lateinit var checkoutLauncher: ActivityResultLauncher<SubscriptionCheckoutActivityInput>

    /**
     * Filled from viewModel.isMyWall, not from a live-status source; onGoLiveClick proceeds only
     * when the last value seen was true, and null means nothing arrived yet.
     */
    private var isLive: Boolean? = null
    /**
     * Last screening info seen; onClickSubscribeHandler treats null as not loaded yet and refuses
     * to open checkout.
     */
    private var screeningInfo: ScreeningInfo? = null
    /**
     * Heart balance cached from the wallet observer; proceedPayment compares it with the post
     * price, and it stays 0 until the first wallet value arrives.
     */
    private var hearts: Int = 0
    private var postListDecoration: PostListItemDecoration? = null

    /**
     * Makes the target's reserved action run at most once; it is saved in onSaveInstanceState and
     * restored in onCreate, so neither a recreated view nor a recreated fragment repeats it.
     */
    private var reservedActionHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        target = navArgs.target
        // The wall's first load (profile, counts, follow state); the saved flag keeps it to one run.
        if (!viewModel.isFirstLoadDone) viewModel.initialize()

        // A null bundle means a first creation, so the flag keeps its false default.
        savedInstanceState?.let {
            reservedActionHandled = it.getBoolean(IS_HANDLED_KEY, false)
        }
        registerForPostEditorResult()
        registerForSubscriptionCheckoutResult()

        // Runs once per fragment creation, not once per view, because onCreate is not repeated
        // when only the view is rebuilt.
        trackEnterBrinoVik()

        if (activity != null) {
            view?.setPadding(0, 0, 0, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding receives the view lifecycle owner so data-bound LiveData stops updating with
        // the view, and it receives uiState and viewModel for the layout expressions.
        binding = PostListBinding.inflate(inflater).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.uiState = viewModel.uiState
            it.viewModel = viewModel
        }
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The decoration is built against this view's context, so it is dropped with the view and
        // rebuilt in initAdapter.
        postListDecoration = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the transparent status bar is restored after any screen that
        // changed it.
        val window = requireActivity().window
        SystemUiHelper.setStatusBarColor(window, android.R.color.transparent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(IS_HANDLED_KEY, reservedActionHandled)
    }

    /**
     * Wires the clicks and observers in a fixed order, ending with handleReservedAction, so the
     * reserved action runs after the adapters and observers exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.backButton.setOnClickListener {

            onBackClick(it)
        }
        // The more button opens the toolbar option menu through onProfileImageClick, and the share
        // button below opens the share-link dialog through onProfileClick.
        requireBinding.moreButton.setOnClickListener { onProfileImageClick(it) }
        requireBinding.swipeLayout.setOnRefreshListener { refreshPostList() }
        requireBinding.shareButton.setOnClickListener {

            onProfileClick(it)
        }
        viewModel.wallet.observe(viewLifecycleOwner) { hearts = it.hearts }
        // Observing message with an empty body keeps the LiveData active while the view is alive;
        // nothing is shown from its values.
        viewModel.message.observe(viewLifecycleOwner) { }

        requireBinding.liveButton.setOnClickListener { onLiveButtonClick(it) }
        viewModel.isOwner.observe(viewLifecycleOwner) { isLive = it }
        viewModel.screeningInfo.observe(viewLifecycleOwner) { screeningInfo = it }
        requireBinding.liveCastButton.setOnClickListener { onGoLiveClick(it) }

        initCollapsingToolbar()

        initUiStateObserver()
        // Side effects (dialogs, viewers, gifts) and unlock events the view model emits.
        observeUiState(viewLifecycleOwner.lifecycleScope)

        // The lambda marks the current message event handled, so the view model can clear it and
        // it is not shown again.
        initDefaultUiMessageEventHandler(viewModel.uiMessageEvent) {
            viewModel.setMessageEventHandled()
        }

        initAdapter()

        initForceToRefreshPostListingEventListener()
        handleReservedAction()
    }

    /**
     * With no reserved action, or with the flag already set, nothing happens; the flag is set
     * before acting, so an action of any other type is also consumed without effect.
     */
    private fun handleReservedAction() {
        target.reservedAction?.let { reservedAction ->
            if (!reservedActionHandled) {
                reservedActionHandled = true
                if (reservedAction is PostListReservedAction.OpenStoreProductDetail) {
                    viewModel.openAuthBridgedStoreProductDetail(reservedAction.productId)
                }
            }
        }
    }

    /**
     * Builds one adapter per wall section, joins them in a single GroupedListAdapter over a
     * two-span grid, and wires each section's refresh to the view-model LiveData it depends on.
     */
    private fun initAdapter() {
        val profileAdapter = PostListProfileAdapter(
            this,
            viewModel,
            object : PostListProfileListener {
                override fun onClickGoToAlbum() {
                    viewLifecycleOwner.lifecycleScope.valrezaLaunch {
                        GoToAlbumAction(this@PostListFragment)()
                    }
                }

                // The intent is dispatched at once, while follow() runs in a coroutine tied to the
                // view lifecycle, so it is cancelled if the view is destroyed first.
                override fun onClickFollow() {
                    viewModel.dispatchIntent(PostListUiIntent.OnClickFollow)
                    viewLifecycleOwner.lifecycleScope.valrezaLaunch {
                        viewModel.followUser()
                    }
                }

                override fun onClickGoToChat(isMisaTo: Boolean) {
                    AnalyticsTracker.getInstance().trackCreatorFollowState(
                        target.uid,
                        isSexualCeleb = viewModel.profile.value?.isSexualCeleb,
                        utmMedium = viewModel.authUser.value?.utmMedium,
                        userType = if (ValrezaRepository.getInstance().isCeleb.value == true
                        ) MixpanelEvent.UserType.CELEB else MixpanelEvent.UserType.FAN
                    )
                    viewLifecycleOwner.lifecycleScope.valrezaLaunch {
                        GoToChatAction(this@PostListFragment, isMisaTo)()
                    }
                }

                override fun onClickGoToFanRank() {
                    viewLifecycleOwner.lifecycleScope.valrezaLaunch {
                        GoToFanRankAction(this@PostListFragment)()
                    }
                }

                override fun onClickUnfollow() {
                    viewLifecycleOwner.lifecycleScope.valrezaLaunch {
                        viewModel.unfollowUser()
                    }
                }

                override fun onShareClick() = onProfileClick(requireView())

                override fun onMoreClick() = onProfileImageClick(requireView())
            }
        )
        val additionalDataAdapter = PostListAdditionalDataInputAdapter(
            this,
            viewModel,
            object : PostListAdditionalDataInputListener {
                override fun onDataInputAction() {
                    // A null type list becomes an empty list, so the input screen is opened with
                    // no data types rather than not opened.
                    val typeList = viewModel.membershipPlanAdditionalDataTypeSet.value.orEmpty()
                        .map { it.id }

                    startActivity(
                        IntentUtils.getInstance().getAdditionalDataInputIntent(
                            requireContext(),
                            AdditionalDataInputActivityTarget(
                                targetUid = target.uid,
                                dataTypeIds = typeList,
                            )
                        )
                    )
                }
            },
        )
        val emptyStatusAdapter = PostListEmptyStatusAdapter(
            this,
            viewModel,
            object : PostListEmptyStatusListener {
                override fun onPrimaryAction() {
                    Log.info(getTag(), "writePostButton in emptyStatusItem clicked")
                    onClickWritePostButtonHandler()
                }
            },
        )
        val ownerPlansAdapter =
            PostListMembershipPlanListOwnerAdapter(
                this,
                viewModel,
                object : PostListMembershipPlanListOwnerEventListener {
                    override fun onItemClicked(id: String) {
                        viewModel.expandPost(id)
                    }

                    override fun onItemTitleClicked(id: String, title: String) {
                        findNavController().navigateSafe(FeedDirections.actionSubscriberListByPlanPost(id, title))
                    }
                },
            )
        val userPlansAdapter =
            PostListMembershipPlanListUserAdapter(this, viewModel, object : PostMediaEventListener {
                override fun onItemSelected(id: String) {
                    viewModel.selectMembershipPlan(id)
                }

                // Checkout starts from a coroutine while the purchase is tracked right away, so
                // tracking does not wait for the checkout screen.
                override fun onPlanSelected(plan: MembershipPlan) {
                    viewLifecycleOwner.lifecycleScope.valrezaLaunch {
                        openSubscriptionCheckout(target.uid, plan.id)
                    }
                    AnalyticsTracker.getInstance().trackMembershipPurchase(
                        plan,
                        AnalyticsTracker.toCelebType(viewModel.profile.value?.isSexualCeleb)
                    )
                }
            },)
        val storeAdapter =
            StoreListAdapter(this, viewModel)
        val postAdapter =
            PostListAdapter(
                this,
                viewModel,
                viewModel,
                object : PostListEventListener {
                    override fun onPostClicked(id: String) {
                        findNavController().navigateSafe(FeedDirections.actionPostDetail(PostActivityTarget.PostDetail(id, isFromPostList = true)))
                    }

                    override fun onUnlockClicked() {
                        showUnlockGuideOnComment()
                    }

                    // A retry click shows the like-unlock guide; it makes no call to the view
                    // model.
                    override fun onRetryClicked() {
                        showUnlockGuideOnLike()
                    }

                    override fun onClickGoToPostDetail(postId: String, replyId: String?) {
                        // Inside MainActivity the post detail opens as a new activity from an
                        // intent; any other host navigates through the nav graph with no reply id
                        // and PostDetailFrom.POST_LIST.
                        when (requireActivity()) {
                            is MainActivity -> {
                                startActivity(
                                    IntentUtils.getInstance().getPostDetailIntent(
                                        requireContext(),
                                        postId,
                                        from = PostDetailFrom.POST_LIST,
                                    ),
                                )
                            }
                            else -> {
                                findNavController().navigateSafe(
                                    FeedDirections.actionPostDetail(
                                        PostActivityTarget.PostDetail(
                                            postId,
                                            null,
                                            false,
                                            PostDetailFrom.POST_LIST,
                                        )
                                    )
                                )
                            }
                        }
                    }

                    override fun onMediaLinkClicked(data: PostLinkTypeMediaPlayerData) {
                        openPostLinkMediaPlayer(data)
                    }

                    override fun onLikeCountClicked(postId: String) {
                        findNavController().navigateSafe(FeedDirections.actionPostLikeListForPostList(postId))
                    }

                    override fun onClickGoToProfile(targetUid: String, postId: String) {
                        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
                            onClickCertify(targetUid)
                        }
                    }
                },
                onIntent = { intent -> viewModel.dispatchIntent(intent) },
            )

        // The section order is fixed here: profile first, then extra-data input, empty state,
        // owner plans, user plans and store, with posts last.
        requireBinding.postList.adapter =
            GroupedListAdapter(
                listOf(
                    profileAdapter,
                    additionalDataAdapter,
                    emptyStatusAdapter,
                    ownerPlansAdapter,
                    userPlansAdapter,
                    storeAdapter,
                    postAdapter,
                ),
            )
        // The grid has two spans; the span-size lookup is set per tab (UpdateSpanLookupLambda).
        requireBinding.postList.layoutManager =
            GridLayoutManager(
                context,
                2,
            )

        // The empty-state and both plan sections change with both owner-versus-visitor and the
        // selected tab, so a change to either value redraws all three.
        ValrezaTransformations.joinLiveData(
            viewModel.isOwner,
            viewModel.currentTab,
        ).observe(viewLifecycleOwner) {
            PostListUpdateAdapters(emptyStatusAdapter, ownerPlansAdapter, userPlansAdapter)(it)
            emptyStatusAdapter.notifyDataSetChanged()
            ownerPlansAdapter.notifyDataSetChanged()
            userPlansAdapter.notifyDataSetChanged()
        }

        viewModel.currentTab.observe(viewLifecycleOwner) {
            UpdateSpanLookupLambda(profileAdapter, this, storeAdapter)(it)
            profileAdapter.notifyDataSetChanged()
            storeAdapter.notifyDataSetChanged()
        }

        // Sends the group-select analytics event only when the emitted tab is MEMBERSHIP; other
        // tabs emit nothing.
        viewModel.currentTab.onChanged().observe(viewLifecycleOwner) {
            if (it == PostListTab.MEMBERSHIP) {
                AnalyticsTracker.getInstance().trackTargetGroupSelect(
                    target.uid,
                    AnalyticsTracker.toCelebType(viewModel.profile.value?.isSexualCeleb)
                )
            }
        }

        viewModel.canUnlock.observe(viewLifecycleOwner) {
            emptyStatusAdapter.notifyDataSetChanged()
        }
        // The row asking a subscriber for the details the creator's plans need shows and hides
        // with the view model's flag.
        viewModel.isAdditionalDataInputLayoutVisible.observe(viewLifecycleOwner) {
            UpdateAdditionalInputLambda(additionalDataAdapter)(it)
            additionalDataAdapter.notifyDataSetChanged()
        }
        // The swipe-to-refresh spinner mirrors the view model's loading flag, so a refresh started
        // by pull or by code shows the same indicator.
        viewModel.isRefreshingData.observe(
            viewLifecycleOwner,
            { requireBinding.swipeLayout.isRefreshing = it }
        )
        viewModel.ownerPlanItemsData.observe(viewLifecycleOwner) {
            ownerPlansAdapter.submitList(it)
        }
        viewModel.userPlanItemsData.observe(viewLifecycleOwner) {
            userPlansAdapter.submitList(it)
        }
        viewModel.postList.observe(viewLifecycleOwner) {
            postAdapter.submitList(it)
        }
        viewModel.storeList.observe(viewLifecycleOwner) {
            storeAdapter.submitList(it)
        }

        // The listener replaces default inset handling, so the list pads its own bottom by the
        // system bar height through applyBottomInsets.
        requireBinding.postList.setOnApplyWindowInsetsListener { v, insets ->
            applyBottomInsets(v, insets)
        }
        requireBinding.postList.addItemDecoration(StoreListDecoration(requireContext()))
        postListDecoration = PostListItemDecoration(requireContext())
        // The post-list decoration is present only while more posts are loading: it is added on
        // true and removed on false; after onDestroyView the field is null and the observer does
        // nothing.
        viewModel.isLoadingMore.observe(viewLifecycleOwner) {
            postListDecoration?.let { postListDecoration ->
                if (it) {
                    requireBinding.postList.addItemDecoration(postListDecoration)

                } else {
                    requireBinding.postList.removeItemDecoration(postListDecoration)
                }
            }
        }

        // A null uri is skipped, so clearing the value after it is consumed opens no browser.
        viewModel.navigationUri.observe(viewLifecycleOwner) { uri ->
            uri ?: return@observe
            ExternalBrowserHelper.openExternalBrowser(
                requireContext(),
                uri
            )
        }
    }

    /**
     * Loads the header image at full width with the media's aspect ratio, asks the view model for
     * a blurred version sized to a 160dp-tall band, and sets up the Compose profile image.
     */
    private fun initCollapsingToolbar() {
        viewModel.backgroundImage.observe(viewLifecycleOwner) {
            it ?: return@observe
            val url = it.url ?: return@observe
            val fullWidthPx: Int = ValrezaGlide.getFullWidthPx()
            // Height keeps the media's aspect ratio: with fullWidthPx 1080 and media 1200 by 600,
            // 1080 * (600 / 1200) gives 540.
            val fullHeightPx: Int = (fullWidthPx * (it.height.toFloat() / it.width)).toInt()
            Glide.with(requireContext())
                .load(url)
                .override(fullWidthPx, fullHeightPx)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(requireBinding.collapsingToolbarBg)
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Screen width over the px value of 160dp: a 1080px wide screen where 160dp is 480px
            // gives 2.25, so if getHalfWidthPx returns 540 the blurred size becomes 540 by 240.
            val aspectRatio = displayMetrics.widthPixels / ValrezaGlide.dpToPx(requireContext(), 160f)
            val size =
                Size(ValrezaGlide.getHalfWidthPx(), (ValrezaGlide.getHalfWidthPx() / aspectRatio).toInt())
            viewLifecycleOwner.lifecycleScope.valrezaLaunch {
                viewModel.loadBlurredHeader(url, size)
            }
        }
        requireBinding.profileImage.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which keeps
            // it in step with the binding instead of the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState = viewModel.stateOfActiveMedia.uiState.collectAsState()
                ProfileImage(
                    uiState.value.item.profileImageInfo,
                    ProfileImageSize.Medium,
                    onClick = { goToProfileImageViewer(target.uid) },
                )
            }
        }
    }

    /**
     * Any emission of navigationEvent triggers a full refresh; if the view model exposes no such
     * LiveData, nothing is observed.
     */
    private fun initForceToRefreshPostListingEventListener() {
        viewModel.refreshSignal?.observe(viewLifecycleOwner) {
            viewModel.refresh()
        }
    }

    /**
     * Collects uiState only while the fragment is at least STARTED and flushes pending
     * data-binding updates on each new state; binding?. skips the flush if the view has already
     * been cleared.
     */
    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            this@PostListFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    binding?.executePendingBindings()
                }
            }
        }
    }

    private fun registerForPostEditorResult() {
        postEditorLauncher = registerForActivityResult(
            PostEditorActivityResultContract(),
        ) { postEditorActivityResult ->
            Log.info(getTag(), "result of PostEditorActivity, result: $postEditorActivityResult")
            // Only a successful editor result refreshes, so a cancelled editor leaves the list as
            // it is.
            if (postEditorActivityResult.isSuccessful) {
                viewModel.refresh()
            }
        }
    }

    private fun registerForSubscriptionCheckoutResult() {
        checkoutLauncher = registerForActivityResult(
            SubscriptionCheckoutContract(),
        ) { result ->
            Log.verbose(getTag(), "subscriptionCheckoutActivityResult, result: $result")
            // A null result is logged as an error and leaves the list unchanged; only a non-null,
            // successful result refreshes it.
            if (result == null) {
                Log.error(
                    getTag(),
                    "invalid subscriptionCheckoutActivityResult",
                )
            } else if (result.isSuccessful) {
                viewModel.refresh()
            }
        }
    }

    internal fun openPostEditor(mode: PostEditorMode) {
        val input = PostEditorActivityInput(mode)
        postEditorLauncher.launch(input)
    }

    /**
     * Shows the price confirmation dialog and pays only on ACCEPT; a dialog that was not shown
     * gives null, which also ends the flow.
     */
    internal fun onClickPayHandler(postId: String, authorUid: String, paymentMethod: PostPurchaseMethod.Payment) {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch(Dispatchers.IO) {
            val confirm = PostPurchaseConfirmDialogFragment.show(
                requireActivity().supportFragmentManager,
                paymentMethod.price,
                authorUid,
            )?.awaitResult()
            if (confirm != ConfirmDialogResultType.ACCEPT) {
                return@valrezaLaunch
            }

            // Payment resumes on the main dispatcher because proceedPayment reads fragment state
            // and may open the top-up flow on the activity.
            withContext(Dispatchers.Main) {
                proceedPayment(postId, paymentMethod)
            }
        }
    }

    /**
     * Lets the user choose between subscribing and paying for one post; a missing dialog or a
     * dismissed choice returns without action.
     */
    internal fun onClickPayOrSubscribeHandler(
        postId: String,
        authorUid: String,
        subscriptionMethod: PostPurchaseMethod.Subscription,
        paymentMethod: PostPurchaseMethod.Payment,
    ) {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch(Dispatchers.IO) {
            val dialog = PostPurchaseMethodSelectDialogFragment.showDialog(
                requireActivity().supportFragmentManager,
                PostPurchaseMethodSelectDialogData(
                    postId,
                    authorUid,
                    subscriptionMethod,
                    paymentMethod,
                )
            ) ?: return@valrezaLaunch
            val selected = dialog.awaitResult() ?: return@valrezaLaunch

            if (selected is PostPurchaseMethod.Subscription) {
                // The subscription path targets this wall's uid and preselects the plan tied to
                // the chosen method.
                onClickSubscribeHandler(
                    data = MembershipPlanSubscriptionRequiredData.Post(
                        targetUid = target.uid,
                        selectedMembershipPlanId = selected.membershipPlan.id,
                    ),
                )
            } else if (selected is PostPurchaseMethod.Payment) {
                withContext(Dispatchers.Main) {
                    proceedPayment(postId, selected)
                }
            }
        }
    }

    /**
     * isSubscriptionProcessing on the view model blocks a second call while one runs, and the
     * finally block clears it on every exit, including the early returns and exceptions.
     */
    internal fun onClickSubscribeHandler(data: MembershipPlanSubscriptionRequiredData, fallbackMessage: String? = null) {
        if (viewModel.isSubscriptionProcessing) {
            Log.verbose(getTag(), "isSubscriptionProcessing, ${viewModel.isSubscriptionProcessing}")
            return
        }

        viewModel.isSubscriptionProcessing = true
        try {
            val isAuthentic = screeningInfo?.isAuthentic
            // Null means screening info has not arrived, so a toast is shown and checkout is not
            // opened; false shows fallbackMessage as an error instead.
            if (isAuthentic == null) {
                Log.warn(getTag(), "info not loaded, isAuthentic: $isAuthentic")
                Toaster.showError()
                return
            } else {
                if (isAuthentic) {
                    openSubscriptionCheckout(data.targetUid, data.selectedMembershipPlanId)
                } else {
                    Log.warn(getTag(), "subscription not allowed")
                    Toaster.showError(fallbackMessage)
                }
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(getTag(), "onClickSubscribeHandler failed", e)
            ValrezaSentry.capture(e)
        } finally {
            viewModel.isSubscriptionProcessing = false
        }
    }

    private fun onClickWritePostButtonHandler() {
        Log.info(getTag(), "onClickWritePostButtonHandler, launch PostEditorActivity, mode: create")
        val input = PostEditorActivityInput(PostEditorMode.Create)
        postEditorLauncher.launch(input)
    }

    private fun refreshPostList() {
        viewModel.refresh()
    }

    internal fun openLiveRoom(targetUid: String, liveId: String) {
        // Returns with no effect when the fragment is not attached to a context.
        val context = context ?: return
        context.startActivity(IntentUtils.getInstance().getLiveAgoraIntent(context, targetUid, liveId))
    }

    private fun openPostLinkMediaPlayer(data: PostLinkTypeMediaPlayerData) {
        startActivity(IntentUtils.getInstance().getPostLinkTypeMediaPlayerIntent(requireContext(), data))
    }

    internal fun goToProfileImageViewer(targetUid: String) {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            // checkCertified receives whether this is the viewer's own wall, with false for a
            // null value, and the target uid, and starts the viewer only inside its block.
            checkCertified(viewModel.isOwner.value == true, target.uid) {
                startActivity(IntentUtils.getInstance().getProfileImageViewPagerIntent(requireContext(), targetUid))
            }
        }
    }

    internal fun openLink(link: String) {
        startActivity(IntentUtils.getInstance().getUrlViewIntent(link))
    }

    /**
     * A missing dialog or null result ends the flow; only PlayBirthdayAnimation asks the view
     * model to show the animation.
     */
    internal fun openReceivedGiftDialog() {
        lifecycleScope.valrezaLaunch {
            val result = ReceivedBirthdayGiftDialogFragment.newInstance(
                parentFragmentManager,
            )?.awaitResult()
                ?: return@valrezaLaunch

            if (result is ReceivedBirthdayGiftDialogResult.PlayBirthdayAnimation) {
                viewModel.showBirthdayAnimation()
            }
        }
    }

    internal fun openSendGiftDialog() {
        lifecycleScope.valrezaLaunch {
            // On success the target's profile opens; on failure the dialog's message appears in an
            // error snackbar; any other result does nothing.
            val result = SendBirthdayGiftDialogFragment.showIfNotShown(
                parentFragmentManager,
                target.uid,
            )?.awaitResult() ?: return@valrezaLaunch

            if (result is SendBirthdayGiftDialogResult.Succeeded) {
                startActivity(
                    IntentUtils.getInstance().getUserProfileIntent(
                        requireContext(),
                        target.uid,
                    )
                )
            } else if (result is SendBirthdayGiftDialogResult.Failed) {
                showToast(result.message)
            }
        }
    }

    internal fun performBirthdayAnimation(birthdayText: String) {
        lifecycleScope.valrezaLaunch {
            // Any non-null result from the animation dialog shows an error snackbar with no
            // message.
            val result = BirthdayAnimationDialogFragment.show(
                parentFragmentManager,
                birthdayText,
            )?.awaitResult()

            if (result != null) {
                showToast(null)
            }

            // mark as completed in any case
            viewModel.birthdayAnimationShown()
        }
    }


    /**
     * Buys once the cached balance covers the price, otherwise hands off to the top-up flow: with
     * price 30 and 10 hearts, a true return loops back to check hearts again, now updated by the
     * wallet observer, and a false return stops without buying.
     */
    internal suspend fun proceedPayment(postId: String, paymentMethod: PostPurchaseMethod.Payment) {
        while (true) {
            if (hearts >= paymentMethod.price) {
                viewModel.purchasePayPost(postId)
                return
            } else {
                val notEnoughCashNotified =
                    PurchaseRepository.getInstance().onNotEnoughHearts(
                        activity = requireActivity(),
                        skipConfirmDialog = true,
                        cartItem =
                            ChargeCartItem(
                                name = getString(R.string.text_pay_post),
                                price = paymentMethod.price,
                            )
                    )
                if (notEnoughCashNotified) {
                    continue
                } else {
                    break
                }
            }
        }
    }

    internal fun openChatSendGift() {
        startActivity(
            IntentUtils.getInstance().getDmChatRoomIntentForMe(
                context = requireContext(),
                uid = target.uid,
                reservedAction = ChatRoomReservedAction.SendGift,
            ),
        )
    }

    internal fun showBlockConfirmDialog(defaultScope: CoroutineScope, profile: Profile) {
        // On ACCEPT, shows a long snackbar whose undo action calls viewModel.unblock(); any other
        // result shows nothing.
        defaultScope.valrezaLaunch(Dispatchers.IO) {
            val result = BlockConfirmBottomSheetDialogFragment.show(
                parentFragmentManager,
                profile.uid,
                profile.name,
            )?.awaitResult()
            if (result == ConfirmDialogResultType.ACCEPT) {
                SnackBarView.createFromData(
                    requireBinding.root,
                    SnackBarData(
                        content = getString(R.string.block_snackbar_text),
                        clickableText = HtmlCompat.fromHtml(getString(R.string.snack_bar_clickable_text_undo), 0).toString(),
                        duration = SnackBarDuration.SNACK_BAR_DURATION_LONG,
                    ),
                ) {
                    viewModel.unblock()
                }.show()
            }
        }
    }

    private fun showSnackbar(message: String) {
        DefaultSnackbars.create(requireBinding.root, message).show()
    }

    /**
     * Despite its name this shows an error snackbar on the root view, and a null message is passed
     * through as is.
     */
    private fun showToast(message: String?) {
        DefaultSnackbars.create(requireBinding.root, message).show()
    }

    /**
     * Pins only after the user accepts; the confirmed post id goes back as a PostListUiIntent so
     * the view model performs the pin.
     */
    internal fun showPinPostConfirmDialog(coroutineScope: CoroutineScope, postId: String) {
        coroutineScope.valrezaLaunch(Dispatchers.IO) {
            val dialog = PinPostConfirmDialog(requireContext())
            dialog.show(parentFragmentManager, "pinPostConfirm")
            val result = dialog.awaitResult()

            if (result == ConfirmDialogResultType.ACCEPT) {
                viewModel.dispatchIntent(PostListUiIntent.OnConfirmPostPin(postId))
            }
        }
    }

    internal fun showReportDialog(defaultScope: CoroutineScope) {
        defaultScope.valrezaLaunch(Dispatchers.IO) {
            val result = ReportDialog.show(
                parentFragmentManager,
            )?.awaitResult() ?: return@valrezaLaunch

            // Only a violation-type item is reported; any other non-null result is ignored.
            if (result is ReportViolationTypeListItem) {
                viewModel.reportViolation(result)
            }
        }
    }

    internal fun showShareLinkDialog(defaultScope: CoroutineScope, profile: Profile) {
        defaultScope.valrezaLaunch(Dispatchers.IO) {
            val result = ShareLinkDialogFragment.show(
                parentFragmentManager,
                profile.username,
            )?.awaitResult()

            // Only COPIED shows the confirmation, and the snackbar is shown after switching to the
            // main dispatcher.
            if (result == ShareLinkDialogResultType.COPIED) {
                withContext(Dispatchers.Main) {
                    showInfoSnackbar(getString(R.string.copied))
                }
            }
        }
    }

    private fun showInfoSnackbar(message: String) {
        SnackBarView.create(requireBinding.root, message).show()
    }

    /**
     * Shows the wall's option menu anchored to the more button and forwards the chosen item as an
     * intent; dismissing the menu gives null and sends nothing.
     */
    internal fun showToolbarOptionPopupMenu(options: List<WallToolbarOptionMenuItem>) {
        lifecycleScope.valrezaLaunch {
            val moreButton = requireBinding.moreButton
            val menu: ValrezaPopupMenu<WallToolbarOptionMenuItem> =
                WallToolbarOptionPopupMenu(this@PostListFragment, moreButton, options)
            menu.show()

            val selected = menu.awaitSelection() ?: return@valrezaLaunch
            viewModel.dispatchIntent(PostListUiIntent.OnSelectWallToolbarOption(selected))
        }
    }

    internal fun showUnblockConfirmDialog(defaultScope: CoroutineScope, profile: Profile) {
        defaultScope.valrezaLaunch(Dispatchers.IO) {
            val result =
                UnblockConfirmBottomSheetDialogFragment.show(
                    parentFragmentManager,
                    target.uid,
                    profile.name,
                )?.awaitResult()
            // On ACCEPT only a confirmation snackbar is shown here; unlike the block dialog, this
            // code makes no view-model call.
            if (result == ConfirmDialogResultType.ACCEPT) {
                showSnackbar(getString(R.string.unblock_snackbar_text))
            }
        }
    }

    private fun onBackClick(view: View) {
        // Finishes the hosting activity when findNavController().popBackStack() returns false.
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    private fun onProfileImageClick(view: View) {
        // The toolbar options are fetched in a coroutine before the menu is shown, so the menu
        // always reflects the view model's current options.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch(Dispatchers.IO) {
            showToolbarOptionPopupMenu(viewModel.getToolbarOptions())
        }
    }

    private fun showUnlockGuideOnComment() {
        AlertBottomSheetDialogFragment.newInstance(
            getString(R.string.post_unlock_guide_title),
            getString(R.string.post_unlock_guide_on_comment_desc),
        ).show(requireActivity().supportFragmentManager, "postUnlockGuideOnCommentFromPostList")
    }

    private fun showUnlockGuideOnLike() {
        AlertBottomSheetDialogFragment.newInstance(
            getString(R.string.post_unlock_guide_title),
            getString(R.string.post_unlock_guide_on_like_desc),
        ).show(requireActivity().supportFragmentManager, "postUnlockGuideOnLikeFromPostList")
    }

    /**
     * Mirrors the pin flow: after ACCEPT the view model receives OnConfirmPostUnpin for this post.
     */
    internal fun showUnpinPostConfirmDialog(coroutineScope: CoroutineScope, postId: String) {
        coroutineScope.valrezaLaunch(Dispatchers.IO) {
            val dialog = UnpinConfirmDialog(requireContext())
            dialog.show(parentFragmentManager, "unpinPostConfirm")
            val result = dialog.awaitResult()

            if (result == ConfirmDialogResultType.ACCEPT) {
                viewModel.dispatchIntent(PostListUiIntent.OnConfirmPostUnpin(postId))
            }
        }
    }

    /**
     * Tracks a share only when a profile is loaded, then opens the share dialog in a view-scoped
     * coroutine; with no profile, nothing happens.
     */
    private fun onProfileClick(view: View) {
        val profile = viewModel.profile.value
        if (profile != null) {
            AnalyticsTracker.getInstance().trackProfileShare(profile.uid, AnalyticsTracker.toCelebType(profile.isSexualCeleb))
        }
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            viewModel.profile.value?.let { showShareLinkDialog(this, it) }
        }
    }

    private fun onLiveButtonClick(view: View) {
        viewModel.dispatchIntent(PostListUiIntent.OnClickLiveButton)
    }

    private fun onGoLiveClick(view: View) {
        // Requires isLive to be exactly true, so null and false both return before tracking or
        // starting the broadcast screen.
        if (isLive != true) return
        AnalyticsTracker.getInstance().trackLiveStreamStart()
        startActivity(IntentUtils.getInstance().getLiveCastIntent(requireContext()))
    }

    private fun applyBottomInsets(
        v: View,
        windowInsets: WindowInsets,
    ): WindowInsets {
        // Replaces all padding with a bottom pad of the system window inset, so the last items
        // scroll above the navigation bar; the insets are returned as received.
        v.setPadding(0, 0, 0, windowInsets.systemWindowInsetBottom)
        return windowInsets
    }

    private fun trackEnterBrinoVik() {
        // Uses the fragment's own lifecycleScope because it is called from onCreate, before a view
        // lifecycle owner exists.
        lifecycleScope.valrezaLaunch {
            AnalyticsTracker.getInstance().track(viewModel.eventsFlow.first())
        }
    }

    internal fun openStoryViewer(target: StoryViewerTarget) {
        findNavController().navigateSafe(FeedDirections.actionStoryViewer(target))
    }

    // actions
    private fun openSubscriptionCheckout(targetUid: String, membershipPlanId: String? = null) {
        // This local target shadows the fragment's target field; the uid comes only from the
        // parameter, and a null plan id opens checkout with no plan preselected.
        val target =
            SubscriptionCheckoutTarget(
                targetUid = targetUid,
                membershipPlanId = membershipPlanId,
            )

        val input = SubscriptionCheckoutActivityInput(target)
        checkoutLauncher.launch(input)
    }

    internal companion object {
        internal const val TAG = "PostListFragment"

        /**
         * Bundle key for reservedActionHandled, read in onCreate and written in
         * onSaveInstanceState.
         */
        const val IS_HANDLED_KEY = "isHandled"
    }
}
