/*
 * Shows the roulette comments screen, whose toolbar navigation button pops the back stack or, when
 * nothing can be popped, closes the host activity. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package to.valreza.android.ui.roulette

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import app.databinding.FragmentRouletteCommentsBinding

class RouletteCommentsFragment : Fragment() {

    private var _binding: FragmentRouletteCommentsBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            FragmentRouletteCommentsBinding.inflate(inflater).also {
                it.lifecycleOwner = viewLifecycleOwner
            }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            navigateUpOrFinish()
        }
    }

    fun navigateUpOrFinish() {
        // Returns false when there is no back stack entry to pop, for example when this screen was
        // opened as the start destination.
        val success = findNavController().popBackStack()
        if (!success) {
            requireActivity().finish()
        }
    }

    companion object {
        const val TAG = "RouletteComments"
    }
}
