/*
 * Five string ids of a roulette reward, a ContentData subtype whose JSON adapter Moshi generates.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouletteRewardData(
    val rouletteId: String,
    val rouletteRewardId: String,
    val ownerId: String,
    val uid: String,
    val rouletteWinHistoryId: String
) : ContentData()
