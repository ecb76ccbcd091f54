/*
 * Lets the user choose when a post being written goes out: at once, or at a reserved date and
 * time picked in a date-time sheet (no earlier than now). The choice is written to the
 * activity-scoped editor view model, whose reservation config marks the selected row and whose
 * reserved time the layout shows. As in the other editor config screens, the editor mode is read
 * from the activity intent before the view model is first touched, because its factory needs it.
 */
package to.valreza.android.ui.feed.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentPostEditorReservationConfigBinding
import org.threeten.bp.Instant
import kotlinx.coroutines.Dispatchers
import to.valreza.android.model.PostEditorMode
import to.valreza.android.model.PostReservationConfig
import to.valreza.android.ui.dialog.DateTimePickerDialogFragment
import to.valreza.android.utils.valrezaLaunch

class PostEditorReservationConfigFragment : Fragment() {

    private lateinit var mode: PostEditorMode

    private val editorVm: PostEditorViewModel by activityViewModels {
        PostEditorViewModel.Factory(requireActivity().application, requireActivity(), mode)
    }

    private lateinit var binding: FragmentPostEditorReservationConfigBinding

    private fun navigateBackOrFinish() {
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    private fun showReservationPicker() {
        val current = editorVm.reservationConfigLive.value as? PostReservationConfig.Reserved
        lifecycleScope.valrezaLaunch(Dispatchers.Main) {
            val reservedAt = DateTimePickerDialogFragment.show(
                requireActivity().supportFragmentManager,
                defaultDateTime = current?.reservedAt,
                minDateTime = Instant.now(),
            )?.awaitResult() ?: return@valrezaLaunch
            editorVm.setReservationConfig(PostReservationConfig.Reserved(reservedAt))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mode = activity?.intent?.getParcelableExtra<PostEditorMode>("PostEditor.mode")
            ?: throw IllegalArgumentException("invalid postEditorMode")
        binding = FragmentPostEditorReservationConfigBinding.inflateWithRoot(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(editorVm)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { navigateBackOrFinish() }
        binding.toolbar.setNavigationOnClickListener { navigateBackOrFinish() }

        binding.immediatePostButton.setOnClickListener {
            editorVm.setReservationConfig(PostReservationConfig.Immediate)
        }
        binding.reservedPostButton.setOnClickListener { showReservationPicker() }

        editorVm.reservationConfigLive.observe(viewLifecycleOwner) { config ->
            binding.immediatePostIcon.isSelected = config is PostReservationConfig.Immediate
            binding.reservedPostIcon.isSelected = config is PostReservationConfig.Reserved
        }
    }
}
