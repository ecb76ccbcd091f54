/*
 * Shows one post with its replies in a single scrolling list, along with a reply input bar and a
 * Compose area for subscription nudges. User actions from the list, dialogs and launched
 * activities are routed back into PostDetailViewModel. Observers on the view model cache the
 * screening info and the heart balance in fields, so the subscribe and pay handlers can decide
 * without waiting. The editor and checkout launchers are registered in onCreate and both refresh
 * the view model when they report success. Purchases run as a chain: a confirm or method-select
 * dialog, then either subscription checkout or a loop that tops up hearts before buying the post.
 */
package to.valreza.android.ui.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentPostDetailBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pin.PinPostConfirmDialog
import pin.UnpinPostConfirmDialog
import to.valreza.android.R
import to.valreza.android.model.ChargeCartItem
import to.valreza.android.model.MembershipPlanSubscriptionRequiredData
import to.valreza.android.model.PostAccessTier
import to.valreza.android.model.PostActivityTarget
import to.valreza.android.model.PostEditorActivityInput
import to.valreza.android.model.PostEditorActivityResult
import to.valreza.android.model.PostEditorMode
import to.valreza.android.model.PostLinkTypeMediaPlayerData
import to.valreza.android.model.PostPurchaseMethod
import to.valreza.android.model.PostPurchaseMethodSelectDialogData
import to.valreza.android.model.ReplyListItem
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.model.SubscriptionCheckoutActivityInput
import to.valreza.android.model.SubscriptionCheckoutActivityResult
import to.valreza.android.model.SubscriptionCheckoutTarget
import to.valreza.android.model.initDefaultUiMessageEventHandler
import to.valreza.android.repo.PurchaseRepository
import to.valreza.android.ui.dialog.AlertBottomSheetDialogFragment
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.feed.detail.PostDetailBottomSpaceAdapter
import to.valreza.android.ui.feed.editor.PostEditorActivityResultContract
import to.valreza.android.ui.model.post.detail.PostDetailIntentListener
import to.valreza.android.ui.model.post.detail.PostDetailUiIntent
import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.ui.model.post.wall.PostListTarget
import to.valreza.android.ui.subscription.checkout.SubscriptionCheckoutContract
import to.valreza.android.utils.GroupedListAdapter
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.SystemUiHelper
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.ignoreNull
import to.valreza.android.utils.join
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.navigateSafe
import to.valreza.android.utils.observeSingle

/**
 * Hilt injects this fragment's dependencies, and the view model comes from the viewModels
 * delegate, so the fragment must be hosted by an activity that Hilt can inject.
 */
@AndroidEntryPoint
class PostDetailFragment : PostDetailFragmentBase() {

    companion object {
        /**
         * Used as the log tag for every Log call in this fragment.
         */
        const val TAG = "PostDetail"
    }

    private val navArgs: PostDetailFragmentArgs by navArgs()
    internal val viewModel: PostDetailViewModel by viewModels()
    /**
     * Exposes the same view model through the PostDetailIntentListener interface; the lazy
     * delegate defers reading viewModel until first use.
     */
    internal val intentListener: PostDetailIntentListener by lazy { this.viewModel }

    /**
     * Set from the navigation arguments in onCreate, which runs before any back handling that
     * reads it.
     */
    private lateinit var target: PostActivityTarget.PostDetail
    private lateinit var binding: FragmentPostDetailBinding

    private lateinit var postEditorLauncher: ActivityResultLauncher<PostEditorActivityInput>
    private lateinit var checkoutLauncher: ActivityResultLauncher<SubscriptionCheckoutActivityInput>

    /**
     * Stays null until the screeningInfo LiveData emits; onClickSubscribeHandler treats null as
     * "not loaded yet" and stops.
     */
    private var screeningInfo: ScreeningInfo? = null
    /**
     * Mirrors the wallet's heart count, which the wallet observer updates. It stays 0 until the
     * first emission, so an early payment attempt sees too few hearts.
     */
    private var hearts: Int = 0
    /**
     * Holds the latest isOwner value, and null before the first emission.
     */
    private var replyEnabled: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.target = navArgs.target
        // registerForActivityResult has to be called before the fragment reaches STARTED, which is
        // why both launchers are created in onCreate rather than later.
        this.registerPostEditorLauncher()
        this.registerCheckoutLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = FragmentPostDetailBinding.inflate(layoutInflater)
        // Binding expressions observe LiveData with the view's lifecycle, so they stop when the
        // view is destroyed even if the fragment lives on.
        this.binding.lifecycleOwner = viewLifecycleOwner
        this.binding.viewModel = viewModel

        requireActivity().window.also {
            SystemUiHelper.makeStatusBarWhite(it)
        }

        // The callback is bound to the view lifecycle and removed with the view, so system back
        // and the toolbar arrow both go through navigateBack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
        ) { this@PostDetailFragment.navigateBack() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { navigateBack() }

        // These observers only copy values into fields, which the click handlers below read later.
        viewModel.screeningInfo.observe(viewLifecycleOwner) {
            screeningInfo = it
        }
        viewModel.isOwner.observe(viewLifecycleOwner) {
            replyEnabled = it
        }

        viewModel.wallet.observe(viewLifecycleOwner) { hearts = it.hearts }

        viewModel.profile
            .ignoreNull()
            .observeSingle(viewLifecycleOwner) { profile ->
                InAppEventTracker.trackEvent {
                    postDetailViewed(profile, this@PostDetailFragment)
                }
            }

        initUiStateObserver()
        // The lambda marks the current UI message as handled, so the same message is not shown
        // again.
        initDefaultUiMessageEventHandler(viewModel.uiMessageEvent) {
            viewModel.setMessageEventHandled()
        }

        initAdapter()
        initComposeView()
        initFocusListener()
    }

    private fun registerPostEditorLauncher() {
        this.postEditorLauncher =
            registerForActivityResult(PostEditorActivityResultContract()) { result: PostEditorActivityResult ->
                Log.info(TAG, "result of PoestEditorActivity, result: $result")
                // Only a successful edit triggers a reload, so a cancelled or failed edit leaves
                // the shown post untouched.
                if (result.isSuccessful) {
                    viewModel.refresh()
                }
            }
    }

    private fun registerCheckoutLauncher() {
        this.checkoutLauncher =
            registerForActivityResult(SubscriptionCheckoutContract()) { result: SubscriptionCheckoutActivityResult? ->
                Log.debug(TAG, "subscriptionCheckoutActivityResult, result: $result")
                // A null result is logged as an error, a successful one refreshes, and an
                // unsuccessful non-null result falls through without any action.
                when {
                    result == null ->
                        Log.error(TAG, "invalid subscriptionCheckoutActivityResult")

                    result.isSuccessful -> {
                        viewModel.refresh()
                    }
                }
            }
    }

    internal fun navigateBack() {
        // When the target sends back to the post list, a loaded profile uid opens that user's post
        // list, and a missing uid finishes the activity. Otherwise the back stack is popped, and
        // if nothing could be popped the activity finishes.
        if (this.target.isBackPressedDestinationPostList) {
            if (viewModel.profile.value?.uid != null) {
                this.navigateToPostList(viewModel.profile.value!!.uid)
            } else {
                requireActivity().finish()
            }
        } else if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    private fun showProhibitedActionMessage() {
        Toaster.showError(getString(R.string.error_msg_prohibited_action))
    }

    /**
     * The dialog is shown on the main thread in the scope the caller passes, and awaitResult
     * suspends until the user answers. Only ACCEPT sends OnConfirmPostPin; any other result does
     * nothing.
     */
    internal fun showPinPostConfirmDialog(coroutineScope: CoroutineScope) {
        coroutineScope.valrezaLaunch(Dispatchers.Main) {
            PinPostConfirmDialog(requireContext()).apply {
                show(this@PostDetailFragment.parentFragmentManager, "pinPostConfirm")
                if (awaitResult() == ConfirmDialogResultType.ACCEPT) {
                    viewModel.handleIntent(PostDetailUiIntent.OnConfirmPostPin)
                }
            }
        }
    }

    private fun showUnlockGuideOnComment() {
        AlertBottomSheetDialogFragment.newInstance(
            getString(R.string.post_unlock_guide_title),
            getString(R.string.post_unlock_guide_on_comment_desc),
        ).show(requireActivity().supportFragmentManager, "postUnlockGuideOnCommentFromPostDetail")
    }

    private fun showUnlockGuideOnLike() {
        AlertBottomSheetDialogFragment.newInstance(
            getString(R.string.post_unlock_guide_title),
            getString(R.string.post_unlock_guide_on_like_desc),
        ).show(requireActivity().supportFragmentManager, "postUnlockGuideOnLikeFromPostDetail")
    }

    /**
     * Mirrors showPinPostConfirmDialog, except that ACCEPT sends OnConfirmPostUnpin.
     */
    internal fun showUnpinPostConfirmDialog(coroutineScope: CoroutineScope) {
        coroutineScope.valrezaLaunch(Dispatchers.Main) {
            UnpinPostConfirmDialog(requireContext()).apply {
                show(this@PostDetailFragment.parentFragmentManager, "unpinPostConfirm")
                if (awaitResult() == ConfirmDialogResultType.ACCEPT) {
                    viewModel.handleIntent(PostDetailUiIntent.OnConfirmPostUnpin)
                }
            }
        }
    }

    fun navigateToPost(postId: String) {
        val action = PostDetailFragmentDirections.actionPostDetailToPostLikeListForPostList(postId)
        findNavController().navigateSafe(action)
    }

    private fun playMedia(data: PostLinkTypeMediaPlayerData) {
        // IntentUtils builds the media player intent from the link data, and the player opens as a
        // separate activity.
        startActivity(IntentUtils.getInstance().getPostLinkTypeMediaPlayerIntent(requireContext(), data))
    }

    internal fun navigateToPostList(
        targetUid: String,
        targetTab: PostListTab? = null
    ) {
        // With the default null targetTab, no tab is chosen for the post list.
        val target = PostListTarget(targetUid, targetTab)
        val action = PostDetailFragmentDirections.actionPostDetailToPostList(target)
        findNavController().navigateSafe(action)
    }

    /**
     * The result returns through checkoutLauncher's callback, which refreshes the view model on
     * success; membershipPlanId is passed as-is inside SubscriptionCheckoutTarget.
     */
    private fun navigateToSubscriptionCheckout(
        targetUid: String,
        membershipPlanId: String? = null
    ) {
        checkoutLauncher.launch(
            SubscriptionCheckoutActivityInput(
                SubscriptionCheckoutTarget(targetUid, membershipPlanId)
            )
        )
    }

    /**
     * Builds the post, reply and bottom-space adapters and combines them into one list. It also
     * wires the reply submit button to the current access tier and keeps the adapters fed from the
     * view model.
     */
    private fun initAdapter() {
        val postAdapter =
            PostDetailAdapter(
                lifecycleOwner = this,
                vm = viewModel,
                eventListener = object : PostMediaActionListener {

                    override fun openPost(postId: String) {
                        navigateToPost(postId)
                    }

                    override fun onDismiss() {
                        this@PostDetailFragment.showUnlockGuideOnComment()
                    }

                    override fun onConfirm() {
                        this@PostDetailFragment.showUnlockGuideOnLike()
                    }

                    override fun onClickCertify(targetUid: String) {
                        viewModel.sendClickPostCtaVerificationEvent(targetUid)
                        // Runs in the view lifecycle's scope, so the certify call is cancelled if
                        // the view is destroyed while it is running.
                        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
                            intentListener.onClickCertify(targetUid)
                        }
                    }

                    override fun openMediaPlayer(data: PostLinkTypeMediaPlayerData) {
                        playMedia(data)
                    }

                    override fun onLinkClick(link: String) = openLink(link)
                },
                intentListener = intentListener,
                unlockUiIntentListener = viewModel,
            ) {
                // Any other UI intent raised by the post adapter is forwarded unchanged to
                // viewModel.handleIntent.
                viewModel.handleIntent(it)
            }

        val replyAdapter =
            ReplyListAdapter(this, viewModel, object : FeedReplyListener {

                override fun onClose() {
                    showUnlockGuideOnComment()
                }

                override fun onReplyLike(replyItem: ReplyListItem) {
                    viewModel.deleteReply(replyItem.reply.id)
                }

                override fun onReplyClick(replyItem: ReplyListItem) {
                    viewModel.setTargetReply(replyItem)
                }
            })

        val bottomSpaceAdapter = PostDetailBottomSpaceAdapter(this)

        // The list order sets the display order: the post first, then its replies, then the bottom
        // space.
        val postDetailListAdapter = GroupedListAdapter(
            listOf(
                postAdapter,
                replyAdapter,
                bottomSpaceAdapter
            )
        )

        binding.postDetailList.adapter = postDetailListAdapter

        binding.releaseReplyTargetButton.setOnClickListener {
            viewModel.clearReplyTarget()
        }

        // Each emission of the joined (tier, initializing) pair replaces the submit click
        // listener, so a tap always acts on the latest tier. Replies are shown only once
        // initialization is over and the tier is Accessible. For example, Accessible while
        // initializing is true keeps them hidden, and NotAccessible after loading also hides them.
        viewModel.postAccessTier.join(viewModel.initializing)
            .observe(viewLifecycleOwner) { (tier, initializing) ->
                binding.submitReplyButton.setOnClickListener {
                    when (tier) {
                        is PostAccessTier.Accessible -> viewModel.submitReply()
                        is PostAccessTier.NotAccessible -> showUnlockGuideOnComment()
                        is PostAccessTier.Deleted -> viewModel.showError(getString(R.string.post_deleted))
                        is PostAccessTier.Blocked -> showProhibitedActionMessage()
                    }
                }
                if (!initializing && tier is PostAccessTier.Accessible) {
                    replyAdapter.setVisible(true)
                } else {
                    replyAdapter.setVisible(false)
                }
            }

        this@PostDetailFragment.viewModel.replyList
            .observe(viewLifecycleOwner) { it ->
                replyAdapter.submitList(it)
            }

        // repeatOnLifecycle starts observeItems each time the view reaches STARTED and cancels it
        // on STOPPED. The bottom-space adapter is passed in so it can follow the post items.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                postAdapter.observeItems(
                    viewLifecycleOwner,
                    bottomSpaceAdapter,
                )
            }
        }
    }

    private fun initComposeView() {
        // The composition is disposed with the view tree's lifecycle, which here is the fragment's
        // view, rather than when the view detaches from the window.
        binding.subscriptionNudgeLayout.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.subscriptionNudgeLayout.setContent {
            MaterialTheme {
                PostDetailComposeContent(this)
            }
        }
    }

    private fun initFocusListener() {
        // Every focus gain or loss on the reply field goes to the intent listener, which receives
        // the current hasFocus value.
        binding.replyEditText.setOnFocusChangeListener { _, hasFocus ->
            intentListener.onReplyInputFocusChanged(hasFocus)
        }
    }

    private fun initUiStateObserver() {
        // collectUiState runs only while the view is at least STARTED and restarts after each
        // return to the foreground.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectUiState()
            }
        }
    }

    internal fun launchPostEditor(mode: PostEditorMode) {
        postEditorLauncher.launch(PostEditorActivityInput(mode))
    }

    /**
     * Shows the purchase confirm dialog with the price and author. If showDialog or awaitResult
     * yields null, the coroutine returns silently. Only ACCEPT moves on to proceedPayment, which
     * runs on the IO dispatcher.
     */
    internal fun onClickPayHandler(
        postId: String,
        authorUid: String,
        paymentMethod: PostPurchaseMethod.Payment
    ) {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch(Dispatchers.Main) {
            val result = PostPurchaseConfirmDialogFragment.show(
                requireActivity().supportFragmentManager,
                paymentMethod.price,
                authorUid,
            )?.awaitResult() ?: run {
                return@valrezaLaunch
            }

            if (result == ConfirmDialogResultType.ACCEPT) {
                withContext(Dispatchers.IO) {
                    proceedPayment(postId, paymentMethod)
                }
            }
        }
    }

    /**
     * Lets the user choose between subscribing and paying for the post, and a null choice ends the
     * coroutine. A subscription choice is turned into MembershipPlanSubscriptionRequiredData.Post
     * from the plan's uid and id, while a payment choice goes to proceedPayment on IO.
     */
    internal fun onClickPayOrSubscribeHandler(
        postId: String,
        authorUid: String,
        subscriptionMethod: PostPurchaseMethod.Subscription,
        paymentMethod: PostPurchaseMethod.Payment
    ) {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch(Dispatchers.Main) {
            val method = PostPurchaseMethodSelectDialogFragment.showDialog(
                requireActivity().supportFragmentManager,
                PostPurchaseMethodSelectDialogData(
                    postId,
                    authorUid,
                    subscriptionMethod,
                    paymentMethod,
                )
            )?.awaitResult() ?: run {
                return@valrezaLaunch
            }

            if (method is PostPurchaseMethod.Subscription) {
                this@PostDetailFragment.onClickSubscribeHandler(
                    MembershipPlanSubscriptionRequiredData.Post(
                        method.membershipPlan.uid,
                        method.membershipPlan.id
                    )
                )
            } else if (method is PostPurchaseMethod.Payment) {
                withContext(Dispatchers.IO) {
                    this@PostDetailFragment.proceedPayment(
                        postId,
                        method
                    )
                }
            }
        }
    }

    internal fun onClickSubscribeHandler(
        data: MembershipPlanSubscriptionRequiredData,
        fallbackMessage: String? = null
    ) {
        // The view model's processing flag guards against re-entry: a second tap while a check is
        // running is logged and ignored.
        if (this.viewModel.isProcessing) {
            Log.debug(TAG, "isSubscriptionProcessing, ${this.viewModel.isProcessing}")
            return
        }
        // The finally block clears the flag on every path, including the early returns and a
        // caught exception, so the handler never stays locked.
        this.viewModel.setProcessing(true)
        try {
            // Null screening info means it has not loaded yet, so a generic toast is shown and
            // checkout is not opened.
            val isAuthentic = this.screeningInfo?.isAuthentic ?: run {
                Log.warn(TAG, "info not loaded, isAuthentic: ${this.screeningInfo?.isAuthentic}")
                Toaster.showError()
                return
            }
            // A loaded but non-authentic result shows fallbackMessage as the error instead of
            // opening checkout.
            if (!isAuthentic) {
                Log.warn(TAG, "subscription not allowed")
                Toaster.showError(fallbackMessage)
                return
            }
            this.navigateToSubscriptionCheckout(data.targetUid, data.selectedMembershipPlanId)
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "onClickSubscribeHandler failed", e)
            ValrezaSentry.capture(e)
        } finally {
            this.viewModel.setProcessing(false)
        }
    }

    internal suspend fun proceedPayment(
        postId: String,
        paymentMethod: PostPurchaseMethod.Payment
    ) {
        // Keeps offering a heart purchase until the balance covers the price or the purchase flow is left.
        while (true) {
            // The price is compared against the cached balance each time round the loop. For
            // example, with a price of 30 and 10 hearts, the charge flow is offered. If it returns
            // true and the wallet observer has since raised hearts to 40, the next pass buys the
            // post.
            if (hearts >= paymentMethod.price) {
                return this.viewModel.purchasePayPost((postId))
            } else {
                val skip = PurchaseRepository.getInstance().onNotEnoughHearts(
                    requireActivity(),
                    true,
                    cartItem = ChargeCartItem(
                        name = getString(R.string.text_pay_post),
                        price = paymentMethod.price
                    )
                )
                // A false return from onNotEnoughHearts ends the purchase attempt without buying;
                // true re-checks the balance.
                if (!skip) {
                    return
                }
            }
        }
    }

    internal fun openLink(link: String) {
        // The intent comes from IntentUtils.getUrlViewIntent, and the link string is passed to it unchanged.
        startActivity(IntentUtils.getInstance().getUrlViewIntent(link))
    }
}
