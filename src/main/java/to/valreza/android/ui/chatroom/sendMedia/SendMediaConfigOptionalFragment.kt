/*
 * Optional page of the send-media flow (send_media_config_nav): expiration period and bundle
 * pricing. Like the home page it only binds the layout to the activity's shared
 * SendMediaConfigViewModel; the bound next button and the view model's events do the rest.
 */
package to.valreza.android.ui.chatroom.sendMedia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentSendMediaConfigOptionalBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SendMediaConfigOptionalFragment : SendMediaConfigOptionalFragmentBase() {

    private val viewModel: SendMediaConfigViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSendMediaConfigOptionalBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }
}
