/*
 * Holds a language and an optional region, and joins them into a tag such as "en_US", or just "en"
 * when the region is null.
 */
package to.valreza.android.utils

data class ValrezaLocale(
    val language: String,
    val region: String? = null
) {
    fun getLocaleTag(): String {
        return if (this.region == null) {
            this.language
        } else {
            "${this.language}_${this.region}"
        }
    }
}
