/*
 * A locale as the app uses it: a language code, with the script when there is one (zh-Hant), and
 * an optional region. code is the form profiles and the server keep, parts joined by underscores,
 * so ko with KR gives ko_KR and zh-Hant with TW gives zh_Hant_TW.
 */
package to.valreza.android.utils

data class LocaleInfo(
    val languageCode: String,
    val region: String?,
) {
    val code: String
        get() = listOfNotNull(languageCode.replace("-", "_"), region).joinToString("_")
}
