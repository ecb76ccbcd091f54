/*
 * The creator application's photo step. The upload button picks an image from the gallery; it is
 * copied to a cache file that the activity-scoped SwitchToCelebViewModel keeps for the final
 * submission, and shown in place of the placeholder. Next, enabled once a photo is chosen, moves
 * on to linking social accounts.
 */
package to.valreza.android.ui.myPage.switchToCeleb

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.SwitchToCelebUploadBinding
import java.io.File
import to.valreza.android.utils.navigateSafe

class SwitchToCelebUploadFragment : Fragment() {
    private var _binding: SwitchToCelebUploadBinding? = null
    private val binding get() = _binding!!

    private val sharedVm: SwitchToCelebViewModel by activityViewModels()
    private val selectedUriVm: SelectedUriViewModel by viewModels()

    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            sharedVm.setFile(copyToCache(uri))
            selectedUriVm.setUri(uri)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SwitchToCelebUploadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.uploadButton.setOnClickListener { imagePicker.launch("image/*") }
        binding.nextButton.setOnClickListener {
            findNavController().navigateSafe(SwitchToCelebUploadFragmentDirections.actionToSNSAuthFragment())
        }
        selectedUriVm.uri.observe(viewLifecycleOwner) { uri ->
            if (uri != null) binding.profileImage.setImageURI(uri)
            binding.uploadDoneText.isVisible = uri != null
            binding.nextButton.isEnabled = uri != null || sharedVm.getFile() != null
        }
    }

    private fun copyToCache(uri: Uri): File {
        val file = File(requireContext().cacheDir, "switch_to_celeb_certify.jpg")
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
