/*
 * Gives the language key stored for this app: the first supported language of the device's
 * locales (LocaleUtil), which the feed compares with an author's language to offer translation
 * and sends as the target language of a translation.
 */
package to.valreza.android.utils

class StoredKeyProvider private constructor() {
    fun storedKey(): String = LocaleUtil.defaultLocaleInfo.languageCode

    companion object {
        @Volatile
        private var instance: StoredKeyProvider? = null

        fun getInstance(): StoredKeyProvider =
            instance ?: synchronized(this) { instance ?: StoredKeyProvider().also { instance = it } }
    }
}
