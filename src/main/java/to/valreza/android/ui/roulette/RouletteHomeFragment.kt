/*
 * Hosts a roulette screen whose view model is built from the navigation target, with the layout
 * data-bound to that model's uiState. Wheel callbacks, the spin and skip buttons, snackbar
 * messages and the history list all pass through the view model. The binding exists only between
 * onCreateView and onDestroyView, and every private helper reaches the views through
 * requireBinding, so they must run inside that window. playJob makes sure only one spin attempt,
 * including any heart-purchase prompts before it, runs at a time.
 */
package to.valreza.android.ui.roulette

import analytics.AnalyticsTracker
import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentRouletteHomeBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import to.valreza.android.R
import to.valreza.android.data.model.roulette.RouletteConfig
import to.valreza.android.data.model.roulette.RouletteReward
import to.valreza.android.repo.PurchaseRepository
import to.valreza.android.ui.adultCertification.ValrezaAdultCertificationFragment
import to.valreza.android.ui.billing.chargeDialog.ChargeDialogFragment
import to.valreza.android.ui.dialog.AlertBottomSheetDialogFragment
import to.valreza.android.ui.dialog.AlertDialogFragment
import to.valreza.android.ui.model.roulette.RouletteHomeUiIntent
import to.valreza.android.utils.ActivityIntents
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.SystemUiHelper
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart

class RouletteHomeFragment : ValrezaAdultCertificationFragment() {
    private val navArgs: RouletteHomeFragmentArgs by navArgs()
    /**
     * The factory reads navArgs.target only when viewModel is first accessed, which first happens
     * in onCreate through trackEnterRoulette.
     */
    internal val viewModel: RouletteHomeViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                RouletteHomeViewModel(requireActivity().application, navArgs.target.targetUid, navArgs.target.rouletteId) as T
        }
    }

    /**
     * Cleared in onDestroyView; requireBinding throws a NullPointerException if it is used before
     * onCreateView or after the view is destroyed.
     */
    internal var binding: FragmentRouletteHomeBinding? = null
    internal val requireBinding get() = binding!!

    /**
     * Holds the current spin attempt started by playRoulette; the finally block resets it to null
     * so a later call can start again.
     */
    private var playJob: Job? = null

    /**
     * Set in onCreate from the navigation target; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var targetUid: String
    private lateinit var rouletteId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        targetUid = navArgs.target.targetUid
        rouletteId = navArgs.target.rouletteId

        trackEnterRoulette()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentRouletteHomeBinding.inflate(inflater)
        return requireBinding.apply {
            // Data binding needs a lifecycle owner before it can observe uiState and refresh the
            // bound views.
            this.lifecycleOwner = viewLifecycleOwner
            this.uiState = viewModel.uiState
            this.intentListener = viewModel
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Undoes the transparent, non-light status bar applied in onViewCreated, so the next
        // screen gets the default look.
        activity?.window?.let {
            SystemUiHelper.setDefaultLightStatusBar(it)
            SystemUiHelper.setDefaultStatusBarColor(it)
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.window?.let { window ->
            SystemUiHelper.setLightStatusBar(window, false)
            SystemUiHelper.setStatusBarColor(window, android.R.color.transparent)
        }

        // Observed with the view lifecycle owner, so no snackbar is shown on a view that has been
        // destroyed.
        viewModel.message.observe(viewLifecycleOwner) {
            val b = requireBinding
            DefaultSnackbars.create(b.root, it).show()
        }
        initUiStateObserver()
        setupConfettiAnimation()
        initRouletteHistory()

        observeCertification()
    }

    private fun observeCertification() {
        // Runs in the view's lifecycle scope, so the check is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch(Dispatchers.Main) {
            checkCertified(false, targetUid)
        }
    }

    /**
     * Builds one wheel slice per reward, in the order of config.rewards, and routes wheel events
     * back to the view model. setRouletteConfigured is reached only if every step before it
     * succeeds. Any exception is logged, sent to Sentry, and turned into postMessage(null).
     */
    internal fun configureRoulette(config: RouletteConfig.Valid) {
        try {
            requireBinding.roulette.apply {
                // Set up rewards list
                configure(
                    config.rewards.map {
                        RouletteWheelSlice(
                            it.getRouletteWheelSliceText(requireContext()),
                            it.backgroundColor,
                            it.getRouletteWheelSliceTextColor(),
                        )
                    },
                )

                // Set up listeners
                eventListener = object : RouletteListener {
                    override fun onSpinStart() {
                        viewModel.onSpinStart()
                    }

                    override fun onSpinEnd() {
                        viewModel.onSpinEnd()
                    }

                    override fun onStateChanged(state: RouletteSpinState, isSpinning: Boolean) {
                        viewModel.onRouletteStateUpdated(state, isSpinning)
                    }
                }
            }

            requireBinding.spinButton.setOnClickListener {
                viewModel.onSpinClick()
            }

            // The wheel is told to skip before the view model hears about the skip.
            requireBinding.skipButton.setOnClickListener {
                requireBinding.roulette.skipSpin()
                viewModel.onSkipClick()
            }

            viewModel.setRouletteConfigured()
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "configRoulette failed", e)
            ValrezaSentry.capture(e)

            viewModel.postMessage(null)
        }
    }

    /**
     * The confetti view starts hidden and is hidden again after each playback ends, so it is
     * visible only while startConfettiAnimation's playback runs.
     */
    fun setupConfettiAnimation() {
        requireBinding.animationView.speed = 1f

        requireBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                requireBinding.animationView.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        requireBinding.animationView.visibility = View.GONE
    }

    private fun initRouletteHistory() {
        val layoutManager =
            object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }.apply {
                reverseLayout = false
                stackFromEnd = true
            }
        requireBinding.historyList.layoutManager = layoutManager
        val adapter = RouletteHomeHistoryAdapter(
            viewLifecycleOwner,
            RouletteHistoryClickListener(),
        )
        requireBinding.historyList.adapter = adapter
        viewModel.history.observe(viewLifecycleOwner) {
            // Worked out before submitList, because the old itemCount is needed. Example: 5 items
            // with position 4 visible gives true, and once a 6-item list is committed the list
            // scrolls to position 5. If only positions 0 to 2 show, it stays put unless the new
            // list holds a single item.
            val wasItemAtBottom = with(requireBinding.historyList.layoutManager as LinearLayoutManager) {
                if (reverseLayout) {
                    findFirstVisibleItemPosition() == 0
                } else {
                    findLastVisibleItemPosition() == adapter.itemCount - 1
                }
            }
            // The commit callback runs after the diff is applied, so itemCount already reflects
            // the new list.
            adapter.submitList(it) {
                if (wasItemAtBottom || adapter.itemCount == 1) {
                    val position = adapter.itemCount - 1
                    requireBinding.historyList.scrollToPosition(position)
                }
            }
        }
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            // Collection restarts each time the fragment reaches STARTED and is cancelled when it
            // stops.
            this@RouletteHomeFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectUiState(this@RouletteHomeFragment)
            }
        }
    }

    internal fun openProfile(uid: String) {
        startActivity(IntentUtils.getInstance().getUserProfileIntent(requireContext(), uid))
    }

    /**
     * translationY is an absolute offset, so the layout moves to plus half the screen height plus
     * half its own height. For a 2000 px screen and a 400 px layout that is +1200, whereas
     * showWinningLayout uses -1200. Heights are read when the method is called and are 0 if the
     * views have not been laid out yet.
     */
    internal fun hideWinningLayout() {
        val screenHeight = requireBinding.root.height.toFloat()
        val layoutHeight = requireBinding.winningLayout.height.toFloat()
        Log.debug(TAG, "hideWinningLayout, layoutHeight: $layoutHeight")

        requireBinding.winningLayout.animate()
            .translationY(screenHeight / 2 + layoutHeight / 2)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(300)
            .withEndAction {
                // Visibility is reported as false only after the 300 ms slide finishes.
                viewModel.onUiIntent(RouletteHomeUiIntent.WinningLayoutVisibilityUpdated(false))
            }
    }

    internal fun finishIfNoBackStack() {
        // Falls back to finishing the activity when there is no back-stack entry to pop.
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    internal fun openLink(link: String) {
        startActivity(ActivityIntents.getUrlIntent(link))
    }

    /**
     * The coroutine stays suspended in awaitPaymentGate, so cancelling the scope the caller passed
     * in ends the wait.
     */
    internal fun showChargeDialog(defaultScope: CoroutineScope) {
        defaultScope.valrezaLaunch(Dispatchers.Main) {
            val dialog = ChargeDialogFragment.newInstance()
            dialog.show(requireActivity().supportFragmentManager, TAG)
            dialog.awaitPaymentGate()
        }
    }

    internal fun showInvalidRouletteDialog(defaultScope: CoroutineScope) {
        // quit runs only after the dialog's awaitResult returns. This dialog uses
        // parentFragmentManager, while the other dialogs use the activity's manager.
        defaultScope.valrezaLaunch(Dispatchers.Main) {
            AlertDialogFragment.createFromStrings(
                title = getString(R.string.roulette_home_invalid_roulette_dialog_title),
                body = getString(R.string.roulette_home_invalid_roulette_dialog_description),
                button = getString(R.string.roulette_home_invalid_roulette_dialog_button),
            ).apply {
                show(
                    this@RouletteHomeFragment.parentFragmentManager,
                    "invalidRouletteDialog",
                )
            }.awaitResult()
            viewModel.quit()
        }
    }

    internal fun showErrorDialog(
        title: String? = null,
        desc: String? = null,
    ) {
        // A null title or description falls back to the generic roulette error strings.
        val t = title ?: getString(R.string.roulette_error_dialog_title)
        val d = desc ?: getString(R.string.roulette_error_dialog_desc)

        val buttonText = getString(R.string.roulette_error_dialog_close_button_title)

        AlertBottomSheetDialogFragment.newInstance(t, d, buttonText, R.drawable.ic_exclamation)
            .show(requireActivity().supportFragmentManager, TAG)
    }

    internal fun showRewardDialog(defaultScope: CoroutineScope, config: RouletteConfig.Valid) {
        defaultScope.valrezaLaunch(Dispatchers.Main) {
            // Launched on the main dispatcher in the caller's scope, so it never runs after that
            // scope is cancelled.
            RouletteRewardDialogFragment.show(requireActivity().supportFragmentManager, config)
        }
    }

    internal fun showWinningLayout(reward: RouletteReward) {
        // The visible state is dispatched, and the reward title set, before the slide-up starts,
        // not after it ends as with hiding.
        viewModel.onUiIntent(RouletteHomeUiIntent.WinningLayoutVisibilityUpdated(true))

        requireBinding.winningLayoutDescription.text = reward.title

        val screenHeight = requireBinding.root.height.toFloat()
        val layoutHeight = requireBinding.winningLayout.height.toFloat()
        Log.debug(TAG, "showWinningLayout, layoutHeight: $layoutHeight")

        // setStartDelay(0L) resets any delay that an earlier animation on the same view may have
        // set.
        requireBinding.winningLayout.animate()
            .translationY(-(screenHeight / 2 + layoutHeight / 2))
            .setInterpolator(DecelerateInterpolator())
            .setStartDelay(0L)
            .setDuration(300)
    }

    internal fun startConfettiAnimation() {
        Log.debug(TAG, "startConfettiAnimation")
        // Made visible here; the listener from setupConfettiAnimation hides it again when playback
        // ends.
        requireBinding.animationView.visibility = View.VISIBLE
        requireBinding.animationView.playAnimation()
    }

    internal fun launchPurchaseHeartsFlow(scope: CoroutineScope) {
        scope.valrezaLaunchWithStart {
            // The Boolean result is not used here, unlike in playRoulette.
            PurchaseRepository.getInstance().onNotEnoughHearts(requireActivity(), true)
        }
    }

    internal fun playRoulette() {
        // A second call while an attempt is still running returns without doing anything, so
        // double taps cannot start two spins.
        playJob.let {
            if (it != null && !it.isCompleted) {
                Log.debug(TAG, "playRoulette canceled, roulettePlayJob is not completed")
                return
            }
        }

        playJob = viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            try {
                // Keep offering the purchase flow until the user has enough hearts or gives up
                while (viewModel.uiState.value.hasEnoughHearts == false) {
                    // A true result goes back to re-check uiState, so the purchase flow is offered
                    // again while hearts are still short. A false result ends the attempt without
                    // spinning. If hasEnoughHearts is null, the loop is skipped and the wheel
                    // spins.
                    if (!PurchaseRepository.getInstance().onNotEnoughHearts(requireActivity(), true)) {
                        return@valrezaLaunchWithStart
                    }
                }

                requireBinding.roulette.startSpin()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "playRoulette failed", e)
                ValrezaSentry.capture(e)

                // Any spin that has already started is cancelled before the error sheet appears.
                requireBinding.roulette.cancelSpin()
                showErrorDialog()
            } finally {
                // This runs on every exit path, including the early return when the purchase flow
                // is declined.
                playJob = null
            }
        }
    }

    private fun trackEnterRoulette() {
        // Uses the fragment's own lifecycle scope, not the view's, and waits for the first
        // spinState value before tracking it once.
        lifecycleScope.valrezaLaunchWithStart {
            AnalyticsTracker.getInstance().track(viewModel.spinState.first())
        }
    }

    companion object {
        /**
         * Used both as the log tag and as the fragment-manager tag for the charge and error
         * dialogs.
         */
        const val TAG = "RouletteHome"
        const val DELAY_MS = 500L
    }
}
