/*
 * Shows a confirmation bottom sheet with an optional icon, title and body, plus accept and cancel
 * buttons laid out either side by side or stacked. The create factory stores every setting in the
 * arguments bundle, and onCreate copies them into public fields. onCreateView and onViewCreated
 * apply those fields to the binding, and the dialog opens fully expanded. Every exit reports a
 * ConfirmDialogResultType through submitResult: accept and decline clicks route through the open
 * onAccept and onDecline hooks, while a back press or cancel reports CLOSE. The setter functions
 * touch the binding directly, so they only work while the view exists.
 */
package to.valreza.android.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ConfirmBottomSheetBinding
import to.valreza.android.R

open class ConfirmBottomSheetDialogFragment :
    ValrezaBottomSheetDialogFragment<ConfirmDialogResultType>(null) {

    companion object Factory {

        const val TAG = "ConfirmBottomSheetDialog"

        const val ARG_TITLE = "title"
        const val ARG_BODY = "body"
        const val ARG_POSITIVE = "positive"
        const val ARG_NEGATIVE = "negative"
        const val ARG_ICON = "icon"
        const val ARG_IS_BUTTON_LAYOUT_VERTICAL = "isButtonLayoutVertical"

        /**
         * Create a [ConfirmBottomSheetDialogFragment] instance.
         *
         * @param[title] The title text
         * @param[body] The body text
         * @param[positive] The positive text
         * @param[negative] The negative text
         * @param[icon] The drawable icon resource id
         * @return a confirm bottom sheet dialog fragment instance
         */
        fun create(
            title: String? = null,
            body: String? = null,
            positive: String? = null,
            negative: String? = null,
            @DrawableRes icon: Int? = null,
            isButtonLayoutVertical: Boolean = false,
            isCancelable: Boolean = true,
        ): ConfirmBottomSheetDialogFragment {
            val fragment = ConfirmBottomSheetDialogFragment()
            fragment.isCancelable = isCancelable
            val bundle = Bundle()

            title?.let {
                bundle.putString(ARG_TITLE, it)
            }

            body?.let {
                bundle.putString(ARG_BODY, it)
            }

            positive?.let {
                bundle.putString(ARG_POSITIVE, it)
            }

            negative?.let {
                bundle.putString(ARG_NEGATIVE, it)
            }

            // A null icon writes no key; onCreate then reads the default 0 and turns it back into
            // null.
            icon?.let {
                bundle.putInt(ARG_ICON, it)
            }

            // Always written, so a fragment made by create has a non-null layout flag after
            // onCreate.
            bundle.putBoolean(ARG_IS_BUTTON_LAYOUT_VERTICAL, isButtonLayoutVertical)

            fragment.arguments = bundle

            return fragment
        }
    }

    var title: String? = null
    var body: String? = null
    var positiveText: String? = null
    var negativeText: String? = null

    @DrawableRes
    var icon: Int? = null
    /**
     * Stays null when the fragment has no arguments; onCreateView then treats it as horizontal.
     */
    var isButtonLayoutVertical: Boolean? = null

    private var binding: ConfirmBottomSheetBinding? = null
    private val getBinding: ConfirmBottomSheetBinding
        get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            title = getString(ARG_TITLE)
            body = getString(ARG_BODY)
            positiveText = getString(ARG_POSITIVE)
            negativeText = getString(ARG_NEGATIVE)

            // getInt returns 0 for a missing key, and any value not above zero becomes null; for
            // example, an absent icon reads 0 and the icon view is hidden in onViewCreated.
            icon = getInt(ARG_ICON).let {
                when (it > 0) {
                    true -> it
                    else -> null
                }
            }

            isButtonLayoutVertical = getBoolean(ARG_IS_BUTTON_LAYOUT_VERTICAL)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The back press override reports CLOSE only when the fragment is cancelable, without
        // calling super, so the dialog's default back handling does not run.
        val dialog = object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {

            override fun onBackPressed() {
                if (this@ConfirmBottomSheetDialogFragment.isCancelable) {
                    submitResult(ConfirmDialogResultType.CLOSE)
                }
            }
        }

        // Expand the bottom sheet on opening the dialog.

        dialog.setOnShowListener {
            // Runs each time the dialog is shown, so the sheet opens fully expanded rather than at
            // its collapsed height.
            expandBottomSheet(it)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // Fails when the fragment is not attached to a context.
        requireContext()

        binding = ConfirmBottomSheetBinding.inflate(inflater, container, false)

        val title: String? = title
        val body: String? = body

        if (title != null) {
            getBinding.titleText.setText(title)
        } else {
            getBinding.titleText.visibility = View.GONE
        }

        if (body != null) {
            getBinding.bodyText.setText(body)
        } else {
            getBinding.bodyText.visibility = View.GONE
        }

        // Each label goes to both the horizontal and the vertical button, so either layout shows
        // the same text; a null text leaves the layout's own label.
        positiveText?.let {
            getBinding.confirmButton.setText(
                it
            )
            getBinding.verticalLayoutConfirmButton.setText(it)
        }

        negativeText?.let {
            getBinding.cancelButton.setText(
                it
            )
            getBinding.verticalLayoutCancelButton.setText(it)
        }

        // Comparing with true treats null like false, so exactly one of the two layouts is
        // visible; for example, null shows the horizontal one.
        getBinding.horizontalButtonLayout.visibility = if (isButtonLayoutVertical == true) {
            View.GONE
        } else {
            View.VISIBLE
        }

        getBinding.verticalButtonLayout.visibility = if (isButtonLayoutVertical == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Cancelling reports CLOSE, the same result as the back press override.
        submitResult(ConfirmDialogResultType.CLOSE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copied to a local so it can be smart-cast; the else branch also clears any earlier
        // image.
        val icon: Int? = icon

        if (icon != null) {
            getBinding.icon.setImageResource(icon)
            getBinding.icon.visibility = View.VISIBLE
        } else {
            getBinding.icon.setImageResource(0)
            getBinding.icon.visibility = View.GONE
        }

        val fragment = this

        // Both confirm buttons share one handler and both cancel buttons share another, so the
        // result does not depend on which layout is shown.
        listOf(
            getBinding.confirmButton,
            getBinding.verticalLayoutConfirmButton,
        ).forEach {
            it.setOnClickListener {
                onAcceptClicked(fragment, it)
            }
        }

        listOf(
            getBinding.cancelButton,
            getBinding.verticalLayoutCancelButton,
        ).forEach {
            it.setOnClickListener {
                onDeclineClicked(fragment, it)
            }
        }
    }

    /**
     * Open so subclasses can change what a decline or accept does; the button listeners always go
     * through these.
     */
    open fun onDecline() {
        submitResult(ConfirmDialogResultType.DECLINE)
    }

    open fun onAccept() {
        submitResult(ConfirmDialogResultType.ACCEPT)
    }

    /**
     * colorRes is a color resource id resolved through the context; this needs an attached
     * fragment and a live binding.
     */
    fun setIconTint(colorRes: Int) {
        getBinding.icon.imageTintList = ColorStateList.valueOf(
            requireContext().getColor(colorRes)
        )
    }

    /**
     * Makes the body visible even if it was hidden for a null body. A null or false enableClick
     * keeps the current movement method, while true lets link spans receive taps.
     */
    fun setSpannableBody(
        spannableString: SpannableString,
        enableClick: Boolean? = null,
    ) {
        getBinding.bodyText.apply {
            visibility = View.VISIBLE
            text = spannableString
            if (enableClick == true) movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun setTitleGravity(gravity: Int) {
        getBinding.titleText.gravity = gravity
    }

    /**
     * Toggles only the cancel button of the vertical layout; like the other setters, it needs a
     * live binding.
     */
    fun setNegativeVisible(isVisible: Boolean) {
        getBinding.verticalLayoutCancelButton.visibility = when (isVisible) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun expandBottomSheet(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet)

        // If the sheet view is not found, nothing is changed and the sheet keeps its default
        // state.
        if (sheet != null) {
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    private fun onDeclineClicked(fragment: ConfirmBottomSheetDialogFragment, view: View) {
        fragment.onDecline()
    }

    private fun onAcceptClicked(fragment: ConfirmBottomSheetDialogFragment, view: View) {
        fragment.onAccept()
    }
}
