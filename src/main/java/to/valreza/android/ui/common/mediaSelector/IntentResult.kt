/*
 * Generic outcome of a launched intent: optional returned data, a cancel, or a failure.
 */
package to.valreza.android.ui.common.mediaSelector

import android.content.Intent

sealed class IntentResult {
    data class Succeeded(val data: Intent? = null) : IntentResult()
    
    object Cancelled : IntentResult()
    
    data class Failed(val e: Exception? = null) : IntentResult()
}
