/*
 * A bottom-sheet alert with an optional title, body, button label, icon and image. It reports
 * CONFIRM from the button and CLOSE from back or cancel through submitResult. newInstance packs
 * the given values into arguments, and onCreate reads them back into properties. onCreateView then
 * sets texts, visibility and the image container size, and onViewCreated loads drawables with
 * Glide and wires the button. A show listener opens the sheet fully expanded, and the binding
 * exists only between onCreateView and onDestroyView.
 */
package to.valreza.android.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.DialogFragmentAlertBottomSheetBinding
import kotlin.math.roundToInt
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import to.valreza.android.R
import to.valreza.android.utils.ValrezaGlide
import unnamed.DialogImage
import unnamed.DialogSize
import unnamed.ImageSource

open class AlertBottomSheetDialogFragment : ValrezaBottomSheetDialogFragment<AlertDialogResultType>() {
    companion object Factory {
        const val TAG = "AlertBottomSheetDialog"

        const val TITLE_KEY = "title"
        const val BODY_KEY = "body"
        const val BUTTON_KEY = "button"
        const val ICON_KEY = "icon"
        const val IMAGE_KEY = "image"

        /**
         * Stores only non-null values. A missing key reads back as null in onCreate, or as 0 for
         * the icon, which onCreate then turns into null.
         */
        fun newInstance(title: String? = null, body: String? = null, button: String? = null, @DrawableRes icon: Int? = null, image: DialogImage? = null): AlertBottomSheetDialogFragment {
            val args = Bundle()

            if (title != null) {
                args.putString(TITLE_KEY, title)
            }

            if (body != null) {
                args.putString(BODY_KEY, body)
            }

            if (button != null) {
                args.putString(BUTTON_KEY, button)
            }

            if (icon != null) {
                args.putInt(ICON_KEY, icon)
            }

            if (image != null) {
                args.putParcelable(IMAGE_KEY, image)
            }

            val fragment = AlertBottomSheetDialogFragment()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after they
     * are destroyed. requireBinding throws if it is used outside that window.
     */
    private var binding: DialogFragmentAlertBottomSheetBinding? = null
    private val requireBinding get() = binding!!

    var title: String? = null
    var body: String? = null
    var buttonText: String? = null
    @DrawableRes var icon: Int? = null
    var image: DialogImage? = null

    /**
     * Runs from the show listener, once the dialog's bottom-sheet view exists. It forces the
     * expanded state so the whole alert shows at once instead of peeking.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val view = dialog.findViewById<View>(R.id.design_bottom_sheet)

        if (view != null) {
            val behavior = BottomSheetBehavior.from(view)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    private fun onConfirmClick(view: View) {
        submitResult(AlertDialogResultType.CONFIRM)
    }

    /**
     * Cancelling, for example by tapping outside the sheet, reports CLOSE, the same result as
     * back.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        submitResult(AlertDialogResultType.CLOSE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            title = args.getString(TITLE_KEY)
            body = args.getString(BODY_KEY)
            buttonText = args.getString(BUTTON_KEY)
            // getInt returns 0 for a missing key, so takeIf turns both "no icon" and any
            // non-positive value into null. For example, no icon argument gives 0, then null, and
            // the icon view is hidden.
            icon = args.getInt(ICON_KEY).takeIf { it > 0 }
            image = args.getParcelable(IMAGE_KEY)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // onBackPressed is overridden without calling the default handling, so back only reports
        // CLOSE through submitResult.
        return object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {
            override fun onBackPressed() {
                submitResult(AlertDialogResultType.CLOSE)
            }
        }.apply {
            setOnShowListener { di -> expandBottomSheet(di) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogFragmentAlertBottomSheetBinding.inflate(inflater, container, false)

        // A missing title or body is set to GONE, so it takes no space in the layout.
        if (title != null) {
            requireBinding.titleText.text = title
        }
        else {
            requireBinding.titleText.visibility = View.GONE
        }

        if (body != null) {
            requireBinding.bodyText.text = body
        }
        else {
            requireBinding.bodyText.visibility = View.GONE
        }

        // Falls back to the button_confirm string when no label was given.
        requireBinding.confirmButton.text = buttonText ?: getString(R.string.button_confirm)

        // This step sets only visibility. onViewCreated loads the actual drawable.
        if (icon != null) {
            requireBinding.icon.visibility = View.VISIBLE
        }
        else {
            requireBinding.icon.visibility = View.GONE
        }

        // The image's size type picks the layout. A null image or size hides the container
        // entirely.
        when (val size = image?.size) {
            is DialogSize.FixedInDp -> {
                val layoutParams = requireBinding.imageViewContainer.layoutParams
                // Both dimensions go through dpToPx and are rounded to whole pixels, because
                // layout params take Int sizes.
                layoutParams.width = ValrezaGlide.dpToPx(requireContext(), size.width).roundToInt()
                layoutParams.height = ValrezaGlide.dpToPx(requireContext(), size.height).roundToInt()
                requireBinding.imageViewContainer.layoutParams = layoutParams
                requireBinding.imageViewContainer.visibility = View.VISIBLE
            }
            is DialogSize.FilledWithRatio -> {
                val constraintSet = ConstraintSet()
                // Cloning copies the container's current constraints, so applying the set changes
                // only the ratio.
                constraintSet.clone(requireBinding.imageViewContainer)
                // ConstraintLayout reads this as width:height. For example, ratio 1.5 gives
                // "1.5:1", making the image 1.5 times as wide as it is tall.
                constraintSet.setDimensionRatio(requireBinding.imageView.id, "${size.ratio}:1")
                constraintSet.applyTo(requireBinding.imageViewContainer)

                requireBinding.imageViewContainer.visibility = View.VISIBLE
            }
            null -> {
                requireBinding.imageViewContainer.visibility = View.GONE
            }
        }

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireBinding.root.context
        val imageView = requireBinding.imageView

        // Clearing when there is no icon cancels any earlier Glide request on that view, so no
        // stale drawable is left in it.
        if (icon != null) {
            Glide.with(context)
                .load(icon)
                .into(requireBinding.icon)
        }
        else {
            Glide.with(context)
                .clear(requireBinding.icon)
        }

        // Only a Drawable source loads an image. A null source clears the view the same
        // way the icon is cleared.
        when (image?.src) {
            is ImageSource.Drawable -> {
                Glide.with(imageView)
                    .load((image!!.src as ImageSource.Drawable).id)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView)
            }
            null -> {
                Glide.with(imageView)
                    .clear(imageView)
            }
        }

        // The button reports CONFIRM. Dismissing the sheet is left to whatever handles
        // submitResult.
        requireBinding.confirmButton.setOnClickListener {
            onConfirmClick(it)
        }
    }
}
