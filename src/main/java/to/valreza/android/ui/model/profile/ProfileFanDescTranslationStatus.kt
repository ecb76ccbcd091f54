/*
 * Translation stages of the fan desc text: not started, in progress, then success carrying the
 * text, or failure.
 */
package to.valreza.android.ui.model.profile

sealed class ProfileFanDescTranslationStatus {

    object BeforeTranslate : ProfileFanDescTranslationStatus()

    object Translating : ProfileFanDescTranslationStatus()

    data class TranslateSuccess(
        val translatedDesc: String
    ) : ProfileFanDescTranslationStatus()

    object TranslateFailed : ProfileFanDescTranslationStatus()
}
