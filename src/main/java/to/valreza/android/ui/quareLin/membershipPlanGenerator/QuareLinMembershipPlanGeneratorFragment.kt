/*
 * Runs a multi-step membership plan builder inside a fragment by hosting a Compose navigation
 * graph in a ComposeView. The flow opens in a nested select-options graph, which shows reward
 * options and then post options. From post options the flow branches to a popular-creator list or
 * to generation. Generation opens the plan editor, and the editor leads to publishing. Every step
 * after the nested graph receives its input as one argument named "target", put into a Bundle with
 * that key. Moves within the flow use an inner Compose controller. Leaving the flow goes through
 * the fragment's own NavController by way of the three private helpers.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import dagger.hilt.android.AndroidEntryPoint
import to.valreza.android.ui.quareLin.membershipPlanGenerator.generate.GenerateScreen
import to.valreza.android.ui.quareLin.membershipPlanGenerator.generate.GenerateScreenViewModel
import to.valreza.android.ui.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorScreen
import to.valreza.android.ui.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorScreenViewModel
import to.valreza.android.ui.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishScreen
import to.valreza.android.ui.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishScreenViewModel
import to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions.PostOptionsScreen
import to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions.RewardOptionsScreen
import to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions.SelectOptionsViewModel
import to.valreza.android.ui.quareLin.popularCreatorList.PopularCreatorListScreenViewModel
import to.valreza.android.ui.quareLin.popularCreatorList.PopularCreatorListScreen
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorTarget
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishTarget
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.generate.GenerateScreenTarget
import to.valreza.android.ui.model.quareLin.popularCreatorList.PopularCreatorListTarget
import to.valreza.android.utils.navigateSafe
import to.valreza.android.utils.navigateSafeRoute

/**
 * Marked as a Hilt entry point and extending the generated Hilt base class, so the hiltViewModel
 * calls inside the composition can supply injected view models.
 */
@AndroidEntryPoint
class QuareLinMembershipPlanGeneratorFragment : Hilt_QuareLinMembershipPlanGeneratorFragment() {
    /**
     * Called only from the publish screen's onNavigateToComplete. It works on the fragment's
     * NavController, found through findNavController, rather than the inner Compose controller, so
     * the move targets the fragment-level navigation graph and leaves this Compose flow behind.
     */
    private fun navigateToPrimaryDestination() {
        // MembershipPlanGeneratorDirections supplies the generated action. The navigation itself
        // is delegated to the project's navigateSafe helper.
        findNavController().navigateSafe(
            navDirections = MembershipPlanGeneratorDirections.toComplete(),
        )
    }

    /**
     * Counterpart of navigateToPrimaryDestination, reached only through the publish screen's
     * onNavigateToCompleteAll callback. It also uses the fragment-level controller.
     */
    private fun navigateToSecondaryDestination() {
        // Same helper as the primary route, here with the secondary action's directions.
        findNavController().navigateSafe(
            navDirections = MembershipPlanGeneratorDirections.toCompleteAll(),
        )
    }

    /**
     * Shared exit used by the reward-options close button and the publish screen's onQuit.
     * Both are points where the user leaves the whole Compose flow rather than a single step.
     */
    private fun popOrFinishActivity() {
        // popBackStack() is called on the fragment-level controller, not on the inner
        // navController. Its Boolean result decides whether a fallback is needed.
        val isNavigationFinished = findNavController().popBackStack()
        // On a false result the hosting activity is finished. If the fragment has no activity at
        // that moment, the safe call makes this a no-op.
        if (!isNavigationFinished) activity?.finish()
    }

    /**
     * The fragment's whole UI is built in code. The returned view is a single ComposeView that
     * holds the Compose navigation graph.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Created with the fragment's context. requireContext throws if the fragment is not
        // attached, which does not occur while the view is being created.
        val compose = ComposeView(requireContext())
        // Ties disposal of the composition to the view tree's lifecycle owner, which for a
        // fragment is its view lifecycle. The composition is torn down when the fragment's view is
        // destroyed, and a recreated view builds a new one.
        compose.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Everything below runs as composition. The callbacks passed to the screens are the only
        // points where navigation happens.
        compose.setContent {
            // This inner controller is separate from findNavController(). It owns the back stack
            // of the Compose routes, and the screens' in-flow callbacks all go through it.
            val navController = rememberNavController()
            // The start destination is the nested graph's route, so the first screen shown is that
            // graph's own start, reward options. A typical pass runs reward options (Next), post
            // options (navigateToGenerate), generate (onGenerate), plan editor
            // (navigateToPublish), and finally publish. Destinations outside the nested graph call
            // hiltViewModel() without an owner, so each view model is scoped to its own back stack
            // entry, and that entry's "target" argument is available to it.
            NavHost(
                navController = navController,
                startDestination = GeneratorDestination.SELECT_OPTIONS.route,
                modifier = Modifier
                    .systemBarsPadding()
                    .windowInsetsPadding(WindowInsets.ime.union(WindowInsets.navigationBars)),
                builder = {
                    navigation(
                        startDestination = SelectOptionsDestination.REWARD_OPTIONS.route,
                        route = GeneratorDestination.SELECT_OPTIONS.route,
                        builder = {
                            composable(
                                route = SelectOptionsDestination.REWARD_OPTIONS.route,
                                content = {
                                    // Both option screens share the view model scoped to the select-options graph
                                    val entry = remember(it) {
                                        // remember is keyed on the current entry, so the lookup of
                                        // the graph's entry is repeated only when this
                                        // destination's entry changes. The graph entry sits
                                        // beneath either option screen while that screen is on the
                                        // stack, so the route lookup finds it.
                                        navController.getBackStackEntry(GeneratorDestination.SELECT_OPTIONS.route)
                                    }
                                    val hiltViewModel = hiltViewModel<SelectOptionsViewModel>(entry)
                                    RewardOptionsScreen(
                                        state = hiltViewModel.rewardOptionState,
                                        onNavigateToPostOptions = {
                                            navController.navigate(
                                                route = SelectOptionsDestination.POST_OPTIONS.route,
                                            )
                                        },
                                        onQuit = {
                                            popOrFinishActivity()
                                        },
                                    )
                                },
                            )
                            composable(
                                route = SelectOptionsDestination.POST_OPTIONS.route,
                                content = {
                                    val entry = remember(it) {
                                        // Same graph-entry lookup as on the reward screen, so
                                        // postOptionState and rewardOptionState come from one
                                        // SelectOptionsViewModel instance. Choices made on the
                                        // reward screen are therefore held by the same object this
                                        // screen reads.
                                        navController.getBackStackEntry(GeneratorDestination.SELECT_OPTIONS.route)
                                    }
                                    val hiltViewModel = hiltViewModel<SelectOptionsViewModel>(entry)
                                    PostOptionsScreen(
                                        state = hiltViewModel.postOptionState,
                                        onNavigateToBack = {
                                            navController.popBackStack()
                                        },
                                        onNavigateToPopularCreatorList = { target ->
                                            navController.navigateSafeRoute(
                                                route = GeneratorDestination.POPULAR_CREATOR_LIST.route,
                                                args = bundleOf("target" to target),
                                            )
                                        },
                                        onNavigateToGenerate = { target ->
                                            navController.navigateSafeRoute(
                                                route = GeneratorDestination.GENERATE.route,
                                                args = bundleOf("target" to target),
                                            )
                                        },
                                    )
                                },
                            )
                        },
                    )
                    composable(
                        route = GeneratorDestination.POPULAR_CREATOR_LIST.route,
                        arguments = listOf(
                            navArgument(
                                name = "target",
                                builder = {
                                    type = NavType.ParcelableType(PopularCreatorListTarget::class.java)
                                    // Nullable here and below: the library refuses a required argument
                                    // that the route text doesn't hold; the bundle hands it in.
                                    nullable = true
                                },
                            )
                        ),
                        content = {
                            val viewModel = hiltViewModel<PopularCreatorListScreenViewModel>()
                            PopularCreatorListScreen(
                                state = viewModel,
                                onNavigateToBack = {
                                    navController.popBackStack()
                                },
                            )
                        },
                    )
                    composable(
                        route = GeneratorDestination.GENERATE.route,
                        arguments = listOf(
                            navArgument(
                                name = "target",
                                builder = {
                                    type = NavType.ParcelableType(GenerateScreenTarget::class.java)
                                    nullable = true
                                },
                            )
                        ),
                        content = {
                            val viewModel = hiltViewModel<GenerateScreenViewModel>()
                            GenerateScreen(
                                state = viewModel,
                                onNavigateEditor = { target ->
                                    navController.navigateSafeRoute(
                                        route = GeneratorDestination.PLAN_EDITOR.route,
                                        args = bundleOf(
                                            "target" to target,
                                        ),
                                        navOptions = navOptions {
                                            // popUpTo without inclusive removes every entry above
                                            // post options before the editor is pushed, so the
                                            // generate screen does not stay on the stack. For
                                            // example, a stack of [reward, post, generate] becomes
                                            // [reward, post, editor], and post options is the
                                            // entry beneath the editor.
                                            popUpTo(route = SelectOptionsDestination.POST_OPTIONS.route)
                                        },
                                    )
                                },
                            )
                        },
                    )
                    composable(
                        route = GeneratorDestination.PLAN_EDITOR.route,
                        arguments = listOf(
                            navArgument(
                                name = "target",
                                builder = {
                                    type = NavType.ParcelableType(MembershipPlanEditorTarget::class.java)
                                    nullable = true
                                },
                            )
                        ),
                        content = {
                            val viewModel = hiltViewModel<MembershipPlanEditorScreenViewModel>()
                            MembershipPlanEditorScreen(
                                state = viewModel,
                                onNavigateToBack = {
                                    navController.popBackStack()
                                },
                                onNavigateToPlanPublish = { target ->
                                    navController.navigateSafeRoute(
                                        route = GeneratorDestination.PUBLISH.route,
                                        args = bundleOf("target" to target),
                                    )
                                },
                                onNavigateToPopularCreatorList = { target ->
                                    navController.navigateSafeRoute(
                                        route = GeneratorDestination.POPULAR_CREATOR_LIST.route,
                                        args = bundleOf("target" to target),
                                    )
                                },
                            )
                        },
                    )
                    composable(
                        route = GeneratorDestination.PUBLISH.route,
                        arguments = listOf(
                            navArgument(
                                name = "target",
                                builder = {
                                    type = NavType.ParcelableType(MembershipPlanPublishTarget::class.java)
                                    nullable = true
                                },
                            ),
                        ),
                        content = {
                            val viewModel = hiltViewModel<MembershipPlanPublishScreenViewModel>()
                            MembershipPlanPublishScreen(
                                state = viewModel,
                                onNavigateToBack = {
                                    navController.popBackStack()
                                },
                                onNavigateToComplete = {
                                    navigateToPrimaryDestination()
                                },
                                onNavigateToCompleteAll = {
                                    navigateToSecondaryDestination()
                                },
                                onQuit = {
                                    popOrFinishActivity()
                                },
                            )
                        },
                    )
                },
            )
        }

        // The ComposeView is returned as the fragment's root view. The content set above is
        // composed once the view is attached.
        return compose
    }
}
