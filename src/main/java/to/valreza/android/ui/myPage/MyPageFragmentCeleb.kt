/*
 * Shows the creator's my-page screen: profile counts, a revenue summary with a daily revenue line
 * chart, wallet and email cards, and many entries that open other activities or navigation
 * destinations. The view model drives all of it. LiveData observers and a StateFlow collector set
 * up in onViewCreated push profile, revenue, layout and loading state into the view binding. Click
 * handlers either send intents back to the view model or start other screens. The binding exists
 * only between onCreateView and onDestroyView, so every view access must fall inside that window.
 */
package to.valreza.android.ui.myPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.graphics.applyCanvas
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import to.valreza.android.MainViewModel
import to.valreza.android.R
import to.valreza.android.model.AuthUser
import to.valreza.android.model.CreatorDailyRevenueDataSetItem
import to.valreza.android.model.CreatorDailyRevenueRangeMenuItem
import to.valreza.android.model.SettingActivityTarget
import to.valreza.android.model.initDefaultUiMessageEventHandler
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.billing.chargeDialog.ChargeDialogFragment
import to.valreza.android.ui.model.main.MainTab
import to.valreza.android.ui.model.myPage.MyPageCreatorUiIntent
import to.valreza.android.ui.model.myPage.MyPageCreatorUiIntentListener
import to.valreza.android.ui.model.post.wall.PostListTarget
import to.valreza.android.ui.profile.RelationshipListType
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaPopupMenu
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.SystemUiHelper
import to.valreza.android.utils.getTag
import to.valreza.android.utils.ZendeskHelper
import to.valreza.android.utils.formatNumberAuto
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.navigateSafe
import app.databinding.FragmentMyPageCelebBinding

@AndroidEntryPoint
class MyPageFragmentCeleb : MyPageFragmentCelebBase() {

    companion object {
        /**
         * 604,800 seconds, added to the current instant to push the email verification card's
         * hide-until time one week ahead.
         */
        const val SEVEN_DAYS_IN_SECONDS = 7 * 24 * 60 * 60L

        const val TAG = "MyPageFragmentCeleb"

        /** Translucent black laid over the profile-share snapshot. */
        private const val DIM_OVERLAY_COLOR = 0x99000000.toInt()
    }

    /**
     * Backing field for the view binding: set in onCreateView and cleared in onDestroyView so the
     * fragment holds no views past their lifecycle.
     */
    private var _binding: FragmentMyPageCelebBinding? = null
    /**
     * Non-null accessor that throws if read while _binding is null, that is before onCreateView or
     * after onDestroyView; callbacks that may fire late read _binding instead.
     */
    private val binding
        get() = _binding!!

    /**
     * Shared with the host activity; used here only for the tab badge stream that signals a
     * reselected tab.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    internal val viewModel: MyPageCelebViewModel by viewModels()
    /**
     * The same object as viewModel, seen through its intent-listener interface; lazy, so it is
     * resolved only on first use.
     */
    private val intentListener: MyPageCreatorUiIntentListener by lazy { viewModel }

    /** What the profile-share confirm shows: the dimmed screen snapshot; null until prepared. */
    private var interstitialInfo: InterstitialInfo? = null
    /** Duplication keys whose profile-share confirm is being prepared. */
    private val preparingShareKeys = mutableSetOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentMyPageCelebBinding.inflate(layoutInflater)
        // Lets data-binding expressions observe LiveData with the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.creatorIntentListener = viewModel
        binding.viewModel = viewModel
        // Stored before returning so the binding getter already works in onViewCreated.
        _binding = binding
        return this.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground: wallet sync and refresh are requested before the
        // resume intent is posted, so changes made while another screen was on top show up here.
        viewModel.syncWallet()
        viewModel.refresh()
        intentListener.onIntent(MyPageCreatorUiIntent.OnResume)
    }

    override fun onStart() {
        super.onStart()

        // Reapplied on each start; when the fragment has no activity or window, nothing happens.
        activity?.window?.let {
            SystemUiHelper.setLightStatusBar(it, true)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // One-shot: the listener removes itself on the first layout pass, and it reads _binding
        // nullably because the view may already be destroyed when the callback runs.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    Log.debug(TAG, "onGlobalLayout - myPage (celeb)")
                    InAppEventTracker.track { }
                    _binding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            }
        )

        val context = requireContext()

        // 프로필
        viewModel.authUserData.observe(viewLifecycleOwner) { profile ->
            binding.userProfile.run {
                // Uses the verified icon image when the active-icon flag is set, otherwise the
                // regular profile picture.
                setProfile(
                    if (profile.activeIcon) {
                        profile.verifiedIconUrl
                    } else {
                        profile.profileUrl
                    },
                    profile.currentIcon,
                    profile.currentIconUrl,
                    profile.isCeleb,
                    profile.isOfficialNotice
                )
            }
            binding.username.text = profile.name
            binding.greetings.text = AuthUser.getPoliteGreetings(context, profile.greetings)
            // Counts are converted to Float to use the compact number formatter.
            binding.subscribers.text = profile.getSubscribersCount().toFloat().formatNumberAuto()
        }
        // The follow counts come from the follow endpoints, asked again for each auth user value.
        viewModel.authUserData.observe(viewLifecycleOwner, AuthUserProfileLoader(viewModel, context, binding))
        viewModel.followersCount.observe(viewLifecycleOwner) { binding.followers.text = it.toFloat().formatNumberAuto() }
        viewModel.followingsCount.observe(viewLifecycleOwner) { binding.followings.text = it.toFloat().formatNumberAuto() }
        // 매출/출금 관련 내용 출력
        viewModel.revenueDataLive.observe(viewLifecycleOwner) { data: CreatorRevenueData ->
            binding.creatorProfit.text = data.totalProfitDollarString
            // walletAddress is a char array; an empty one shows the prompt string asking the user
            // to enter a wallet address.
            binding.creatorWalletAddress.text = data.walletAddress
                .concatToString()
                .ifEmpty {
                    binding.creatorWalletAddress.resources.getString(R.string.toast_need_input_wallet_address)
                }
        }
        // Each layout state sets the visibility of four views. Skeleton shows only the message
        // view and leaves its text unchanged. NoRevenueMessage shows the message and the daily
        // menu button. MembershipPlanNoActiveMessage shows only the membership prompt.
        // DailyRevenueData hides the message and shows both buttons.
        viewModel.revenueLayoutLive.observe(viewLifecycleOwner) { data: CreatorRevenueLayoutData ->
            when (data) {
                CreatorRevenueLayoutData.Skeleton -> {
                    binding.revenueNoDataMessage.isVisible = true
                    binding.dailyRevenueMenuOpenButton.isVisible = false
                    binding.revenueChart.isVisible = false
                    binding.creatorDailyRevenueRangeMenuOpenButton.isVisible = false
                }
                CreatorRevenueLayoutData.NoRevenueMessage -> {
                    binding.revenueNoDataMessage.text = binding.revenueNoDataMessage.resources.getString(R.string.msg_revenue_no_data)
                    binding.revenueNoDataMessage.isVisible = true
                    binding.dailyRevenueMenuOpenButton.isVisible = true
                    binding.revenueChart.isVisible = false
                    binding.creatorDailyRevenueRangeMenuOpenButton.isVisible = false
                }
                CreatorRevenueLayoutData.MembershipPlanNoActiveMessage -> {
                    binding.revenueNoDataMessage.text = binding.revenueNoDataMessage.resources.getString(R.string.msg_create_membership_plan)
                    binding.revenueNoDataMessage.isVisible = true
                    binding.dailyRevenueMenuOpenButton.isVisible = false
                    binding.revenueChart.isVisible = false
                    binding.creatorDailyRevenueRangeMenuOpenButton.isVisible = false
                }
                is CreatorRevenueLayoutData.DailyRevenueData -> {
                    binding.revenueNoDataMessage.isVisible = false
                    binding.dailyRevenueMenuOpenButton.isVisible = true
                    // An empty revenue list keeps both menu buttons visible but hides the chart.
                    binding.revenueChart.isVisible = data.revenues.isNotEmpty()
                    binding.creatorDailyRevenueRangeMenuOpenButton.isVisible = true
                }
            }
        }
        binding.emailVerificationLayout.setOnClickListener {
            val email = ValrezaRepository.getInstance().authUserLive.value?.email
            // Without a known email the verification screen is not opened, but the card is still
            // hidden below.
            if (email != null) {
                startActivity(IntentUtils.getInstance().getEmailVerificationIntent(requireContext(), email))
            }
            viewModel.setEmailCardVisibility(false)
            // Example: tapped at time t, the card stays hidden until t + 604,800 s.
            viewModel.setEmailVerificationCardHideUntil(Instant.now().plusSeconds(SEVEN_DAYS_IN_SECONDS))
        }
        // Dismissing without verifying applies the same one-week suppression.
        binding.emailVerificationLayoutCloseButton.setOnClickListener {
            viewModel.setEmailCardVisibility(false)
            viewModel.setEmailVerificationCardHideUntil(Instant.now().plusSeconds(SEVEN_DAYS_IN_SECONDS))
        }
        binding.toolBarShareButton.setOnClickListener {
            // Ignored until the profile has loaded a username.
            viewModel.authUserData.value?.username?.let { username ->
                InAppEventTracker.track { }
                // Preparation starts on the IO dispatcher; the callback switches to Main because
                // showing a dialog through the fragment manager must happen on the main thread.
                viewLifecycleOwner.lifecycleScope.valrezaLaunch(Dispatchers.IO) {
                    // The duplication key is derived from the username.
                    initDimOverlayAndInterstitial(AuthUser.duplicationKeyForProfileShare(username)) {
                        valrezaLaunch(Dispatchers.Main) {
                            Log.debug(TAG, "opened ProfileShareConfirm")
                            // When no interstitial info was prepared, width and height fall back
                            // to -1 and the bitmap and url to null.
                            val profileShareConfirm = ProfileShareConfirm.newInstance(
                                username,
                                dimOverlayBitmap = interstitialInfo?.dimOverlayBitmap,
                                interstitialUrl = interstitialInfo?.interstitialImageUrl,
                                interstitialWidth = interstitialInfo?.interstitialImageWidth ?: -1,
                                interstitialHeight = interstitialInfo?.interstitialImageHeight ?: -1,
                                cancelListener = { username ->
                                    Log.debug(TAG, "onCancelListener")
                                },
                            )
                            profileShareConfirm.show(
                                childFragmentManager, profileShareConfirm.getTag(), "confirm", 0, 1.0f
                            )
                            // The closing log line below runs only once this suspending call
                            // returns.
                            awaitFragment(
                                R.id.mainActivityFragmentContainerView,
                                "awaitFragment_profileShare",
                                interruptible = false
                            )
                            Log.debug(TAG, "closed ProfileShareConfirmFragment")
                        }
                    }
                }

            }
        }
        binding.profileLayout.setOnClickListener {
            InAppEventTracker.track { }
            startActivity(IntentUtils.getInstance().getSettingIntent(requireContext(), SettingActivityTarget.ProfileEditCeleb))
        }
        // These list screens need the user id, so taps made before the profile loads do nothing.
        binding.subscribersLayout.setOnClickListener {
            viewModel.authUserData.value?.uid?.also {
                InAppEventTracker.track { }
                startActivity(IntentUtils.getInstance().getSubscriberListIntent(requireContext(), it))
            }
        }
        binding.fanRankLayout.setOnClickListener {
            viewModel.authUserData.value?.uid?.also {
                InAppEventTracker.track { }
                startActivity(IntentUtils.getInstance().getFanRankIntent(requireContext(), it))
            }
        }
        binding.followingsLayout.setOnClickListener {
            viewModel.authUserData.value?.uid?.also {
                InAppEventTracker.track { }
                startActivity(
                    IntentUtils.getInstance().getRelationshipListIntent(
                        requireContext(),
                        RelationshipListType.FOLLOWING_CHAT_BTN,
                        it
                    )
                )
            }
        }
        binding.followersLayout.setOnClickListener {
            viewModel.authUserData.value?.uid?.also {
                InAppEventTracker.track { }
                startActivity(
                    IntentUtils.getInstance().getRelationshipListIntent(
                        requireContext(),
                        RelationshipListType.FOLLOWER_CHAT_BTN,
                        it
                    )
                )
            }
        }
        binding.subscriptionLayout.setOnClickListener {
            InAppEventTracker.track { }
            startActivity(
                IntentUtils.getInstance().getSubscriptionsIntent(requireContext())
            )
        }
        binding.withdrawLayout.setOnClickListener {
            InAppEventTracker.track { }
            startActivity(
                IntentUtils.getInstance().getWithdrawIntent(context)
            )
        }
        binding.pendingWithdrawLayout.setOnClickListener {
            // Stays inside this activity's navigation graph rather than starting a new activity.
            findNavController().navigateSafe(
                MyPageFragmentCelebDirections.toPendingWithdrawHome()
            )
        }
        binding.walletHeartsLayout.setOnClickListener {
            InAppEventTracker.track { }
            openChargeDialog()
        }
        binding.paymentManagementLayout.setOnClickListener {
            InAppEventTracker.track { }
            startActivity(
                IntentUtils.getInstance().getPaymentManagementIntent(requireContext())
            )
        }
        binding.toolBarSettingButton.setOnClickListener {
            InAppEventTracker.track { }
            startActivity(
                IntentUtils.getInstance().getSettingIntent(requireContext())
            )
        }
        binding.userGuideLayout.setOnClickListener {
            ZendeskHelper.getInstance().showArticles(requireContext())
        }
        binding.helpCenterLayout.setOnClickListener {
            // A null isKorean value counts as not Korean, so the second channel is used.
            val url = if (viewModel.isKorean.value == true) {
                "http://pf.kakao.com/_ExampleChannel"
            } else {
                "https://t.me/example_channel"
            }
            ExternalBrowserHelper.openExternalBrowserUrl(requireContext(), url)
        }
        binding.inconvenienceReportLayout.setOnClickListener {
            startActivity(
                IntentUtils.getInstance().getSettingIntent(context, SettingActivityTarget.InconvienceReport)
            )
        }
        binding.profileImage.setOnClickListener {
            // The profile picture opens the creator's own post list through the navigation graph,
            // keyed by uid (the rest of the profile row opens the profile editor); taps do nothing
            // before the profile loads.
            viewModel.authUserData.value?.uid?.also { uid ->
                InAppEventTracker.track { }
                findNavController().navigateSafe(
                    MyPageFragmentCelebDirections.toPost(
                        PostListTarget(uid)
                    )
                )
            }
        }
        binding.membershipManagementLayout.setOnClickListener {
            InAppEventTracker.track { }
            startActivity(IntentUtils.getInstance().getMembershipPlanListIntent(requireContext()))
        }
        binding.vipManagementLayout.setOnClickListener {
            InAppEventTracker.track { }
            navigateToVipManagement()
        }
        binding.purchasedItemsLayout.setOnClickListener {
            InAppEventTracker.track { }
            startActivity(IntentUtils.getInstance().getPurchasedItemsIntent(requireContext()))
        }

        // Runs after the click handlers are set; initRevenueChart styles the chart before any data
        // arrives.
        initBannersComposeView()
        initCreatorAdminLayout()
        initTabReselectedEventListener()
        initRevenueChart()
        initUiStateObserver()

        // The callback marks each message handled so it is not shown again.
        initDefaultUiMessageEventHandler(viewModel.uiMessageEvent) {
            viewModel.setMessageEventHandled()
        }
    }

    private fun initBannersComposeView() {
        // Disposes the composition when the view tree's lifecycle is destroyed, matching the
        // binding's lifetime rather than the fragment's.
        binding.banners.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.banners.setContent {
            // collectAsState recomposes the banners whenever uiState emits.
            val uiState by viewModel.uiState.collectAsState()
            MaterialTheme {
                InitBannersComposeContent(
                    uiState = uiState,
                    safariListener = object : MyPageCelebBannerSafariUrlProviderUiIntentListener {},
                ).Content()
            }
        }
    }

    private fun initRevenueChart() {
        // Revenue days chart
        val context = requireContext()
        val gray30Color = context.getColor(R.color.gray30)
        val gray70Color = context.getColor(R.color.gray70)

        // Static styling: no grid background, borders, description, zoom, right axis or legend,
        // with extra top and bottom offsets padding the plot area.
        binding.revenueChart.run {
            setDrawGridBackground(false)
            setDrawBorders(false)
            description.isEnabled = false
            setScaleEnabled(false)
            axisRight.isEnabled = false
            setClipValuesToContent(false)
            extraTopOffset = 32f
            extraBottomOffset = 16f
            setHighlightPointEnabled(true)
            setHighlightPointRadius(4f)

            val marker = DailyRevenueMarkerView(context)
            marker.chartView = this
            // The marker is given this chart as its chartView before it is set.
            setMarker(marker)

            // With empty no-data text, the chart shows no placeholder message while it has no
            // data.
            setNoDataText("")
            setNoDataTextColor(gray70Color)

            legend.isEnabled = false

            xAxis.run {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                setDrawAxisLine(false)
                textSize = 12f
                textColor = gray70Color
                // Keeps the first and last date labels inside the chart bounds.
                setAvoidFirstLastClipping(true)
            }

            axisLeft.run {
                textSize = 12f
                textColor = gray70Color

                setDrawGridLines(true)
                setDrawAxisLine(false)
                gridColor = gray30Color

                // getAxisMaximum(null) yields 10, so the chart starts with a 0 to 10 range until
                // setRevenueData replaces the maximum.
                axisMaximum = this@MyPageFragmentCeleb.getAxisMaximum(null)
                axisMinimum = 0f
                granularity = 10f
                // Forced to exactly three evenly spaced labels from 0 to the maximum; for example,
                // a maximum of 50 gives 0, 25 and 50.
                setLabelCount(3, true)
                valueFormatter = IAxisValueFormatter { value, _ ->
                    if (value > 0f) {
                        context.getString(
                            R.string.format_dollar_price_symbol,
                            value.formatNumberAuto()
                        )
                    } else {
                        ""
                    }
                }
            }
        }
    }

    private fun initCreatorAdminLayout() {
        viewModel.openLink.observe(viewLifecycleOwner) { uri ->
            uri ?: return@observe
            startActivity(IntentUtils.getInstance().getUriViewIntent(uri))
        }
        binding.creatorAdminLayout.setOnClickListener {
            InAppEventTracker.track { }
            // The click only calls the view model; a screen opens only when a uri reaches
            // openLink above.
            viewModel.requestOpenAuthBridgedAdminLink()
        }
    }

    private fun initTabReselectedEventListener() {
        // Every emission of the my-page tab badge is treated as a reselection; the emitted value
        // itself is ignored.
        mainViewModel.getTabBadge(MainTab.MYPAGE_CELEB).observe(viewLifecycleOwner) {
            try {
                // Scroll to top
                if (binding.scrollView.canScrollVertically(-1)) {
                    binding.scrollView.scrollTo(0, 0)
                }
            } catch (exception: Exception) {
                Log.errorWithThrowable(TAG, "onTabReselected failed", exception)
                ValrezaSentry.capture(exception)
            }
        }
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            // Collection runs only while the view is at least STARTED and restarts on each start,
            // so the indicator catches up with the latest state after returning.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Revenue chart data and side effects, collected alongside for as long as started.
                UiStateObserverScope(this@MyPageFragmentCeleb).observe(this)
                viewModel.uiState.collect {
                    // The loading indicator shows only while Initializing; both finished states,
                    // with or without error, hide it.
                    when (it) {
                        is MyPageCelebViewModel.UiState.Initializing -> {
                            binding.commonLoadingIndicator.isVisible = true
                        }
                        MyPageCelebViewModel.UiState.InitializedWithError -> {
                            binding.commonLoadingIndicator.isVisible = false
                        }
                        is MyPageCelebViewModel.UiState.Initialized -> {
                            binding.commonLoadingIndicator.isVisible = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Snapshots the screen on the main thread into a dimmed bitmap, keeps it in interstitialInfo,
     * then runs onReady. A call with a duplicationKey still being prepared returns at once.
     */
    private suspend fun initDimOverlayAndInterstitial(duplicationKey: String, onReady: () -> Unit) {
        if (!synchronized(preparingShareKeys) { preparingShareKeys.add(duplicationKey) }) return
        try {
            val dimOverlay = withContext(Dispatchers.Main) {
                _binding?.root?.takeIf { it.isLaidOut }?.drawToBitmap()?.applyCanvas { drawColor(DIM_OVERLAY_COLOR) }
            }
            interstitialInfo = InterstitialInfo(dimOverlay)
            onReady()
        } finally {
            synchronized(preparingShareKeys) { preparingShareKeys.remove(duplicationKey) }
        }
    }

    // Called by UiStateObserverScope.
    internal fun viewModelOf(): MyPageCelebViewModel = viewModel

    internal fun renderRevenueDataSet(dataSet: List<CreatorDailyRevenueDataSetItem>) = setRevenueData(dataSet)

    internal fun showCreatorDailyRevenueRangeMenu(data: List<CreatorDailyRevenueRangeMenuItem>) =
        openCreatorDailyRevenueRangeMenu(data)

    internal fun goToQuareLinHome() {
        findNavController().navigateSafe(MyPageFragmentCelebDirections.toQuareLin())
    }

    private fun navigateToVipManagement() {
        findNavController().navigateSafe(MyPageFragmentCelebDirections.actionToVipManagement())
    }

    private fun navigateToLinkedPage() {
        findNavController().navigateSafe(MyPageFragmentCelebDirections.actionToLinkedPage())
    }

    private fun openChargeDialog() {
        // Returns early while the flag is set, so repeated taps open only one dialog.
        if (viewModel.isChargeDialogOpen)
            return
        else
            viewModel.isChargeDialogOpen = true

        // Tied to the fragment's lifecycle rather than the view's.
        lifecycleScope.valrezaLaunchWithStart {
            try {
                val chargeDialog = ChargeDialogFragment.newInstance()
                chargeDialog.show(childFragmentManager, "chargeOnMyPage")
                viewModel.isChargeDialogOpen = true

                // Suspends until the dialog reports whether a payment went through.
                val didPayment = chargeDialog.awaitPaymentGate()
                if (didPayment) {
                    // The wallet is re-synced only after a payment; a dialog closed without paying
                    // changes nothing.
                    viewModel.syncWallet()
                }
            } finally {
                // Runs on success, cancellation or exception, so the flag never stays set and
                // never blocks later opens.
                viewModel.isChargeDialogOpen = false
            }
        }
    }

    // Creator dailyRevenueChart_range_dailyRevenueMenu_items
    private fun openCreatorDailyRevenueRangeMenu(
        data: List<CreatorDailyRevenueRangeMenuItem>
    ) {
        // Runs on Main because it builds and shows a popup anchored to the range menu button.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch(Dispatchers.Main) {
            val valrezaPopupMenu = ValrezaPopupMenu(
                requireContext(),
                viewLifecycleOwner,
                data,
                binding.creatorDailyRevenueRangeMenuOpenButton,
            )
            valrezaPopupMenu.show()

            // A null selection, such as a dismissed popup, sends no intent.
            valrezaPopupMenu.awaitSelection()?.also { item ->
                intentListener.onIntent(
                    MyPageCreatorUiIntent.OnSelectedCreatorDailyRevenueRangeMenu(
                        item
                    )
                )
            }
        }
    }

    // Creator dailyRevenueChart_dataSet
    private fun setRevenueData(dataSet: List<CreatorDailyRevenueDataSetItem>) {
        val context = requireContext()
        val disabledDotColor = context.getColor(R.color.gray30)
        val selectedDotColor = context.getColor(R.color.primaryRed)

        // X is the list index and Y is the day's USD total, so three items give x = 0, 1 and 2;
        // each entry also carries its item's ts as data.
        val dailyRevenueInUsd = dataSet.mapIndexed { idx, item ->
            Entry(
                idx.toFloat(),
                item.totalInUsd.toFloat()
            ).also {
                it.data = item.ts
            }
        }

        // create a dataset and give it a type
        val dailyRevenueInUsdDataSet =
            LineDataSet(dailyRevenueInUsd, "dailyRevenueInUsd").also {
                // Line and dots share the red color; dots are small solid circles, the area under
                // the line is filled, values are not drawn, and only a gray vertical highlight
                // line appears.
                it.lineWidth = 2.0f
                it.color = selectedDotColor
                it.setDrawCircles(true)
                it.setDrawCircleHole(false)
                it.circleRadius = 1.0f
                it.setCircleColor(selectedDotColor)
                it.setDrawFilled(true)
                it.setDrawHorizontalHighlightIndicator(false)
                it.highLightColor = disabledDotColor
                it.setDrawValues(false)
                it.axisDependency = YAxis.AxisDependency.LEFT
            }

        // create a data object with the data sets
        binding.revenueChart.also {
            // Recomputed from this data set so the top of the left axis bounds the largest day.
            it.axisLeft.axisMaximum = getAxisMaximum(dataSet)
            it.xAxis.also {
                // Forced label count: three when there is a single item, otherwise two.
                it.setLabelCount(if (dataSet.count() == 1) 3 else 2, true)
                it.valueFormatter = IAxisValueFormatter { value, _ ->
                    val item = dataSet.getOrNull(value.toInt())
                    if (null != item) {
                        // Dates use the medium localized style in each timestamp's own zone.
                        DateTimeFormatter
                            .ofLocalizedDate(FormatStyle.MEDIUM)
                            .withZone(item.ts.zone)
                            .format(item.ts)
                    } else {
                        ""
                    }
                }
            }
        }.data = LineData(dailyRevenueInUsdDataSet)

        // Refresh chart
        binding.revenueChart.invalidate()
    }

    // Rounds the largest daily revenue up to 10, 50, 100 or the next multiple of 100
    private fun getAxisMaximum(items: List<CreatorDailyRevenueDataSetItem>?): Float {
        // Examples: a maximum of 7 gives 10, 42 gives 50, 99.5 gives 100, and 250 gives (2 + 1) ×
        // 100 = 300. Exactly 100 gives 200, because integer division comes before adding one.
        val result = items?.let {
            it.maxOfOrNull { item ->
                item.totalInUsd
            }?.toFloat()?.let { maxFloatValue ->
                when {
                    maxFloatValue < 10 -> {
                        10
                    }
                    maxFloatValue < 50 -> {
                        50
                    }
                    maxFloatValue < 100 -> {
                        100
                    }
                    else -> {
                        (maxFloatValue.toInt() / 100 + 1) * 100
                    }
                }.toFloat()
            }
        } ?: 10.0f
        // Null input, or an empty list for which maxOfOrNull returns null, falls back to 10.
        return result
    }

}
