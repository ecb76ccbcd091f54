/*
 * Returns the given value unchanged; state does not affect the result.
 */
package to.valreza.android.ui.videoCalling

import to.valreza.android.ui.model.videoCalling.CallState

suspend fun isFilterOn(value: Boolean, state: CallState) = value
