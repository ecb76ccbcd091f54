/*
 * The last sign-up step (afterSignUpCelebRecommendScreen of auth_nav): lists the creators that
 * SignUpCreatorRecommendedViewModel recommends, every one checked at first, and follows the
 * checked ones on submit (the binding enables the button from submitButtonEnabled). A completed
 * follow or the skip button ends the sign-up: requestSubmit on the activity-scoped AuthViewModel
 * marks the new account signed up in this session and lets AuthActivity proceed. Alerts become
 * snackbars.
 */
package to.valreza.android.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentSignUpCreatorRecommendedBinding
import kotlinx.coroutines.launch
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.valrezaLaunchWithStart

class AfterSignUpCelebRecommendFragment : Fragment() {

    companion object {
        const val TAG = "AfterSignUpCelebRecommend"
    }

    /**
     * Fragment-scoped, so the recommendation list and its checks live only as long as this screen,
     * while authViewModel comes from the activity and is shared with the other sign-up screens.
     */
    private val viewModel by viewModels<SignUpCreatorRecommendedViewModel>()
    /**
     * Stays null if onCreateView runs with no activity attached; finishSignUp then does nothing.
     */
    private var authViewModel: AuthViewModel? = null
    private var _binding: FragmentSignUpCreatorRecommendedBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * NullPointerException.
     */
    private val binding: FragmentSignUpCreatorRecommendedBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.let {
            authViewModel = ViewModelProvider(it).get(AuthViewModel::class.java)
        }
        // The view lifecycle is the binding's owner, so bound LiveData expressions stop updating
        // once the view is destroyed.
        _binding = FragmentSignUpCreatorRecommendedBinding.inflateLayoutInto(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setSignUpCreatorRecommendedViewModel(this@AfterSignUpCelebRecommendFragment.viewModel)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter before the binding is released, so the destroyed RecyclerView does
        // not keep the adapter, which holds the view's lifecycle owner.
        binding.recommendedList.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = SignUpCreatorRecommendedAdapter(viewLifecycleOwner, viewModel)
        binding.recommendedList.layoutManager = LinearLayoutManager(requireContext())
        binding.recommendedList.adapter = adapter
        binding.submitButton.setOnClickListener { viewModel.submit() }
        binding.skipButton.setOnClickListener { finishSignUp() }

        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and restarts
        // them on return, so a hidden screen does not react to state.
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs in its own coroutine because collect suspends; without launch, the uiState
                // collection below would never start.
                launch { viewModel.items.collect { adapter.submitList(it) } }
                viewModel.uiState.collect { state ->
                    state.alertMessage?.let {
                        // The alert is cleared before it is shown, so a later emission no longer
                        // carries it and it appears once.
                        viewModel.dismissAlert()
                        DefaultSnackbars.create(binding.root, it.message).show()
                    }
                    if (state.result != null) {
                        // Clearing the result first means that a re-emitted or re-collected state
                        // does not call finishSignUp a second time.
                        viewModel.clearCompleted()
                        finishSignUp()
                    }
                }
            }
        }
    }

    private fun finishSignUp() {
        // Both skip and a completed follow end here, so skipping also marks the sign-up as done.
        authViewModel?.requestSubmit()
    }
}
