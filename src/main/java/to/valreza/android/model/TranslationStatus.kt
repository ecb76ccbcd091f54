/*
 * Translation status enum, declared in order: ready, translating, translated.
 */
package to.valreza.android.model

enum class TranslationStatus {
    READY_TO_TRANSLATION,
    TRANSLATING,
    TRANSLATED;
}
