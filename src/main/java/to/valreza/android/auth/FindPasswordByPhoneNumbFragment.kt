/*
 * Shows the find-password-by-phone screen. It inflates its binding in onCreateView and wires the
 * toolbar's back button to return to the phone login screen.
 */
package to.valreza.android.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import app.databinding.FindPasswordByPhoneNumberBinding
import to.valreza.android.R

class FindPasswordByPhoneNumbFragment : Fragment() {

    companion object {
        const val TAG = "FindPasswordByPhone"
    }
    /**
     * Set in onCreateView and read through getBinding.
     */
    private var binding: FindPasswordByPhoneNumberBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FindPasswordByPhoneNumberBinding.inflate(inflater, container, false)

        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().toolbar.setNavigationOnClickListener {
            navigateBackToPhoneLogin()

        }

    }

    /**
     * Throws if called before onCreateView has set the binding.
     */
    fun getBinding(): FindPasswordByPhoneNumberBinding = binding!!


    fun navigateBackToPhoneLogin() {
        // Passing false keeps phoneNumbLoginScreen on the stack and pops only the screens above
        // it.
        findNavController().popBackStack(R.id.phoneNumbLoginScreen, false)
    }

}
