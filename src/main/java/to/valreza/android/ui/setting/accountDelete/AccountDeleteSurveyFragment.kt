/*
 * Shows the account-deletion survey screen: a list of questions backed by the view model, plus a
 * button that submits the answers. Tapping a question calls the view model's toggleQuestion, and
 * the updated questionItems flow is pushed back into the list adapter. After submitSurvey, the
 * view model emits either an error message, which is shown in a message bar, or a navigate-next
 * event, which moves on to the next destination. All flow collection runs only while the view is
 * at least STARTED.
 */
package to.valreza.android.ui.setting.accountDelete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import androidx.fragment.app.Fragment

import app.databinding.FragmentAccountDeleteSurveyBinding

import to.valreza.android.R
import to.valreza.android.model.SurveyQuestionListItem
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.SnackbarController
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.navigateSafe

class AccountDeleteSurveyFragment : Fragment() {

    private var _binding: FragmentAccountDeleteSurveyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel: AccountDeleteSurveyViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccountDeleteSurveyBinding.inflate(inflater)
        binding.apply {
            // Lets the layout's data-binding expressions observe the view model for as long as the
            // view exists.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@AccountDeleteSurveyFragment.viewModel
        }

        return binding.root
    }

    override fun onDestroyView() {
        (activity as? SettingActivity)?.ignoreTouches = false
        super.onDestroyView()
        // Cleared after super so the binding does not outlive the view it holds.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? SettingActivity)?.apply {
            val title = getString(R.string.setting_account_delete_survey_toolbar_title)
            setToolbarTitle(title)
            showToolbar()
            ignoreTouches = false
        }

        binding.nextButton.setOnClickListener {
            viewModel.submitSurvey()
        }

        initEventObserver()
        initAdapter()
    }

    private fun navigateNext() {
        AccountDeleteSurveyFragmentDirections.actionToAccountWithdraw().let {
            findNavController().navigateSafe(it)
        }
    }

    private fun initAdapter() {
        val adapter = SurveyQuestionListAdapter(
            viewLifecycleOwner,
            object : SurveyQuestionEventListener {
                override fun onQuestionSelected(item: SurveyQuestionListItem) {
                    viewModel.onSelected(item)
                }
            },
        )
        binding.questionList.adapter = adapter

        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // drops below, so the adapter is not fed while the screen is hidden.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                valrezaLaunch {
                    viewModel.questionItems.collect {
                        adapter.submitList(it)
                    }
                }
            }
        }
    }

    private fun initEventObserver() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because collect suspends indefinitely;
                // collecting both in one coroutine would mean the second flow is never collected.
                valrezaLaunch {
                    viewModel.errorMessage.collect { message ->
                        DefaultSnackbars.create(binding.root, message).show()
                    }
                }
                valrezaLaunch {
                    viewModel.submitSucceeded.collect {
                        navigateNext()
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "AccountDeleteSurvey"
    }
}
