/*
 * Outcome of an operation: success, or failure with an optional message.
 */
package to.valreza.android.model

sealed class ResultEvent {
    object Succeeded : ResultEvent()
    data class Failed(val message : String? = null) : ResultEvent()
}
