/*
 * Wraps one RouletteRewardData under the JSON key "roulette".
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouletteRewardWrapper(
    val roulette: RouletteRewardData
) : ContentData()
