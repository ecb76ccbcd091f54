/*
 * Sealed translation lifecycle: not translated, in progress, or done with content that may be
 * null.
 */
package to.valreza.android.model

sealed class TranslationState {
    object NotTranslated : TranslationState()

    object Translating : TranslationState()

    data class Translated(
        val content: String? = null,
    ) : TranslationState()
}
