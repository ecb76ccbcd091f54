/*
 * Shows a bottom sheet that explains requested permissions and reports ACCEPT, DECLINE or CLOSE as
 * a ConfirmDialogResultType through submitResult. newInstance packs an optional title, body,
 * permission list and button texts into the arguments. onCreate copies these into fields, and
 * onViewCreated binds them to the layout. Each permission string becomes a localized bullet, and
 * related permissions share one string. The binding exists only between onCreateView and
 * onDestroyView.
 */
package to.valreza.android.ui.dialog

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.databinding.PermissionDialogFragmentBinding
import java.util.ArrayList
import to.valreza.android.R
import to.valreza.android.utils.Log

class PermissionDialogFragment : ValrezaBottomSheetDialogFragment<ConfirmDialogResultType>(null) {
    private var binding: PermissionDialogFragmentBinding? = null
    /**
     * Non-null accessor that works only while the view exists; outside that window the !! throws a
     * NullPointerException.
     */
    fun getBinding(): PermissionDialogFragmentBinding = binding!!

    private var title: String? = null
    private var body: String? = null
    private var permissions: List<String>? = null
    private var positiveText: String? = null
    private var negativeText: String? = null

    /**
     * Applies the bottom sheet theme through the fragment's theme hook instead of building a
     * custom dialog subclass.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * A cancel, such as a back press or a tap outside the sheet, is reported as CLOSE, which is
     * distinct from the DECLINE sent by the cancel text.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        submitResult(ConfirmDialogResultType.CLOSE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field stays null. The title, body and list are then hidden, and
        // the buttons keep the texts from the layout.
        arguments?.let {
            title = it.getString(ARG_TITLE)
            body = it.getString(ARG_BODY)
            permissions = it.getStringArrayList(ARG_PERMISSION_LIST)
            positiveText = it.getString(ARG_POSITIVE)
            negativeText = it.getString(ARG_NEGATIVE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        PermissionDialogFragmentBinding.inflate(inflater, container, false).let {
            binding = it
            binding?.root
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view tree be collected while the fragment
        // instance lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(getBinding()) {
            // A null title sets GONE so the view takes no space, while an empty string still
            // leaves it visible.
            titleText.let {
                if (title != null) {
                    it.text = title
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
            bodyText.let {
                if (body != null) {
                    it.text = body
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }

            positiveText?.let {
                confirmButton.text = it
            }

            negativeText?.let {
                cancelText.text = it
            }
            val adapter = PermissionItemAdapter(viewLifecycleOwner)
            bulletList.adapter = adapter
            // The list starts hidden and appears only when a permission list was given; an empty
            // list is shown with no bullets.
            bulletList.visibility = View.GONE
            permissions?.let { permissionList ->
                bulletList.visibility = View.VISIBLE
                // Produces one bullet per entry, in request order. Pairs such as the two storage
                // permissions map to the same string, so requesting CAMERA and RECORD_AUDIO gives
                // two different bullets, while requesting both storage permissions gives the same
                // text twice.
                val bulletPoints = permissionList.map { perm ->
                    when (perm) {
                        Manifest.permission.CAMERA -> getString(R.string.permission_dialog_camera)
                        Manifest.permission.RECORD_AUDIO -> getString(R.string.permission_dialog_recording_audio)
                        Manifest.permission.READ_EXTERNAL_STORAGE -> getString(R.string.permission_dialog_storage_media)
                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> getString(R.string.permission_dialog_storage_media)
                        Manifest.permission.READ_PHONE_STATE -> getString(R.string.permission_dialog_read_phone_state)
                        Manifest.permission.BLUETOOTH_CONNECT  -> getString(R.string.permission_dialog_bluetooth)
                        Manifest.permission.BLUETOOTH_SCAN  -> getString(R.string.permission_dialog_bluetooth)
                        Manifest.permission.ACCESS_FINE_LOCATION  -> getString(R.string.permission_dialog_fine_coarse_location)
                        Manifest.permission.ACCESS_COARSE_LOCATION -> getString(R.string.permission_dialog_fine_coarse_location)
                        Manifest.permission.READ_MEDIA_AUDIO  -> getString(R.string.permission_dialog_read_audio)
                        Manifest.permission.READ_MEDIA_IMAGES -> getString(R.string.permission_dialog_read_images_and_videos)
                        Manifest.permission.READ_MEDIA_VIDEO -> getString(R.string.permission_dialog_read_images_and_videos)
                        else -> {
                            // An unknown permission is logged and shown with the generic text
                            // instead of being dropped.
                            Log.warn("PermissionDialog", "undefined permission requested: $perm")
                            getString(R.string.permission_dialog_other)
                        }
                    }
                }
                // toList hands the adapter its own list instance.
                adapter.submitList(bulletPoints.toList())
            }

            confirmButton.setOnClickListener {
                submitResult(ConfirmDialogResultType.ACCEPT)
            }

            cancelText.setOnClickListener {
                submitResult(ConfirmDialogResultType.DECLINE)
            }
        }
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_BODY = "body"
        private const val ARG_PERMISSION_LIST = "permissionList"
        private const val ARG_POSITIVE = "positive"
        private const val ARG_NEGATIVE = "negative"

        const val TAG = "PermissionDialog"

        /**
         * Every parameter is optional, and a null value is stored as null under its key. The
         * permission list is copied into an ArrayList so that getStringArrayList in onCreate can
         * read it back.
         */
        fun newInstance(
            title: String? = null,
            body: String? = null,
            permissions: List<String>? = null,
            positive: String? = null,
            negative: String? = null
        ) = PermissionDialogFragment().apply {
            arguments = bundleOf(
                ARG_TITLE to title,
                ARG_BODY to body,
                ARG_PERMISSION_LIST to permissions?.let { ArrayList(it) },
                ARG_POSITIVE to positive,
                ARG_NEGATIVE to negative
            )
        }
    }
}
