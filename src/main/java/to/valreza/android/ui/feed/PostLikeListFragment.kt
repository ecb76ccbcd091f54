/*
 * Base of the screens that list the users who liked a post. A subclass names the post (postId,
 * from its navigation arguments) and how to open a user's wall (navigateToPostList); this class
 * builds the list's view model for that post, fills the list, and routes a tapped liker to
 * navigateToPostList. The layout binds the spinner and the empty text to the view model.
 */
package to.valreza.android.ui.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentPostLikeListBinding

abstract class PostLikeListFragment : Fragment(), PostLikeEventListener {

    abstract val postId: String

    abstract fun navigateToPostList(targetUid: String)

    private val viewModel: PostLikeListViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PostLikeListViewModel(requireActivity().application, postId) as T
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPostLikeListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.toolBar.setNavigationOnClickListener {
            if (!findNavController().popBackStack()) requireActivity().finish()
        }

        val adapter = PostLikeListAdapter(viewLifecycleOwner, viewModel, this)
        binding.likeList.adapter = adapter
        viewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }
        return binding.root
    }

    override fun onTargetUidSelected(targetUid: String) {
        navigateToPostList(targetUid)
    }
}
