/*
 * Base for picker errors; subclasses may supply a user-facing message, which is null by default.
 */
package to.valreza.android.ui.common.mediaSelector

import android.content.Context

open class MediaSelectorException(message: String?) : IllegalStateException(message) {

    open fun getDisplayMessage(context: Context): String? = null

}
