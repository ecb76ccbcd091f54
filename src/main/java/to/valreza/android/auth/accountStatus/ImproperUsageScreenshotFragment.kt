/*
 * The first-screen-capture screen of AccountStatusActivity: the user types the confirmation text
 * shown as the input hint, and the submit button (enabled by the binding only for an exact match
 * while nothing is loading) asks ImproperUsageScreenshotViewModel to release the block. A failed
 * release shows its message, or the default error, as a toast; once the view model reports the
 * block released, the activity closes and the user is back where the block interrupted them.
 */
package to.valreza.android.auth.accountStatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentImproperUsageScreenshotBinding
import to.valreza.android.model.ReleaseAccountBlockResult
import to.valreza.android.utils.Toaster

class ImproperUsageScreenshotFragment : Fragment() {

    private val args by lazy { ImproperUsageScreenshotFragmentArgs.fromBundle(requireArguments()) }

    private val viewModel: ImproperUsageScreenshotViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ImproperUsageScreenshotViewModel(requireActivity().application, args.block) as T
        }
    }

    private var binding: FragmentImproperUsageScreenshotBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentImproperUsageScreenshotBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.submitButton.setOnClickListener { viewModel.releaseAccountBlockState() }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.releaseResult.observe(viewLifecycleOwner) { result ->
            if (result is ReleaseAccountBlockResult.Failed) {
                Toaster.showError(result.message)
            }
        }
        viewModel.released.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
