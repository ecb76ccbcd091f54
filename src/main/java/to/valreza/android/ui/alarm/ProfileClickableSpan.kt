/*
 * A text span that runs a profile action on tap, with context and profile fixed at construction.
 */
package to.valreza.android.ui.alarm

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import to.valreza.android.model.Profile

class ProfileClickableSpan(
    private val action: (Context, Profile) -> Unit,
    private val c: Context,
    private val profile: Profile
) : ClickableSpan() {
    override fun onClick(widget: View) = this.action(c, profile)
    override fun updateDrawState(ds: TextPaint) {
        // Super is not called, so no link colour is applied; only the underline is turned off.
        ds.isUnderlineText = false
    }
}
