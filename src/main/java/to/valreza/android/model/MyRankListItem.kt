package to.valreza.android.model

import com.squareup.moshi.JsonClass

/**
 * 마이페이지 랭킹 리스트 아이템
 */
@JsonClass(generateAdapter = true)
data class MyRankListItem(
    val celebrityUid: String,
    val celebrityName: String,
    val celebrityProfileUrl: String,
    val rank: Int,
    val isMisaTo: Boolean?
)
