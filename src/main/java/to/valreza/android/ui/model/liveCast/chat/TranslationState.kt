/*
 * Message translation states; Null is the default state in TranslatedMsg.
 */
package to.valreza.android.ui.model.liveCast.chat

enum class TranslationState {
    Loading,
    Done,
    Null,
    Error,
}
