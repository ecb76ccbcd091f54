/*
 * Text for a dialog given as a string resource, in the form the feed's story media selector
 * uses: UiText.Resource(id) is the DialogText.TextRes the option dialogs read.
 */
package unnamed

import androidx.annotation.StringRes

object UiText {
    fun Resource(@StringRes id: Int): DialogText = DialogText.TextRes(id)
}
