/*
 * Holds one message's translation status, translated text and flag, with optional callbacks to
 * translate or toggle with the original.
 */
package to.valreza.android.ui.model.liveCast.chat

data class TranslatedMsg(
    val translationState: TranslationState = TranslationState.Null,
    val translatedMsg: String? = null,
    val originalSwitchFlag: Boolean = false,

    val translateMsg: (() -> Unit)? = null,
    val toggleWithOriginal: (() -> Unit)? = null,
)
