/*
 * Declares a shared contract exposing one nullable, untyped img value.
 */
package to.valreza.android.ui.model.liveCast.chat

interface LiveCastChatCommonContent {
    val img: Any?
}
