/*
 * Names the two ranking tabs the screen switches between: users and AI twin.
 */
package to.valreza.android.ui.fanRank

enum class RankWithMisaToSelectedTab {
    User,
    MisaTo
}
