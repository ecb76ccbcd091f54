/*
 * Shows the balance-withdrawal screen and drives the request flow from button press to result. Two
 * view models feed it: a screen-scoped WithdrawBalanceViewModel and an activity-scoped
 * WithdrawViewModel, which is shared with anything else that reads the activity's
 * ViewModelProvider. A press checks whether a guide is needed, may open email verification, may
 * show a guide dialog, checks whether withdrawal is available and then asks for confirmation. Only
 * after confirmation does it call withdrawVm.requestWithdraw(). The outcome comes back through
 * withdrawResultLive, which either leaves the screen or shows a toast.
 */
package to.valreza.android.ui.withdraw

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import app.databinding.FragmentWithdrawBalanceBinding
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.WithdrawAvailability
import to.valreza.android.model.WithdrawBankType
import to.valreza.android.model.WithdrawPersonalInfo
import to.valreza.android.model.WithdrawPersonalInfoValidity
import to.valreza.android.model.WithdrawRequestConfirmDialogData
import to.valreza.android.model.WithdrawRequestResult
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.dialog.AlertDialogResultType
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.navigateSafe

@AndroidEntryPoint
class WithdrawBalanceFragment : WithdrawBalanceFragmentBase(), WithdrawScreenCallbacks {

    val viewModel: WithdrawBalanceViewModel by viewModels()

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API requires. When email verification returns RESULT_OK, the whole
     * press flow runs again from the start.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            onWithdrawButtonPressed()
        }
    }

    /**
     * Assigned in onCreate, so it must not be read before then; onCreateView binds it into the
     * layout.
     */
    lateinit var withdrawVm: WithdrawViewModel

    lateinit var binding: FragmentWithdrawBalanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the host activity rather than this fragment, so the same instance survives
        // while this screen's view is recreated.
        withdrawVm = requireActivity().let { ViewModelProvider(it).get(WithdrawViewModel::class.java) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered before the binding is inflated, so the view model can reach this fragment as
        // soon as the layout starts using it.
        viewModel.setNavigator(this)

        binding = FragmentWithdrawBalanceBinding.inflate(layoutInflater).apply {
            // Gives the layout's LiveData expressions the view's lifecycle, so they stop updating
            // once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            withdrawViewModel = this@WithdrawBalanceFragment.withdrawVm
            balanceViewModel = this@WithdrawBalanceFragment.viewModel
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only Success and Failure cause a reaction here; every other result leaves the screen as
        // it is.
        withdrawVm.withdrawResultLive.observe(viewLifecycleOwner) { result: WithdrawRequestResult ->
            when (result) {
                is WithdrawRequestResult.Success -> {
                    // Navigation runs on the main thread (from IO the pop raced the fragment
                    // transaction: "Cannot transition entry that is not in the back stack").
                    lifecycleScope.valrezaLaunch(context = Dispatchers.Main) {
                        navigateUpOrFinish()
                    }
                }

                is WithdrawRequestResult.Failure -> {
                    Toaster.show(
                        text = result.errorMessage,
                    )
                }

                else -> Unit
            }
        }

        // When a payment completes, this screen's view model refreshes itself.
        withdrawVm.paymentCompletion.observe(viewLifecycleOwner) {
            viewModel.refresh()
        }

        viewModel.event.observe(viewLifecycleOwner) {
            Toaster.show(it)
        }

        binding.updatePersonalInfoButton.setOnClickListener {
            handleWithdrawClick()
        }

        initUiStateObserver()
    }

    override fun onPrimaryAction() {
        // The activity is finished only when s0() returns false.
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    private fun navigateUpOrFinish() {
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    /**
     * A tap does nothing unless personalInfoValidity currently holds Invalid. The bank type then
     * picks the route: SOUTH_KOREA and PAYPAL navigate, OTHER_COUNTRY opens settlement info
     * through the view model, and any other type is ignored.
     */
    private fun handleWithdrawClick() {
        val validity = viewModel.personalInfoValidity.value

        if (validity is WithdrawPersonalInfoValidity.Invalid) {
            when (validity.withdrawBankType) {
                WithdrawBankType.SOUTH_KOREA -> navigateToDomesticBank()
                WithdrawBankType.OTHER_COUNTRY -> onOtherCountryWithdraw()
                WithdrawBankType.PAYPAL -> navigateToPaypal()
                else -> Unit
            }
        }
    }

    private fun navigateToDomesticBank() {
        val action = WithdrawBalanceDirections.toWithdrawInputBankKr()
        findNavController().navigateSafe(action)
    }

    private fun onOtherCountryWithdraw() {
        viewModel.requestOpenAuthBridgedWithdrawInputBankOtherCountryLink()
    }

    private fun navigateToPaypal() {
        val action = WithdrawBalanceDirections.toWithdrawInputBankPaypal()
        findNavController().navigateSafe(action)
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            // collectUiState runs while the view is at least STARTED. It is cancelled on stop and
            // launched again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectUiState()
            }
        }
    }

    /**
     * Opens the settlement-info link and shows an alert that the view model posts into its ui
     * state, clearing each one after it is handled so it is not shown twice.
     */
    private suspend fun WithdrawBalanceViewModel.collectUiState() {
        uiState.collect { state ->
            state.openExternalLinkData?.let { uri ->
                startActivity(IntentUtils.getInstance().getUriViewIntent(uri))
                clearNotice()
            }
            state.alertMessage?.let {
                Toaster.showError(it.message)
                clearError()
            }
        }
    }

    private fun requestWithdraw(
        personalInfo: WithdrawPersonalInfo,
    ) {
        // The when has no else branch, so every personal-info subtype needs its own mapping here.
        // The other-country case fills only the English name, the bank and the account number, so
        // the dialog gets no holder name, address or phone number for it.
        val dialogData = when (personalInfo) {
            is WithdrawPersonalInfo.BankKr -> WithdrawRequestConfirmDialogData.Bank(
                accountHolder = personalInfo.accountHolderInKo,
                accountHolderInEn = personalInfo.accountHolderInEn,
                bankName = personalInfo.bankInformation?.name,
                bankCountry = personalInfo.bankInformation?.country,
                accountNumber = personalInfo.accountNumber,
                homeAddress = personalInfo.homeAddress,
                phoneNumber = personalInfo.phoneNumber,
            )

            is WithdrawPersonalInfo.BankOtherCountry -> WithdrawRequestConfirmDialogData.Bank(
                accountHolderInEn = personalInfo.accountHolderInEn,
                bankName = personalInfo.bankName,
                bankCountry = personalInfo.bankCountry,
                accountNumber = personalInfo.accountNumber,
            )

            is WithdrawPersonalInfo.Agency -> WithdrawRequestConfirmDialogData.Agency(
                agency = personalInfo.agencyCode,
            )

            is WithdrawPersonalInfo.Paypal -> WithdrawRequestConfirmDialogData.Paypal(
                name = personalInfo.name,
                paypalId = personalInfo.paypalId,
            )
        }

        viewLifecycleOwner.lifecycleScope.valrezaLaunch(context = Dispatchers.IO) {
            // If show returns null, result is null and no request is made. The request goes out
            // only when the user chose ACCEPT.
            val result = WithdrawRequestConfirmDialogFragment.show(
                fragmentManager = requireActivity().supportFragmentManager,
                dialogData = dialogData,
            )?.awaitResult()

            if (result == ConfirmDialogResultType.ACCEPT) {
                withdrawVm.requestWithdraw()
            }
        }
    }

    override fun onWithdrawButtonPressed() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            try {
                // When a guide is needed, the flow first opens email verification and stops. The
                // launcher callback starts it again after an OK result.
                if (viewModel.fetchGuideVisibility()) {
                    val intent = IntentUtils.getInstance().getEmailVerificationIntent(
                        context = requireContext(),
                        email = ValrezaRepository.getInstance().authUserLive.value?.email.orEmpty(),
                    )
                    activityResultLauncher.launch(intent)
                    return@valrezaLaunch
                }

                val withdrawAvailability = viewModel.checkWithdrawAvailable()
                // For example, if willRefresh is true and the guide dialog returns anything other
                // than CONFIRM, doesUserProceed is false and the flow stops.
                val willRefresh = viewModel.checkGuideVisibility(withdrawAvailability)

                val doesUserProceed = if (willRefresh) {
                    val dialogResult = WithdrawGuideDialogFragment().apply {
                        show(this@WithdrawBalanceFragment.requireActivity().supportFragmentManager, "withdrawGuide")
                    }.awaitResult()

                    (dialogResult == AlertDialogResultType.CONFIRM).also {
                        // extendRetentionPeriod is called whatever the dialog returned, because
                        // also runs on both the true and false results.
                        viewModel.extendRetentionPeriod()
                    }
                } else {
                    true
                }

                if (!doesUserProceed) return@valrezaLaunch

                if (withdrawAvailability is WithdrawAvailability.Available) {
                    requestWithdraw(
                        personalInfo = withdrawAvailability.personalInfo,
                    )
                } else {
                    Log.debug(this.getTag(), "onWithdrawButtonPressed, withdrawAvailability: $withdrawAvailability")
                    // Any availability other than Available ends here. The generic catch below
                    // handles this exception.
                    throw IllegalStateException("invalid withdrawAvailability")
                }
            } catch (e: CancellationException) {
                // Cancellation is logged at info level only, so no toast is shown for it.
                Log.info(this.getTag(), "checkWithdrawAvailable cancelled")
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(this.getTag(), "failed to checkWithdrawAvailable, api", e)
                // For an API error, the user sees the error's description, which may be null.
                viewModel.postEvent(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(this.getTag(), "failed to checkWithdrawAvailable", e)
                // An unexpected failure, including the invalid-availability exception above, posts
                // a null event and is captured for error reporting.
                viewModel.postEvent(null)
                ValrezaSentry.capture(e)
            }
        }
    }

    companion object {
        const val TAG = "WithdrawBalanceFragment"
    }
}
