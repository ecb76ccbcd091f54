/*
 * Asks the user to turn notifications on. The confirm button answers CONFIRM, after which the main
 * screen opens the system notification settings; the close button, or dismissing, answers CLOSE.
 */
package to.valreza.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.NotificationOffAlertDialogBinding
import to.valreza.android.ui.common.NoticeViewModel

class GetNotifiedDialog : ValrezaDialogFragment<AlertDialogResultType>(AlertDialogResultType.CLOSE) {

    companion object {
        const val TAG = "GetNotifiedDialog"
    }

    private val uiEventHandler: NoticeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = NotificationOffAlertDialogBinding.inflate(inflater, container, false)
        binding.setUiEventHandler(uiEventHandler)
        binding.confirmButton.setOnClickListener { submitResult(AlertDialogResultType.CONFIRM) }
        binding.closeButton.setOnClickListener { submitResult(AlertDialogResultType.CLOSE) }
        return binding.root
    }
}
