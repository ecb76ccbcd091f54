/*
 * Shows a confirm dialog with stacked buttons. Its title, body and button labels travel through
 * fragment arguments, so they survive recreation. newInstance writes only the non-null strings,
 * and onCreate reads them back. onCreateView hides the views whose text is absent. Clicks go
 * through companion functions that call submitResult with ACCEPT or DECLINE.
 */
package to.valreza.android.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ConfirmVerticalButtonDialogBinding

class ConfirmVerticalButtonDialogFragment : ValrezaDialogFragment<ConfirmDialogResultType>() {

    private var titleText: String? = null

    private var bodyText: String? = null

    private var positiveText: String? = null

    private var negativeText: String? = null

    private var _binding: ConfirmVerticalButtonDialogBinding? = null

    private val binding: ConfirmVerticalButtonDialogBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            titleText = it.getString(ARG_TITLE)
            bodyText = it.getString(ARG_BODY)
            positiveText = it.getString(ARG_POSITIVE)
            negativeText = it.getString(ARG_NEGATIVE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A transparent window background means only the inflated layout's own background is
            // drawn.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ConfirmVerticalButtonDialogBinding.inflate(inflater, container, false).apply {
            // Inside apply, titleText and bodyText name the binding's views, so the qualified this
            // is needed to reach the fragment's strings. A null string sets GONE, so the view
            // takes no space.
            this@ConfirmVerticalButtonDialogFragment.titleText?.let { titleText.text = it; } ?: titleText.run { visibility = View.GONE }
            this@ConfirmVerticalButtonDialogFragment.bodyText?.let { bodyText.text = it } ?: bodyText.run { visibility = View.GONE }
            // There is no else branch: the positive button is always shown and keeps its layout
            // text when no label was passed.
            positiveText?.let { positiveButton.text = it }
            negativeText?.let { negativeButton.text = it } ?: negativeButton.run { visibility = View.GONE }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.positiveButton.setOnClickListener { onAcceptClicked(this, it) }
        binding.negativeButton.setOnClickListener { onDeclineClicked(this, it) }
    }

    companion object {

        const val TAG = "ValrezaConfirmVerticalButtonLayoutDialog"

        const val ARG_POSITIVE = "positive"

        const val ARG_NEGATIVE = "negative"

        const val ARG_TITLE = "title"

        const val ARG_BODY = "body"

        fun newInstance(
            title: String? = null,
            body: String? = null,
            positive: String? = null,
            negative: String? = null
        ) = ConfirmVerticalButtonDialogFragment().apply {
            // run makes the new Bundle the receiver, so the putString calls act on it. The
            // assignment to arguments still reaches the fragment through the outer apply.
            Bundle().run {
                title?.let { putString(ARG_TITLE, it) }
                body?.let { putString(ARG_BODY, it) }
                positive?.let { putString(ARG_POSITIVE, it) }
                negative?.let { putString(ARG_NEGATIVE, it) }
                arguments = this
            }
        }

        /**
         * The view parameter only fits the click listener's shape.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun onAcceptClicked(fragment: ConfirmVerticalButtonDialogFragment, view: View) {
            fragment.submitResult(ConfirmDialogResultType.ACCEPT)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onDeclineClicked(fragment: ConfirmVerticalButtonDialogFragment, view: View) {
            fragment.submitResult(ConfirmDialogResultType.DECLINE)
        }
    }
}
