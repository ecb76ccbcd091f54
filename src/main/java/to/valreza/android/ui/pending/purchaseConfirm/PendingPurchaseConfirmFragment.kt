/*
 * Shows the pending purchase confirmation flow as a Compose navigation graph inside a fragment,
 * choosing the start screen from the fragment's nav argument. The hosting activity's type gives an
 * origin that travels with every target, in a parcelable info passed under the "target" argument.
 * Every destination gets its own Hilt view model, and its forward callbacks rebuild the info from
 * the picked target plus the same origin. Back presses first pop the inner Compose back stack,
 * then the fragment's own navigation stack, and finish the activity only when neither can pop.
 */
package to.valreza.android.ui.pending.purchaseConfirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navArgument
import dagger.hilt.android.AndroidEntryPoint
import to.valreza.android.R
import to.valreza.android.ui.billing.PaymentManagementActivity
import to.valreza.android.ui.chatroom.ChatRoomActivity
import to.valreza.android.ui.model.pending.purchaseConfirm.PendingPurchaseConfirmTarget
import to.valreza.android.ui.pending.purchaseConfirm.confirm.ConfirmPurchaseScreenViewModel
import to.valreza.android.ui.pending.purchaseConfirm.confirm.ConfirmRewardReceivedScreen
import to.valreza.android.ui.pending.purchaseConfirm.detail.PendingPurchaseConfirmDetailViewModel
import to.valreza.android.ui.pending.purchaseConfirm.detail.PendingPurchaseConfirmDetailScreen
import to.valreza.android.ui.pending.purchaseConfirm.extendPeriod.ExtendPurchaseConfirmPeriodScreenViewModel
import to.valreza.android.ui.pending.purchaseConfirm.extendPeriod.ExtendRewardReceivedConfirmPeriodScreen
import to.valreza.android.ui.pending.purchaseConfirm.home.PendingPurchaseConfirmItemListScreenViewModel
import to.valreza.android.ui.pending.purchaseConfirm.home.PendingRewardReceivedConfirmItemListScreen
import to.valreza.android.ui.pending.purchaseConfirm.stopConfirm.StopPurchaseConfirmScreenViewModel
import to.valreza.android.ui.pending.purchaseConfirm.stopConfirm.StopPurchaseConfirmScreen
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.navigateSafeRoute

/**
 * 아이템 거래 대기 화면
 *
 */
@AndroidEntryPoint
class PendingPurchaseConfirmFragment : Hilt_PendingPurchaseConfirmFragment() {
    /**
     * Nullable target from the fragment's navigation arguments; a missing value is treated as the
     * Home list further down.
     */
    private val args: PendingPurchaseConfirmFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle rather than the window, so it is
        // disposed when the view is destroyed even if the fragment itself stays on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // With no target given, the flow opens on the item list, so the start route becomes
            // HOME.
            val target = args.target ?: PendingPurchaseConfirmTarget.Home
            // Origin depends only on which activity hosts the fragment; any other host throws into
            // the catch below, as does requireActivity when the fragment is detached.
            val pendingPurchaseConfirmTargetOrigin = try {
                when (requireActivity()) {
                    is ChatRoomActivity -> PendingPurchaseConfirmTargetOrigin.CHAT_ACTIVITY
                    is PaymentManagementActivity -> PendingPurchaseConfirmTargetOrigin.PAYMENT_MANAGEMENT_ACTIVITY
                    // 다른 경우는 없어야 함
                    else -> throw IllegalStateException("invalid approach: ${requireActivity().localClassName}")
                }
            } catch (e: Exception) {
                // Failure path: log, report, tell the user, leave this screen, then return before
                // any NavHost is composed, so the view stays empty.
                Log.errorWithThrowable(TAG, "invalid approach", e)
                ValrezaSentry.capture(e)

                Toaster.show(getString(R.string.invalid_approach))
                popBackStackOrFinish()
                return@setContent
            }

            // Initial target plus origin, used below as the default "target" argument so the start
            // destination, which receives no explicit bundle, still sees what the fragment was
            // opened with.
            val navTargetInfo = PendingPurchaseConfirmTargetInfo(
                target = target,
                origin = pendingPurchaseConfirmTargetOrigin,
            )

            // Exhaustive `when` over the target subtypes with no else, so adding a subtype fails
            // to compile until it gets a route; for example a Confirm target starts the graph on
            // CONFIRM.
            val startRoute = when (target) {
                is PendingPurchaseConfirmTarget.Home -> {
                    PendingPurchaseConfirmNavigation.HOME.route
                }
                is PendingPurchaseConfirmTarget.Detail -> {
                    PendingPurchaseConfirmNavigation.DETAIL.route
                }
                is PendingPurchaseConfirmTarget.Confirm -> {
                    PendingPurchaseConfirmNavigation.CONFIRM.route
                }
                is PendingPurchaseConfirmTarget.ExtendPeriod -> {
                    PendingPurchaseConfirmNavigation.EXTEND_PERIOD.route
                }
                is PendingPurchaseConfirmTarget.StopConfirm -> {
                    PendingPurchaseConfirmNavigation.STOP_CONFIRM.route
                }
            }

            // Remembered across recompositions, so the inner back stack survives state changes in
            // the screens.
            val navController = rememberNavController()
            NavHost(
                navController = navController,
                startDestination = startRoute,
                modifier = Modifier,
            ) {
                // HOME declares no arguments; each callback builds a fresh info from the tapped
                // item's target and the origin computed above, then navigates through
                // navigateSafe.
                composable(PendingPurchaseConfirmNavigation.HOME.route) {
                    val vm: PendingPurchaseConfirmItemListScreenViewModel = hiltViewModel()

                    PendingRewardReceivedConfirmItemListScreen(
                        state = vm,
                        onNavigateToBack = {
                            val isPopped = navController.popBackStack()
                            if (!isPopped) {
                                // The inner stack could not pop because this is its start
                                // destination, so leaving falls to the fragment level.
                                popBackStackOrFinish()
                            }
                        },
                        onNavigateToDetail = { target ->
                            navController.navigateSafeRoute(
                                PendingPurchaseConfirmNavigation.DETAIL.route,
                                bundleOf("target" to PendingPurchaseConfirmTargetInfo(target, pendingPurchaseConfirmTargetOrigin)),
                            )
                        },
                        onNavigateToConfirm = { target ->
                            navController.navigateSafeRoute(
                                PendingPurchaseConfirmNavigation.CONFIRM.route,
                                bundleOf("target" to PendingPurchaseConfirmTargetInfo(target, pendingPurchaseConfirmTargetOrigin)),
                            )
                        },
                        onNavigateToExtendPeriod = { target ->
                            navController.navigateSafeRoute(
                                PendingPurchaseConfirmNavigation.EXTEND_PERIOD.route,
                                bundleOf("target" to PendingPurchaseConfirmTargetInfo(target, pendingPurchaseConfirmTargetOrigin)),
                            )
                        },
                        onNavigateToStopConfirm = { target ->
                            navController.navigateSafeRoute(
                                PendingPurchaseConfirmNavigation.STOP_CONFIRM.route,
                                bundleOf("target" to PendingPurchaseConfirmTargetInfo(target, pendingPurchaseConfirmTargetOrigin)),
                            )
                        },
                    )
                }

                // Declares "target" as a parcelable argument; a bundle from HOME overrides the
                // default, while opening DETAIL directly as the start route falls back to
                // navTargetInfo.
                composable(
                    PendingPurchaseConfirmNavigation.DETAIL.route,
                    arguments = listOf(
                        navArgument("target") {
                            type = NavType.ParcelableType(PendingPurchaseConfirmTargetInfo::class.java)
                            // Captured when the graph is built, so it always reflects the
                            // fragment's initial target, never one picked later in the flow.
                            defaultValue = navTargetInfo
                        },
                    ),
                ) {
                    // hiltViewModel inside a destination scopes the view model to this back stack
                    // entry, so returning to DETAIL after popping creates a new one.
                    val vm: PendingPurchaseConfirmDetailViewModel = hiltViewModel()

                    // Offers the same forward actions as HOME except opening another detail,
                    // reusing the same routes and origin.
                    PendingPurchaseConfirmDetailScreen(
                        state = vm,
                        onNavigateToBack = {
                            val isPopped = navController.popBackStack()
                            if (!isPopped) {
                                popBackStackOrFinish()
                            }
                        },
                        onNavigateToConfirm = { target ->
                            navController.navigateSafeRoute(
                                PendingPurchaseConfirmNavigation.CONFIRM.route,
                                bundleOf("target" to PendingPurchaseConfirmTargetInfo(target, pendingPurchaseConfirmTargetOrigin)),
                            )
                        },
                        onNavigateToExtendPeriod = { target ->
                            navController.navigateSafeRoute(
                                PendingPurchaseConfirmNavigation.EXTEND_PERIOD.route,
                                bundleOf("target" to PendingPurchaseConfirmTargetInfo(target, pendingPurchaseConfirmTargetOrigin)),
                            )
                        },
                        onNavigateToStopConfirm = { target ->
                            navController.navigateSafeRoute(
                                PendingPurchaseConfirmNavigation.STOP_CONFIRM.route,
                                bundleOf("target" to PendingPurchaseConfirmTargetInfo(target, pendingPurchaseConfirmTargetOrigin)),
                            )
                        },
                    )
                }

                // Same argument contract as DETAIL; a Confirm start target or a navigation from
                // HOME or DETAIL both land here with a filled "target".
                composable(
                    PendingPurchaseConfirmNavigation.CONFIRM.route,
                    arguments = listOf(
                        navArgument("target") {
                            type = NavType.ParcelableType(PendingPurchaseConfirmTargetInfo::class.java)
                            defaultValue = navTargetInfo
                        },
                    ),
                ) {
                    val vm: ConfirmPurchaseScreenViewModel = hiltViewModel()
                    // Leaf screen: only a back action, handled the same two-level way as the other
                    // screens.
                    ConfirmRewardReceivedScreen(
                        state = vm,
                        onNavigateToBack = {
                            val isPopped = navController.popBackStack()
                            if (!isPopped) {
                                // Reached when CONFIRM was the start route, so there is no inner
                                // screen to return to.
                                popBackStackOrFinish()
                            }
                        },
                    )
                }

                // Extension destination follows the DETAIL argument rules: explicit bundle when
                // navigated to, navTargetInfo when it is the start route.
                composable(
                    PendingPurchaseConfirmNavigation.EXTEND_PERIOD.route,
                    arguments = listOf(
                        navArgument("target") {
                            type = NavType.ParcelableType(PendingPurchaseConfirmTargetInfo::class.java)
                            defaultValue = navTargetInfo
                        },
                    ),
                ) {
                    val vm: ExtendPurchaseConfirmPeriodScreenViewModel = hiltViewModel()
                    // Leaf screen with only back handling; nothing here moves forward within the
                    // graph.
                    ExtendRewardReceivedConfirmPeriodScreen(
                        state = vm,
                        onNavigateToBack = {
                            val isPopped = navController.popBackStack()
                            if (!isPopped) {
                                popBackStackOrFinish()
                            }
                        },
                    )
                }

                // Stop-confirm destination with the same parcelable "target" argument and default
                // as the other item screens.
                composable(
                    PendingPurchaseConfirmNavigation.STOP_CONFIRM.route,
                    arguments = listOf(
                        navArgument("target") {
                            type = NavType.ParcelableType(PendingPurchaseConfirmTargetInfo::class.java)
                            defaultValue = navTargetInfo
                        },
                    ),
                ) {
                    // New view model per back stack entry of this route, as with the other
                    // destinations.
                    val vm: StopPurchaseConfirmScreenViewModel = hiltViewModel()

                    // Leaf screen; back pops the inner stack first and falls back to leaving the
                    // fragment.
                    StopPurchaseConfirmScreen(
                        state = vm,
                        onNavigateToBack = {
                            val isPopped = navController.popBackStack()
                            if (!isPopped) {
                                popBackStackOrFinish()
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Leaves the whole flow: tries the fragment's own navigation stack, and if this fragment is
     * that stack's start destination so nothing pops, finishes the hosting activity instead.
     */
    private fun popBackStackOrFinish() {
        val isPopped = findNavController().popBackStack()
        if (isPopped) {
            return
        }

        // Only reached when the fragment-level pop returned false, so the activity is closed
        // rather than left showing an empty host.
        requireActivity().finish()
    }

    companion object {
        /**
         * Log tag for the invalid-host error path above.
         */
        const val TAG = "PendingPurchaseConfirmFragment"
    }
}
