/*
 * Builds the payment-management home screen in Compose and turns view-model events into dialogs,
 * navigation and wallet or card updates. A fragment-scoped home view model drives the screen and
 * emits function events, while an activity-scoped view model shared with sibling screens holds the
 * saving state and performs card deletion and refresh. The adult-check button routes on the cached
 * country flag and that saving state, either to one of two destinations or to the external
 * certification flow. A successful certification navigates on and refreshes the shared model.
 */
package to.valreza.android.ui.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import to.valreza.android.R
import to.valreza.android.ui.adultCertification.AdultCertificationActivityContract
import to.valreza.android.ui.billing.chargeDialog.ChargeDialogFragment
import to.valreza.android.ui.dialog.ConfirmDialogFragment
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.model.adultCertification.AdultCertificationActivityInput
import to.valreza.android.ui.model.adultCertification.AdultCertificationActivityResult
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.navigateSafe

@AndroidEntryPoint
class PaymentManagementHomeFragment : BasePaymentManagementHomeFragment() {
    private val homeViewModel by viewModels<PaymentManagementHomeViewModel>()

    // fragment가 아닌 activity scope의 share용 viewmodel
    private lateinit var sharedViewModel: PaymentManagementViewModel

    /**
     * Filled only by the country observer; until it emits, null is treated like false by the
     * adult-check routing.
     */
    private var adultVerified: Boolean? = null

    private lateinit var webAdultCheckLauncher: ActivityResultLauncher<AdultCertificationActivityInput>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here rather than lazily so it exists before the view, the dialog coroutines and the
        // certification callback read it.
        sharedViewModel = ViewModelProvider(requireActivity())[PaymentManagementViewModel::class.java]

        // Registering in onCreate keeps registerForActivityResult ahead of the STARTED state, as
        // the Activity Result API requires.
        registerAdultCertificationLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed, not when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                PaymentManagementHomeScreen(
                    homeViewModel,
                    onNavigateAfterAdultCheck = ::navigateAfterAdultCheck
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refresh payment history whenever fragment becomes visible
        homeViewModel.refreshPaymentHistory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        homeViewModel.isUserCountryKr.observe(viewLifecycleOwner) {
            adultVerified = it
        }
        // The shared model reloads the card after a delete; the home screen fetches it again then.
        sharedViewModel.paymentMethod.observe(viewLifecycleOwner) { homeViewModel.getPaymentMethod() }

        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops when the view drops below STARTED and restarts on the next
                // start.
                homeViewModel.funcFlow.collect {
                    // Function types other than these two are ignored.
                    when (it.funcType) {
                        FUNC_TYPE_DELETE_CARD_CONFIRM_DIALOG -> openDeleteCardDialog()
                        FUNC_TYPE_CHARGE_DIALOG -> openChargeDialog()
                    }
                }
            }
        }

        initObserver()
    }

    /**
     * Example: flag true and saving state true starts certification; flag true and saving false
     * navigates to the adult-check screen; flag true and saving null does nothing; flag false or
     * null goes to the verification-required screen.
     */
    private fun navigateAfterAdultCheck() {
        if (adultVerified == true) {
            when (sharedViewModel.savingState.value) {
                true -> webAdultCheckLauncher.launch(AdultCertificationActivityInput.KycVerification())
                false -> findNavController().navigateSafe(PaymentManagementHomeDirections.actionToAdultCheckRequired())
                else -> {}
            }
        } else {
            findNavController().navigateSafe(PaymentManagementHomeDirections.actionToAdultVerificationRequired())
        }
    }

    private fun initObserver() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            // The block comes from PaymentManagementHomeObserverBlock and runs afresh on each STARTED cycle.
            repeatOnLifecycle(Lifecycle.State.STARTED, initObserverBlock(this@PaymentManagementHomeFragment))
        }
    }

    private fun openChargeDialog() {
        // Prevent opening the charge sheet more than once at a time
        if (homeViewModel.isSheetVisible) return
        // The flag lives on the view model, so it persists while this fragment's view is recreated
        // and blocks a second sheet meanwhile.
        homeViewModel.isSheetVisible = true

        // Uses the fragment's scope, not the view's, so the wait survives view recreation; finally
        // still clears the flag on cancellation or error.
        lifecycleScope.valrezaLaunch {
            try {
                val sheet = ChargeDialogFragment.newInstance()
                sheet.show(childFragmentManager, "chargeOnPaymentManagementHome")
                // The wallet is synced only when the gate reports true.
                if (sheet.awaitPaymentGate()) {
                    homeViewModel.syncWallet()
                }
            } finally {
                homeViewModel.isSheetVisible = false
            }
        }
    }

    private fun openDeleteCardDialog() {
        lifecycleScope.valrezaLaunch {
            val dialog = ConfirmDialogFragment.newInstance(
                body = getString(R.string.payment_management_delete_card_confirmation)
            )
            // Shown on the activity's fragment manager, unlike the charge sheet, which uses the
            // child manager.
            dialog.show(
                requireActivity().supportFragmentManager,
                "deleteCardConfirm"
            )

            dialog.awaitResult().let {
                // Any result other than ACCEPT leaves the card untouched.
                if (it == ConfirmDialogResultType.ACCEPT) {
                    sharedViewModel.deleteCard()
                }
            }
        }
    }

    private fun registerAdultCertificationLauncher() {
        webAdultCheckLauncher = registerForActivityResult(AdultCertificationActivityContract()) { result ->
            when (result) {
                is AdultCertificationActivityResult.Success -> {
                    // Navigation happens before the shared model refreshes; non-success results do
                    // nothing.
                    findNavController().navigateSafe(PaymentManagementHomeDirections.actionToAdultCheckRequired())
                    sharedViewModel.refresh()
                }
                else -> {}
            }
        }
    }

    companion object {
        const val TAG = "PaymentHomeFrag"
    }
}
