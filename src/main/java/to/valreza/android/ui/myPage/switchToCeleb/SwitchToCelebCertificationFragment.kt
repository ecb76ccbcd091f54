/*
 * The first step of applying as a creator: identity verification. The data-binding layout's
 * buttons go to SwitchToCelebCertificationViewModel (phone identity check, self-declaration for
 * users abroad, leaving the process). A phone check runs AdultCertificationActivity for the
 * user-type switch; its result goes back to the view model, which on success moves on to the data
 * form with the verified birth date and gender. Messages show as snackbars.
 */
package to.valreza.android.ui.myPage.switchToCeleb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentSwitchToCelebCertificationBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import to.valreza.android.model.IdentificationResult
import to.valreza.android.ui.adultCertification.AdultCertificationActivityContract
import to.valreza.android.ui.model.adultCertification.AdultCertificationActivityInput
import to.valreza.android.ui.model.adultCertification.AdultCertificationActivityResult
import to.valreza.android.ui.model.switchToCreator.SwitchToCreatorIdentificationUiStateEvent
import to.valreza.android.utils.SnackBarView
import to.valreza.android.utils.navigateSafe

/**
 * Turns the view model's one-shot events into actions: launching the identity check, navigating to
 * the data form, or leaving the flow. Results from AdultCertificationActivity go back to the view
 * model through setIdentificationResult, and the next event it emits decides the next step.
 * Actions and messages are collected only while the view is at least STARTED.
 */
class SwitchToCelebCertificationFragment : Fragment() {
    private var _binding: FragmentSwitchToCelebCertificationBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: SwitchToCelebCertificationViewModel by viewModels()

    private lateinit var certificationLauncher: ActivityResultLauncher<AdultCertificationActivityInput>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the fragment starts, as the Activity Result API requires.
        // A Success keeps its gender and birth, Canceled becomes Cancelled, and any other result
        // becomes Failed.
        certificationLauncher = registerForActivityResult(AdultCertificationActivityContract()) { result ->
            viewModel.setIdentificationResult(
                when (result) {
                    is AdultCertificationActivityResult.Success -> IdentificationResult.Succeeded(result.gender, result.birth)
                    is AdultCertificationActivityResult.Canceled -> IdentificationResult.Cancelled
                    else -> IdentificationResult.Failed
                }
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSwitchToCelebCertificationBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Lets the layout's buttons call the view model directly.
        binding.switchToCelebCertificationViewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors stop when the view drops below STARTED and restart when it returns,
            // so no navigation or launch runs while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Needs its own coroutine, because collect never returns and the message collector
                // below would never be reached.
                launch {
                    // Null means there is no event. The event is cleared before it is handled, so
                    // a restarted collection does not act on it twice.
                    viewModel.uiEvent.filterNotNull().collect { event ->
                        viewModel.clearUiEvent()
                        // Each case either launches the phone check for the user-type switch or
                        // navigates. GoToDataForm passes the verified gender and birth as
                        // arguments. On exit, popBackStack returns false when this is the graph's
                        // first screen, and then the whole activity finishes.
                        when (event) {
                            is SwitchToCreatorIdentificationUiStateEvent.RequestIdentify ->
                                certificationLauncher.launch(AdultCertificationActivityInput.SwitchUserTypeVerification)
                            is SwitchToCreatorIdentificationUiStateEvent.GoToDataForm -> findNavController().navigateSafe(
                                SwitchToCelebCertificationFragmentDirections.actionSwitchToCelebDataFormFragment(event.gender, event.birth)
                            )
                            is SwitchToCreatorIdentificationUiStateEvent.ExitSwitchToCreatorProcess ->
                                if (!findNavController().popBackStack()) requireActivity().finish()
                        }
                    }
                }
                // Marked handled before showing. An event whose message is null is consumed
                // without a snackbar.
                viewModel.uiMessageEvent.filterNotNull().collect { event ->
                    viewModel.setMessageEventHandled()
                    event.message?.let { SnackBarView.create(binding.root, it).show() }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed views are not kept.
        _binding = null
    }
}
