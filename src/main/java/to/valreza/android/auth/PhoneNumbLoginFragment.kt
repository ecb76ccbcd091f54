/*
 * Signs a user in with a phone number, a region code chosen from a country-code spinner, and a
 * password. Input is handed to PhoneNumbLoginViewModel through the host AuthActivity's
 * runAuthAction. The fragment then renders the view model's uiState flow: alerts become snackbars,
 * field errors show or hide error texts, and a non-null result sets termsAccepted on the
 * activity-scoped AuthViewModel. The spinner listener keeps selectedCountryCode current so submit
 * can read it later.
 */
package to.valreza.android.auth

import androidx.core.widget.addTextChangedListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import app.databinding.FragmentPhoneNumbLoginBinding
import to.valreza.android.ValrezaActivity
import to.valreza.android.R
import to.valreza.android.model.PhoneNumbCountryCode
import to.valreza.android.utils.CountryCodeUtil
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.navigateSafe
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.hideKeyboard

class PhoneNumbLoginFragment : Fragment() {

    companion object {
        const val TAG = "PhoneNumbLogin"
    }

    private val viewModel by viewModels<PhoneNumbLoginViewModel>()
    /**
     * Taken from the activity's ViewModelProvider, so it outlives this fragment. It is set in
     * onCreateView and stays null if no activity is attached.
     */
    private var authViewModel: AuthViewModel? = null
    private var _binding: FragmentPhoneNumbLoginBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding: FragmentPhoneNumbLoginBinding get() = _binding!!
    /**
     * Stays null until the spinner reports a selection, and submit then sends an empty region
     * code.
     */
    private var selectedCountryCode: PhoneNumbCountryCode? = null

    /**
     * Throws ClassCastException unless the host is an AuthActivity, and otherwise passes block to
     * its runAuthAction.
     */
    private suspend fun runInAuthActivity(block: suspend () -> Unit) {
        (requireActivity() as AuthActivity).runAuthAction(block)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.let {
            authViewModel = ViewModelProvider(it).get(AuthViewModel::class.java)
        }
        _binding = FragmentPhoneNumbLoginBinding.inflate(inflater).apply {
            // Lets the layout's binding expressions observe the view model for as long as the view
            // lives.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@PhoneNumbLoginFragment.viewModel
        }
        (activity as ValrezaActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val spinnerAdapter = PhoneNumbCountryCodeAdapter(
            context = requireContext(),
            resource = android.R.layout.simple_spinner_item,
            countryCodes = CountryCodeUtil.getCountryCodes()
        )
        binding.countryCodeSpinner.apply {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // This only stores the choice, and nothing is sent until submit reads it.
                    selectedCountryCode = parent.getItemAtPosition(position) as PhoneNumbCountryCode
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Leaves the previous selection as it was.
                    return
                }
            }
            adapter = spinnerAdapter
        }
        // This local holds an adapter position for the detected country code and shadows the field
        // of the same name.
        val selectedCountryCode =
            spinnerAdapter.getPosition(CountryCodeUtil.detectCountryCode(requireContext()))
        binding.countryCodeSpinner.setSelection(selectedCountryCode)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        binding.submitButton.setOnClickListener { onSubmitClick(it) }
        binding.findPasswordButton.setOnClickListener { onNextClick(it) }
        binding.passwordVisibilityButton.setOnClickListener { onTogglePasswordClick(it) }
        // Typing in either field clears the errors, so stale messages vanish while the user edits.
        binding.phoneNumbField.addTextChangedListener { viewModel.clearErrors() }
        binding.passwordField.addTextChangedListener { viewModel.clearErrors() }
        observeUiState()
    }

    private fun observeUiState() {
        // Collection restarts at STARTED and stops below it, so binding is touched only while the
        // view is at least started.
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    state.alertMessage?.let {
                        DefaultSnackbars.create(binding.root, it.message).show()
                        viewModel.dismissAlert()
                    }
                    // On success the keyboard is hidden and termsAccepted is posted as true.
                    // postValue delivers it to observers later on the main thread. The state is
                    // then reset so the same result is not handled twice.
                    if (state.result != null) {
                        this@PhoneNumbLoginFragment.hideKeyboard()
                        authViewModel?.termsAccepted?.postValue(true)
                        viewModel.resetState()
                    }

                    binding.errorTextForPhoneNumbField.apply {
                        // The phone error is hidden when it is null or blank.
                        visibility = if (state.phoneNumbInputError.isNullOrBlank()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        state.phoneNumbInputError?.let {
                            text = it
                        }
                    }
                    binding.errorTextForPasswordField.apply {
                        // Only null hides the password error. A blank message shows
                        // default_error_message instead, so "" displays the default and "Wrong
                        // password" displays as given.
                        visibility = if (state.passwordInputError == null) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        state.passwordInputError?.let {
                            text = if (it.isBlank()) getString(R.string.default_error_message) else it
                        }
                    }
                    with(binding) {
                        // isShowingText drives both the icon and the field mode, so each toggle
                        // round-trips through the view model.
                        if (state.isShowingText) {
                            passwordVisibilityButton.icon = requireContext().getDrawable(R.drawable.ic_showtext)
                            passwordField.showPassword()
                        } else {
                            passwordVisibilityButton.icon = requireContext().getDrawable(R.drawable.ic_hidetext)
                            passwordField.hidePassword()
                        }
                    }
                }
            }
        }
    }

    // Pops the back stack down to the graph's start destination.
    private fun navigateBack() {
        val navController = findNavController()
        // Passing false keeps the start destination itself on the stack.
        navController.popBackStack(navController.graph.startDestinationId, false)
    }

    private fun onNavigationClick(view: View) {
        navigateBack()
    }

    private fun onSubmitClick(view: View) {
        // Both inputs are trimmed, so " 010 " is sent as "010" and spaces at the edges of a
        // password are dropped too.
        val phoneNumb = binding.phoneNumbField.text.toString().trim()
        val password = binding.passwordField.text.toString().trim()
        lifecycleScope.valrezaLaunchWithStart {
            runInAuthActivity {
                viewModel.loginByPhoneNumb(
                    phoneNumb = phoneNumb,
                    countryCode = selectedCountryCode?.regionCode ?: "",
                    password = password
                )
            }
        }
    }

    private fun onNextClick(view: View) {
        // Reached from findPasswordButton, and navigateSafe performs the move.
        val action = PhoneNumbLoginScreenDirections.actionToFindPasswordByPhoneNumbScreen()
        findNavController().navigateSafe(action)
    }

    private fun onTogglePasswordClick(view: View) {
        // Flips isShowingText in the view model, and the uiState collector then updates the icon
        // and the field.
        viewModel.togglePasswordVisibility()
    }
}
