/*
 * Shows an event's banner image. The banner button confirms (the main screen then opens the
 * event's landing path) and the close button dismisses, both hiding the event for its own
 * interval; "don't show again" hides it for a year. The view model stores the hide time and then
 * gives the result, which closes the dialog.
 */
package to.valreza.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.databinding.DialogImageEventBinding
import to.valreza.android.model.CurrentEvent
import to.valreza.android.utils.ValrezaGlide

class ImageEventDialog : ValrezaDialogFragment<AlertDialogResultType>(AlertDialogResultType.CLOSE) {

    companion object {
        const val TAG = "ImageEventDialog"
        private const val ARG_EVENT = "ImageEventDialog.event"

        fun newInstance(event: CurrentEvent.Event) = ImageEventDialog().apply {
            arguments = bundleOf(ARG_EVENT to event)
        }
    }

    private val event: CurrentEvent.Event by lazy {
        requireNotNull(requireArguments().getParcelable(ARG_EVENT))
    }

    private val viewModel: ImageEventDialogViewModel by viewModels {
        viewModelFactory {
            initializer { ImageEventDialogViewModel(requireActivity().application, event.id, event.intervalOnNextShow) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogImageEventBinding.inflate(inflater, container, false)
        ValrezaGlide.loadImage(binding.eventBannerImage, event.imageUrl)
        binding.eventBannerImage.contentDescription = event.title
        binding.eventBannerButtonLayout.setOnClickListener { viewModel.confirmForInterval() }
        binding.closeButton.setOnClickListener { viewModel.dismissForInterval() }
        binding.notSeeingAgainButton.setOnClickListener { viewModel.dismissForYear() }
        viewModel.result.observe(viewLifecycleOwner) { submitResult(it) }
        return binding.root
    }
}
