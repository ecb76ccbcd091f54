/*
 * Shows the PayPal withdrawal input step inside the withdraw navigation graph. It binds its layout
 * to a view model shared across that graph, so values entered here stay available to later
 * destinations. The next button moves forward only when the shared model's validation returns a
 * non-null result, and it hides the keyboard before navigating. Alert messages from the shared
 * model appear as toasts.
 */
package to.valreza.android.ui.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.fragment.app.Fragment
import app.databinding.FragmentWithdrawInputBankPaypalBinding
import to.valreza.android.R
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.hideKeyboardInFragment
import to.valreza.android.utils.navigateSafe

class WithdrawInputBankPaypalFragment: Fragment() {
    companion object {
        const val TAG = "WithdrawInputBankPaypal"
    }

    private lateinit var binding: FragmentWithdrawInputBankPaypalBinding

    // Shared ViewModel
    private val sharedViewModel: WithdrawPaypalSharedViewModel by navGraphViewModels(R.id.withdrawNavGraph)

    // 키보드 숨기기
    private fun hideKeyboard() {
        hideKeyboardInFragment()
        // Clearing focus along with hiding the keyboard keeps any field from holding focus across
        // navigation.
        val focusedView = requireActivity().currentFocus
        focusedView?.clearFocus()
    }

    // 다음 단계 Navigate
    private fun navigateToNextStep() {
        hideKeyboard()
        val props = WithdrawPaypalUploadDirections.toWithdrawUploadPaypal()
        findNavController().navigateSafe(props)
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    // 돌아가기 버튼 처리
    private fun onNavigateBackClicked(view: View) {
        navigateBack()
    }

    // Next 버튼 처리
    private fun onSubmitClicked(view: View) {
        // A null result from validateInput means the input is invalid, so the screen stays put.
        val valid = sharedViewModel.validateInput()
        if (valid == null) {
            return
        }

        navigateToNextStep()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val b = FragmentWithdrawInputBankPaypalBinding.inflate(inflater)
        b.apply {
            // The binding needs a lifecycle owner for LiveData expressions in the layout to
            // update. The view lifecycle is used because it ends with the view.
            lifecycleOwner = viewLifecycleOwner
            viewModel = sharedViewModel
        }
        binding = b
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached here because binding is only assigned in onCreateView.
        binding.toolbar.setNavigationOnClickListener { onNavigateBackClicked(it) }
        binding.nextButton.setOnClickListener { onSubmitClicked(it) }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. The
        // message can be null.
        sharedViewModel.alertMessages.observe(
            viewLifecycleOwner,
            {
                    message : String? ->
                Toaster.show(message)
            }
        )
    }
}
