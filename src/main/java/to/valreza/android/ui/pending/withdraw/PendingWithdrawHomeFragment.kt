/*
 * Hosts a Compose navigation graph of three screens (home, detail and edit) inside a fragment.
 * Home can open detail or edit, and detail can open edit, each time passing a value under the
 * "target" key in a Bundle. Detail can also hand a Uri to an external browser. Each screen's
 * finish callback first calls s0 on the inner controller and only escalates to popBackOrFinish
 * when that returns false. popBackOrFinish tries the fragment's own controller the same way and
 * finishes the activity when that also returns false.
 */
package to.valreza.android.ui.pending.withdraw

import android.net.Uri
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
import androidx.navigation.navArgument
import dagger.hilt.android.AndroidEntryPoint
import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditScreenTarget
import to.valreza.android.ui.pending.withdraw.detail.PendingWithdrawDetailScreen
import to.valreza.android.ui.pending.withdraw.detail.PendingWithdrawDetailViewModel
import to.valreza.android.ui.pending.withdraw.edit.PendingWithdrawEditScreen
import to.valreza.android.ui.pending.withdraw.edit.PendingWithdrawEditViewModel
import to.valreza.android.ui.pending.withdraw.home.PendingWithdrawHomeScreen
import to.valreza.android.ui.pending.withdraw.home.PendingWithdrawHomeViewModel
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.SystemUiHelper
import to.valreza.android.utils.navigateSafeRoute

@AndroidEntryPoint
internal class PendingWithdrawHomeFragment : PendingWithdrawHomeFragmentBase() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which is the
            // fragment's view lifecycle, so the graph is rebuilt whenever the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {

                // This controller is remembered inside the composition, so its back stack lives
                // only as long as this ComposeView. It is separate from the fragment's controller
                // used in popBackOrFinish.
                val navController = rememberNavController()

                NavHost(
                    navController = navController,
                    startDestination = PendingWithdrawDestination.HOME.route,
                    modifier = Modifier
                ) {
                    composable(
                        route = PendingWithdrawDestination.HOME.route
                    ) {
                        // hiltViewModel scopes the ViewModel to this destination's back stack
                        // entry, so each screen keeps its own instance while its entry stays on
                        // the stack.
                        val vm: PendingWithdrawHomeViewModel = hiltViewModel()

                        PendingWithdrawHomeScreen(
                            state = vm,
                            onNavigateToPendingDetailScreen = { target ->
                                navController.navigateSafeRoute(
                                    route = PendingWithdrawDestination.DETAIL.route,
                                    args = bundleOf("target" to target)
                                )
                            },
                            onNavigateToEnterShippingInvoice = { target ->
                                navController.navigateSafeRoute(
                                    route = PendingWithdrawDestination.EDIT.route,
                                    args = bundleOf("target" to target)
                                )
                            },
                            onBackButtonClicked = {
                                if (!navController.popBackStack()) {
                                    // This line runs only when s0 on the inner controller returns
                                    // false. Escalation goes from the inner graph to the
                                    // fragment's graph and then to the activity.
                                    popBackOrFinish()
                                }
                            }
                        )
                    }

                    composable(
                        route = PendingWithdrawDestination.DETAIL.route,
                        arguments = listOf(
                            navArgument("target") {
                                // Detail reads "target" as a string, so callers navigating here
                                // must put a String under that key in the Bundle. The route has no
                                // placeholder for it, so it is declared nullable: a required
                                // argument missing from the route makes NavHost refuse the graph.
                                type = NavType.StringType
                                nullable = true
                            }
                        )
                    ) {
                        val vm: PendingWithdrawDetailViewModel = hiltViewModel()

                        PendingWithdrawDetailScreen(
                            state = vm,
                            onNavigateToEnterShippingInvoice = { target ->
                                navController.navigateSafeRoute(
                                    route = PendingWithdrawDestination.EDIT.route,
                                    args = bundleOf("target" to target)
                                )
                            },
                            onNavigateToExternalBrowser = { uri ->
                                openUri(uri)
                            },
                            onBackButtonClicked = {
                                if (!navController.popBackStack()) {
                                    popBackOrFinish()
                                }
                            }
                        )
                    }

                    composable(
                        route = PendingWithdrawDestination.EDIT.route,
                        arguments = listOf(
                            navArgument("target") {
                                // Edit types "target" through ParcelableType with
                                // PendingWithdrawEditScreenTarget. Home and detail both reach this
                                // route with a value under the same key.
                                type = NavType.ParcelableType(PendingWithdrawEditScreenTarget::class.java)
                                nullable = true
                            }
                        )
                    ) {
                        val vm: PendingWithdrawEditViewModel = hiltViewModel()

                        PendingWithdrawEditScreen(
                            state = vm,
                            onCompleted = {
                                navController.popBackStack()
                            },
                            onBackButtonPressed = {
                                if (!navController.popBackStack()) {
                                    popBackOrFinish()
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // onStart runs every time the fragment becomes started, so the status bar is reapplied
        // after returning from another screen. A detached fragment has no activity and is skipped.
        activity?.window?.let { window ->
            SystemUiHelper.setLightStatusBar(window, true)
            // Both calls act on the host activity's window, so they change the status bar for the
            // whole activity, not just this fragment.
            SystemUiHelper.setStatusBarColor(window, android.R.color.transparent)
        }
    }

    private fun popBackOrFinish() {
        // Uses the fragment's host controller, not the Compose controller created in onCreateView.
        val nav = findNavController()
        if (!nav.popBackStack()) {
            // Finishes the activity only when s0 on the host controller also returns false.
            requireActivity().finish()
        }
    }

    private fun openUri(uri: Uri) {
        // requireContext throws if the fragment is not attached when the Uri arrives.
        ExternalBrowserHelper.openExternalBrowser(
            context = requireContext(),
            uri = uri,
        )
    }

    companion object {
        const val TAG = "PendingWithdrawHomeFragment"
    }
}
