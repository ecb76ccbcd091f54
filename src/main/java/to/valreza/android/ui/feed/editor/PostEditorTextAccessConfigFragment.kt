/*
 * Lets the user choose who can read the text of a post being written: everyone, or only those who
 * unlocked the post. A tap on a row writes the choice to the activity-scoped editor view model,
 * whose text access config marks the selected row; done and back return to the editor. As in the
 * other editor config screens, the editor mode is read from the activity intent before the view
 * model is first touched, because its factory needs it.
 */
package to.valreza.android.ui.feed.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.databinding.PostEditorTextAccessConfigBinding
import to.valreza.android.model.PostEditorMode
import to.valreza.android.model.PostEditorTextAccessConfig

class PostEditorTextAccessConfigFragment : Fragment() {

    private lateinit var mode: PostEditorMode

    private val editorVm: PostEditorViewModel by activityViewModels {
        PostEditorViewModel.Factory(requireActivity().application, requireActivity(), mode)
    }

    private lateinit var binding: PostEditorTextAccessConfigBinding

    private fun navigateBackOrFinish() {
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mode = activity?.intent?.getParcelableExtra<PostEditorMode>("PostEditor.mode")
            ?: throw IllegalArgumentException("invalid postEditorMode")
        binding = PostEditorTextAccessConfigBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(editorVm)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { navigateBackOrFinish() }
        binding.toolbar.setNavigationOnClickListener { navigateBackOrFinish() }
        binding.doneButton.setOnClickListener { navigateBackOrFinish() }

        binding.publicAccessLayout.setOnClickListener {
            editorVm.setTextAccessConfig(PostEditorTextAccessConfig.PUBLIC)
        }
        binding.unlockedAccessLayout.setOnClickListener {
            editorVm.setTextAccessConfig(PostEditorTextAccessConfig.UNLOCKED)
        }

        editorVm.textAccessConfigLive.observe(viewLifecycleOwner) { config ->
            binding.publicAccessButtonIcon.isSelected = config == PostEditorTextAccessConfig.PUBLIC
            binding.unlockedAccessButtonIcon.isSelected = config == PostEditorTextAccessConfig.UNLOCKED
        }
    }
}
