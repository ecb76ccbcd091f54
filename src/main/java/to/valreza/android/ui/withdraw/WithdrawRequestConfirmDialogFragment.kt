/*
 * Asks the user to confirm a withdrawal request before it is sent. The sheet binds the summary
 * that WithdrawRequestConfirmDialogViewModel builds from the data passed to show (bank, agency or
 * PayPal details). Confirm answers ACCEPT and cancel DECLINE; swiping the sheet away answers
 * CLOSE. show opens one sheet at a time and returns null while one is already up.
 */
package to.valreza.android.ui.withdraw

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.databinding.DialogFragmentWithdrawRequestConfirmBinding
import to.valreza.android.R
import to.valreza.android.model.WithdrawRequestConfirmDialogData
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment

class WithdrawRequestConfirmDialogFragment :
    ValrezaBottomSheetDialogFragment<ConfirmDialogResultType>(ConfirmDialogResultType.CLOSE) {

    private val viewModel: WithdrawRequestConfirmDialogViewModel by viewModels {
        WithdrawRequestConfirmDialogViewModel.WithdrawRequestConfirmDialogViewModelFactory(
            requireActivity().application,
            BundleCompat.getParcelable(requireArguments(), KEY_DATA, WithdrawRequestConfirmDialogData::class.java)!!,
        )
    }

    private var binding: DialogFragmentWithdrawRequestConfirmBinding? = null

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFragmentWithdrawRequestConfirmBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@WithdrawRequestConfirmDialogFragment.viewModel)
            cancelButton.setOnClickListener { submitResult(ConfirmDialogResultType.DECLINE) }
            confirmButton.setOnClickListener { submitResult(ConfirmDialogResultType.ACCEPT) }
        }
        this.binding = binding
        return binding.root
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
        private const val TAG = "WithdrawRequestConfirmDialog"
        private const val KEY_DATA = "withdrawRequest.data"

        private var isShowing = false

        fun show(
            fragmentManager: FragmentManager,
            dialogData: WithdrawRequestConfirmDialogData,
        ): WithdrawRequestConfirmDialogFragment? = synchronized(this) {
            if (isShowing) return null
            isShowing = true
            WithdrawRequestConfirmDialogFragment().apply {
                arguments = Bundle().apply { putParcelable(KEY_DATA, dialogData) }
                show(fragmentManager, TAG)
            }
        }
    }
}
