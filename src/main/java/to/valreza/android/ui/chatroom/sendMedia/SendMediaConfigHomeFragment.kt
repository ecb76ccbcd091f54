/*
 * First page of the send-media flow (send_media_config_nav): price, unified price, expiration,
 * target and message. The layout's data binding reads and drives the activity's shared
 * SendMediaConfigViewModel, whose listeners handle every button; moving on to the optional page
 * and finishing are the activity's work, through the view model's events.
 */
package to.valreza.android.ui.chatroom.sendMedia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.SendMediaConfigHomeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SendMediaConfigHomeFragment : SendMediaConfigHomeFragmentBase() {

    private val viewModel: SendMediaConfigViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SendMediaConfigHomeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }
}
