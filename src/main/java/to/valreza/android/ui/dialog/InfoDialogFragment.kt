/*
 * A notice dialog: the confirmation dialog with its title and body and only the OK button, for
 * messages the user just acknowledges, with an optional icon drawn above the title. OK submits
 * ACCEPT and dismissing submits CLOSE, as in ConfirmDialogFragment.
 */
package to.valreza.android.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes

class InfoDialogFragment : ConfirmDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonCancel.visibility = View.GONE
        arguments?.getInt(ICON_KEY)?.takeIf { it != 0 }?.let { icon ->
            binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
        }
    }

    companion object {
        private const val ICON_KEY = "icon"

        fun newInstance(
            title: String? = null,
            body: String? = null,
            @DrawableRes iconResId: Int? = null,
        ): InfoDialogFragment = InfoDialogFragment().apply {
            arguments = Bundle().apply {
                title?.let { putString(TITLE_KEY, it) }
                body?.let { putString(BODY_KEY, it) }
                iconResId?.let { putInt(ICON_KEY, it) }
            }
        }
    }
}
