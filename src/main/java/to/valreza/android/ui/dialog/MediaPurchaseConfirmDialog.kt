/*
 * Shows a bottom-sheet confirmation before a media purchase, taking the price and the media-set
 * flag from the arguments that show puts in. onCreate reads those arguments, and onCreateView
 * inflates the layout. Once a stored purchase-history flag has loaded, it fills the Compose view,
 * whose buttons report ACCEPT_KEEP_OPEN or DECLINE. A companion flag is set in show and cleared in
 * onDismiss, so only one dialog can be open at a time.
 */
package to.valreza.android.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.coroutineScope
import app.databinding.MediaPurchaseConfirmBinding
import to.valreza.android.R
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.PurchaseRepository
import to.valreza.android.utils.Log
import to.valreza.android.utils.formatInt
import to.valreza.android.utils.valrezaLaunchScoped

internal class MediaPurchaseConfirmDialog : ValrezaBottomSheetDialogFragment<ConfirmDialogResultType>(null) {
    private var price = 0
    private var isMediaSet = false

    private var binding: MediaPurchaseConfirmBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws a
     * NullPointerException.
     */
    private fun requireBinding(): MediaPurchaseConfirmBinding = binding!!

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments are null, the failure is logged and the dialog dismissed.
        try {
            price = arguments?.getInt(ARG_PRICE) ?: throw IllegalArgumentException("invalid price")
            isMediaSet =
                arguments?.getBoolean(ARG_IS_MEDIA_SET) ?: throw IllegalArgumentException("invalid isMediaSet")
        } catch (e: Exception) {
            Log.e(TAG, "initialize failed", e)
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflating through a ContextThemeWrapper gives the content AppTheme. With no parent
        // passed, the root comes back unattached for the dialog to place.
        binding = MediaPurchaseConfirmBinding.inflate(LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)))
        // The key-value lookup runs in a coroutine tied to the fragment lifecycle, so the content
        // is set only after it finishes. A stored null or false both count as no purchase history.
        lifecycle.coroutineScope.valrezaLaunchScoped {
            val hasMediaPurchaseHistory = ValrezaRepository.getInstance().db.keyValueDao()
                .getValue("hasMediaPurchaseHistory", Boolean::class.java) == true
            requireBinding().composeView.setContent {
                MaterialTheme {
                    // Collecting processingFlow recomposes the content whenever the purchase
                    // processing state changes. Accept submits ACCEPT_KEEP_OPEN and cancel submits
                    // DECLINE.
                    showMediaPurchaseDialogContent(
                        hasMediaPurchase = hasMediaPurchaseHistory,
                        isMediaSet = isMediaSet,
                        price = price.formatInt(),
                        processing = PurchaseRepository.processingFlow().collectAsState().value,
                        onAccept = {
                            submitResult(ConfirmDialogResultType.ACCEPT_KEEP_OPEN)
                        },
                        onCancel = {
                            submitResult(ConfirmDialogResultType.DECLINE)
                        },
                    )
                }
            }
        }

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means the fragment keeps no view reference while its view is
        // gone.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the companion flag here lets show open a new dialog after this one closes.
        isShowing = false
    }

    companion object {
        const val TAG = "MediaPurchaseConfirm"
        private const val ARG_PRICE = "$TAG.price"
        private const val ARG_IS_MEDIA_SET = "$TAG.isMediaSet"

        // Keeps a second confirm dialog from being shown while one is open
        private var isShowing: Boolean = false

        fun show(
            fragmentManager: FragmentManager,
            price: Int,
            isMediaSet: Boolean,
        ): MediaPurchaseConfirmDialog? {
            // Locking on the companion makes checking and setting isShowing one step, so two
            // concurrent calls cannot both pass the check.
            return synchronized(this) {
                Log.d(TAG, "dialog isShowing: $isShowing")

                // While another instance is open, this returns null and shows nothing.
                if (isShowing) return null

                // The values travel in the arguments Bundle so that onCreate can read them.
                val dialog = MediaPurchaseConfirmDialog().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_PRICE, price)
                        putBoolean(ARG_IS_MEDIA_SET, isMediaSet)
                    }
                }
                dialog.show(fragmentManager, TAG)
                isShowing = true
                dialog
            }
        }
    }
}
