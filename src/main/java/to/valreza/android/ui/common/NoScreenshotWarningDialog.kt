/*
 * Warns that screenshots and screen recording are not allowed. The confirm button is enabled once
 * the user ticks the agreement box (NoScreenshotWarningDialogViewModel, bound by the layout), and
 * confirming answers true; dismissing without confirming answers false, so the warning comes back.
 */
package to.valreza.android.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.NoScreenshotWarningDialogBinding
import to.valreza.android.ui.dialog.ValrezaDialogFragment

class NoScreenshotWarningDialog : ValrezaDialogFragment<Boolean>(false) {

    companion object {
        const val TAG = "NoScreenshotWarningDialog"
    }

    private val viewModel: NoScreenshotWarningDialogViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = NoScreenshotWarningDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.confirmButton.setOnClickListener { submitResult(true) }
        return binding.root
    }
}
