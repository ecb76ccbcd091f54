/*
 * Asks the user to confirm a withdrawal to a Korean bank account. The sheet binds the summary that
 * WithdrawConfirmBankKrDialogViewModel builds from the Bank data passed to show (account holder,
 * bank, account number, address, phone number), and its buttons go to the view model. Confirm
 * answers ACCEPT and cancel DECLINE; swiping the sheet away answers CLOSE. show opens one sheet at
 * a time and returns null while one is already up.
 */
package to.valreza.android.ui.withdraw.withdrawInputConfirmDialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.WithdrawInputConfirmDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import to.valreza.android.R
import to.valreza.android.model.WithdrawRequestConfirmDialogData
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog.WithdrawInputConfirmDialogUiEvent
import to.valreza.android.utils.valrezaLaunch

@AndroidEntryPoint
class WithdrawConfirmBankKrDialogFragment :
    HiltBottomSheetDialogFragment<ConfirmDialogResultType>(ConfirmDialogResultType.CLOSE) {

    private val viewModel: WithdrawConfirmBankKrDialogViewModel by viewModels()

    private var binding: WithdrawInputConfirmDialogBinding? = null

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WithdrawInputConfirmDialogBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setUiStateFlow(viewModel.uiState)
            setIntentListener(viewModel)
        }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collect { event ->
                    when (event) {
                        is WithdrawInputConfirmDialogUiEvent.Dismiss -> {
                            viewModel.clearEvent()
                            submitResult(event.result)
                        }
                        null -> Unit
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    companion object {
        private const val TAG = "WithdrawConfirmBankKrDialog"

        private var isShowing = false

        /**
         * The data goes under the key the view model reads from its saved state.
         */
        fun show(
            fragmentManager: FragmentManager,
            data: WithdrawRequestConfirmDialogData.Bank,
        ): WithdrawConfirmBankKrDialogFragment? = synchronized(this) {
            if (isShowing) return null
            isShowing = true
            WithdrawConfirmBankKrDialogFragment().apply {
                arguments = Bundle().apply { putParcelable("withdrawRequest.data", data) }
                show(fragmentManager, TAG)
            }
        }
    }
}
