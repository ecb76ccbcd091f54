/*
 * Expiry choices for sent media, measured in days; NO_LIMIT uses -1 instead of a real count.
 */
package to.valreza.android.model

enum class SendMediaConfigExpirationPeriod(val days: Int) {
    NO_LIMIT(days = -1),
    ONE_DAY(days = 1),
    ONE_WEEK(days = 7),
}
