/*
 * Small helpers for form screens: counting the characters a user sees, showing an auth error
 * dialog, and switching the error look of EditText fields and their message TextViews on or off.
 */
package to.valreza.android.utils

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import to.valreza.android.R
import to.valreza.android.model.AuthError
import to.valreza.android.ui.dialog.AlertDialogFragment
import androidx.core.content.ContextCompat
import java.text.BreakIterator

/**
 * Counts grapheme clusters with the default-locale character BreakIterator. An emoji built from
 * several code points counts as 1 here, while String.length would give more. An empty string gives
 * 0.
 */
fun countGraphemes(targetString: String): Int {
    val iterator = BreakIterator.getCharacterInstance()
    iterator.setText(targetString)
    var counter = 0
    while(iterator.next() != BreakIterator.DONE) ++counter
    return counter
}

fun showAuthError(activity: FragmentActivity, err: AuthError) {
    var errMessage = err.message
    if(errMessage == null) errMessage = activity.getString(R.string.error_msg_request_failed)
    AlertDialogFragment.createFromStrings(
        body = errMessage)
        .show(activity.supportFragmentManager, "authErrorAlert");
}
/**
 * This helper and setErrorBackground return without changes when context is null, so the field
 * keeps its current look.
 */
fun setErrorTint(context: Context?, target: EditText, isSet: Boolean) {
    if (context == null) return
    val tintID = if(isSet) R.color.errorLight else R.color.gray40
    target.setBackgroundTintList( ContextCompat.getColorStateList(context, tintID) )

}
fun setMessage(target: TextView, isSet: Boolean, message: String?) {
    // When set, a null message shows empty text. When cleared, the view is hidden and its text
    // emptied, so nothing stale shows if it is made visible again.
    if(isSet) {
        target.setText(message?:"")
        target.setVisibility(View.VISIBLE)
    }
    else if(!isSet) {
        target.setVisibility(View.GONE)
        target.setText("")
    }
}
fun setErrorBackground(context: Context?, target: EditText, isSet: Boolean) {
    if (context == null) return
    val id = if (isSet) R.drawable.red_rounded_outlined_transparent_rectangle_32dp
                else R.drawable.gray_rounded_outlined_transparent_rectangle_32dp
    target.setBackground(context.getResources().getDrawable(id, null))
}
