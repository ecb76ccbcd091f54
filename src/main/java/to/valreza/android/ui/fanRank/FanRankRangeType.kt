/*
 * Ranking periods, each carrying a lowercase string key.
 */
package to.valreza.android.ui.fanRank

enum class FanRankRangeType(val value: String) {
    WEEKLY("weekly"),
    MONTHLY("monthly"),
    ALL_TIME("alltime")
}
