/*
 * Holds one creator's ranked achievement entry, flagged when it's an AI twin.
 */
package to.valreza.android.ui.model.mypage.achievements

data class Achievement(
    val creatorUid: String,
    val creatorName: String,
    val creatorProfileUrl: String,
    val rank: Int,
    val isMisaTo: Boolean,
)
