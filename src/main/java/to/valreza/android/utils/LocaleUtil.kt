/*
 * Derives language and region codes from the device's system locale list and from the mobile
 * network, for choosing a content language, a country and a support locale. supportedLanguages and
 * getRegionCodes read the locale list fresh on every call and keep its order. Most other methods
 * pick the first entry of one of these lists or filter it.
 */
package to.valreza.android.utils

import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import androidx.core.os.ConfigurationCompat
import java.util.Locale

object LocaleUtil {
    const val TAG = "LocaleUtil"
    const val DEFAULT_LANGUAGE = "en"
    val supportedLanguages: List<String>
        get() {
            val languageList = mutableListOf<String>()

            ConfigurationCompat.getLocales(Resources.getSystem().configuration).apply {
                for (i in 0 until size()) {
                    get(i)?.run {
                        val languageCode =
                            if (script.isNullOrBlank()) language else "$language-$script"

                        if (isValidLanguageCode(languageCode)) {
                            languageList += languageCode
                        }
                    }
                }

                languageList += DEFAULT_LANGUAGE
            }

            return languageList.toList().also {
                Log.verbose(TAG, "default language code $it")
            }
        }

    val defaultLocaleInfo: LocaleInfo
        get() {
            val lang = supportedLanguages.first()
            // The region is null only when there is no system locale; a locale without a country
            // contributes an empty string.
            val region = getRegionCodes().let { if (it.isNotEmpty()) it.first() else null }

            return LocaleInfo(lang, region)
        }

    fun getDefaultRegionCode(): String? {
        // first throws on an empty list, and the catch turns that into null.
        return try {
            getRegionCodes().first()
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "get region code failed", e)

            null
        } finally {
            null
        }
    }

    fun getRegionCodesForCountry(
        context: Context,
        defaultRegionCode: String
    ) = mutableListOf<String>().apply {
        addAll(getNetworkRegionCodes(context))
        addAll(getRegionCodes(defaultRegionCode))
    }.toList().also {
        Log.verbose(TAG, "region code for country code $it")
    }

    fun pickSupportedLanguage(supportedLanguageList: List<String>): String {
        // Follows system preference order: with system languages ko and en and an argument of en
        // and ja, the result is en. An empty argument makes first throw.
        supportedLanguages.forEach {
            if (supportedLanguageList.contains(it)) {
                return it
            }
        }

        return supportedLanguageList.first()
    }

    fun getRegionCodes(defaultRegionCode: String? = null): List<String> {
        return mutableListOf<String>().apply {
            ConfigurationCompat.getLocales(Resources.getSystem().configuration).apply {
                for (i in 0 until size()) {
                    get(i)?.let {
                        add(it.country)
                    }
                }

                defaultRegionCode?.run {
                    add(this)
                }
            }
        }.toList().also {
            Log.verbose(TAG, "default region code $it")
        }
    }

    fun getKnownLanguages(): List<String> {
        val knownList = listOf("en", "ko", "ja", "zh-Hant", "zh-Hans", "vi", "in", "th")
        return mutableListOf<String>().apply {
            // Keeps system order and always contains en, because supportedLanguages ends with it.
            supportedLanguages.forEach {
                if (knownList.contains(it)) {
                    add(it)
                }
            }
        }
    }

    fun getNetworkRegionCode(context: Context): String? {
        val regionCodes = getNetworkRegionCodes(context)
        return if (regionCodes.isNotEmpty()) regionCodes.first() else null
    }

    fun getNetworkRegionCodes(context: Context): List<String> {
        val regionCodes = mutableListOf<String>()

        context.getSystemService(Context.TELEPHONY_SERVICE).also {
            (it as TelephonyManager).run {
                networkCountryIso?.let {
                    regionCodes += it.uppercase(Locale.US)
                }

            }
        }
        return regionCodes.toList().also {
            Log.info(TAG, "tel network region code $it")
        }
    }

    fun getUpperLanguageCode(): String {
        // Only these five languages can be chosen; zh-Hant becomes ZH-HANT, and with no match the
        // result is EN.
        return pickSupportedLanguage(
            listOf(
                "en",
                "ko",
                "ja",
                "zh-Hant",
                "zh-Hans"
            )
        ).uppercase()
    }

    /**
     * Picks the Zendesk locale matching the primary system language, falling back to US English.
     */
    fun getZendeskSupportLocale(): Locale {
        var supportLocale: Locale? = null
        var isDefault = false
        val defaultLocale = Locale.US
        val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
        // These three locales have distinct languages, so at most one can match the primary system
        // locale; with no match the result is Locale.US.
        val zendeskLocales = listOf(defaultLocale, Locale.KOREAN, Locale.JAPANESE)

        if (!locales.isEmpty) {
            locales[0]?.let { primary ->
                zendeskLocales.forEach {
                    if (it.language == primary.language) {
                        supportLocale = it

                        return@forEach
                    }
                }
            }
        }

        if (supportLocale == null) {
            isDefault = true
            supportLocale = defaultLocale
        }
        Log.info(TAG, "getZendeskSupportLocale, locale: $supportLocale, isDefault: $isDefault")
        return supportLocale!!
    }

    fun isKorean(): Boolean {
        return supportedLanguages.first() == "ko"
    }

    fun parseLocale(code: String): LocaleInfo? {
        // Underscores become hyphens so forms like en_US parse as language tags. zh_Hant_TW gives
        // LocaleInfo(zh-Hant, TW), and a code with no language gives null.
        val locale = Locale.forLanguageTag(code.replace("_", "-"))

        val lang = locale.language.run {
            ifBlank {
                null
            }
        }

        val script = locale.script.run {
            ifBlank {
                null
            }
        }

        val region = locale.country.run {
            ifBlank {
                null
            }
        }

        Log.verbose(
            TAG,
            "parseLocale, code: $code, locale: $locale, language: $lang, script: $script, region: $region"
        )

        return lang?.let {
            val lang = script?.run {
                "$lang-$script"
            } ?: run {
                lang
            }

            LocaleInfo(lang, region)
        } ?: run {
            Log.warn(TAG, "parseLocale failed, code: $code")

            null
        }
    }

    fun isValidLanguageCode(langCode: String?): Boolean {
        fun regex(langCode: String): Boolean {
            // Accepts two or three lowercase letters, optionally followed by a hyphen and four
            // letters, so zh-Hant passes and en-US fails.
            val regex = """^[a-z]{2,3}?(-([a-zA-Z]{4}))?$""".toRegex()
            return regex.matches(langCode)
        }

        val isValid = !langCode.isNullOrEmpty() && regex(langCode)

        if (!isValid) {
            Log.warn(TAG, "language code($langCode) is not valid")
        }

        return isValid
    }
}
