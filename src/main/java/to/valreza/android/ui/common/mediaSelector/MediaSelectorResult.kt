/*
 * Outcome of AudioPickerContract: a picked URI, a failure or a user cancel, which MediaSelector
 * then maps to a MediaSelection.
 */
package to.valreza.android.ui.common.mediaSelector

import android.net.Uri

sealed class MediaSelectorResult {
    data class Succeeded(val uri: Uri) : MediaSelectorResult()

    object Failed : MediaSelectorResult()

    object Cancelled : MediaSelectorResult()
}
