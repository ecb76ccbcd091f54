/*
 * Shows a bottom sheet that offers to take a photo, pick a photo or delete the current one, and
 * reports the choice through submitResult. The companion show() builds the fragment and puts
 * optional flags in its arguments. onCreate reads them back, onCreateView hides buttons to match,
 * and onViewCreated wires each button to its result. A shared showing flag is set by show() and
 * cleared in onDismiss, which keeps a second sheet from opening while one is up.
 */
package to.valreza.android.ui.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.DialogFragmentSelectImageOptionBinding
import to.valreza.android.R
import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment
import to.valreza.android.utils.Log

class SelectImageOptionDialogFragment : ValrezaBottomSheetDialogFragment<SelectImageOptionResultType>() {

    /**
     * Read from the arguments in onCreate; when true, the select-photo button is hidden.
     */
    private var isTakePhotoOnly: Boolean = false

    /**
     * Defaults to true when the argument is absent; false hides the delete button.
     */
    private var isDeletePhotoAllowed: Boolean = true

    /**
     * Non-null only from onCreateView until onDestroyView; requireBinding throws outside that
     * span.
     */
    private var binding: DialogFragmentSelectImageOptionBinding? = null

    // Resizes the bottom sheet to the measured height of the content view;
    // dismisses with no result if the view could not be measured.
    private fun adjustBottomSheetHeight(di: DialogInterface) {
        view?.measuredHeight.let {
            if (it == null) {
                Log.debug(TAG, "failed to measure dialog height")
                submitResult(null)
                return
            }
            // The cast holds because onCreateDialog always returns a SelectImageOptionDialog,
            // which is a BottomSheetDialog subclass.
            val d = di as BottomSheetDialog
            val bottomSheetView = d.findViewById<View>(R.id.design_bottom_sheet)
            // The same measured height is passed to the behavior and set as the sheet's layout
            // height, e.g. 480 px for both; requestLayout then applies the new params.
            d.behavior.peekHeight = it
            val params = bottomSheetView?.layoutParams
            params?.height = it
            bottomSheetView?.requestLayout()
        }
    }

    private fun onTakePhotoClicked(view: View) {
        submitResult(SelectImageOptionResultType.TAKE_PHOTO)
    }

    private fun onSelectPhotoClicked(view: View) {
        submitResult(SelectImageOptionResultType.SELECT_PHOTO)
    }

    private fun onDeletePhotoClicked(view: View) {
        submitResult(SelectImageOptionResultType.DELETE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Absent keys keep the defaults. show() omits a key when its parameter is null, so
        // show(fm) yields isTakePhotoOnly false and isDeletePhotoAllowed true.
        arguments?.let {
            isTakePhotoOnly = it.getBoolean(KEY_IS_TAKE_PHOTO_ONLY, false)
            isDeletePhotoAllowed = it.getBoolean(KEY_IS_DELETE_PHOTO_ALLOWED, true)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return SelectImageOptionDialog(requireContext()).apply {
            // Runs adjustBottomSheetHeight each time the dialog is shown.
            setOnShowListener { di -> adjustBottomSheetHeight(di) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFragmentSelectImageOptionBinding.inflate(
            inflater,
            container,
            false
        )
        // The flags must already be read by onCreate, which runs before this, so the buttons are
        // hidden before the view is returned.
        requireBinding().selectPhotoButton.visibility =
            if (isTakePhotoOnly) View.GONE else View.VISIBLE
        requireBinding().deletePhotoButton.visibility =
            if (!isDeletePhotoAllowed) View.GONE else View.VISIBLE
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding views it no longer shows.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the shared flag on every dismiss lets the next show() create a sheet again.
        showing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().takePhotoButton.setOnClickListener(::onTakePhotoClicked)
        requireBinding().selectPhotoButton.setOnClickListener(::onSelectPhotoClicked)
        requireBinding().deletePhotoButton.setOnClickListener(::onDeletePhotoClicked)
    }

    private fun requireBinding() = binding!!

    companion object {
        const val TAG = "SelectImageOption"
        const val KEY_IS_TAKE_PHOTO_ONLY = "isTakePhotoOnly"
        const val KEY_IS_DELETE_PHOTO_ALLOWED = "isDeletePhotoAllowed"
        /**
         * Shared by all instances; true from a successful show() until onDismiss.
         */
        private var showing = false

        /**
         * Returns null and shows nothing if a sheet is already up. Null parameters leave their
         * keys out, so the fragment falls back to its defaults.
         */
        fun show(
            fragmentManager: FragmentManager,
            isTakePhotoOnly: Boolean? = null,
            isDeletePhotoAllowed: Boolean? = null
        ): SelectImageOptionDialogFragment? {
            // Locking the companion makes the check of showing and its later set one step for
            // callers on different threads.
            synchronized(this) {
                if (showing) {
                    return null
                }
                return SelectImageOptionDialogFragment().apply {
                    arguments = Bundle().apply {
                        isTakePhotoOnly?.let { putBoolean(KEY_IS_TAKE_PHOTO_ONLY, it) }
                        isDeletePhotoAllowed?.let { putBoolean(KEY_IS_DELETE_PHOTO_ALLOWED, it) }
                    }
                    show(fragmentManager, TAG)
                    // Set right after show() is called, so the flag records the request.
                    // FragmentManager commits the transaction later, so the sheet may not be
                    // visible yet.
                    showing = true
                }
            }
        }
    }
}
