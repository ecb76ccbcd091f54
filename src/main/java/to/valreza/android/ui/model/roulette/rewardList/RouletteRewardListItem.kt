/*
 * Models the rows of a roulette reward list as a sealed hierarchy: a free-text description row and
 * a per-reward row. Each row works out its visibility flags once, when it is built, from its
 * constructor values. Its helpers then use a Context to turn the stored fields into display
 * strings and colors.
 */
package to.valreza.android.ui.model.roulette.rewardList

import android.content.Context
import to.valreza.android.R
import to.valreza.android.data.model.roulette.RouletteRewardType
import to.valreza.android.utils.formatDecimal

sealed class RouletteRewardListItem {
    data class RouletteDesc(
        val title: String? = null,
        val content: String? = null,
    ) : RouletteRewardListItem() {
        /**
         * Null, empty and whitespace-only text all hide the line. Because the flags are set at
         * construction, copy() recomputes them from the new values.
         */
        val isTitleVisible: Boolean = !title.isNullOrBlank()
        val isContentVisible: Boolean = !content.isNullOrBlank()
    }

    data class RewardDesc(
        val title: String,
        val type: RouletteRewardType,
        val description: String,
        val policy: String? = null,
        val chance: Int,
        val hideRewardRatio: Boolean,
        val isSoldout: Boolean,
    ) : RouletteRewardListItem() {
        val descriptionVisibility: Boolean = description.isNotBlank()
        val policyVisibility: Boolean = !policy.isNullOrBlank()

        // chance is kept in thousandths; only as many decimals as needed are shown
        fun getRewardChance(context: Context) = context.getString(
            R.string.format_percent,
            (chance * 0.001).formatDecimal(when {
                    // The decimal count is the number of trailing nonzero thousandths. For
                    // example, chance 1250 gives 1250 % 1000 = 250 and 1250 % 100 = 50, but 1250 %
                    // 10 = 0, so it shows 2 decimals, "1.25". Chance 2000 shows 0 decimals, "2".
                    // Chance 7 shows 3 decimals, "0.007".
                    chance % 1000 == 0 -> 0
                    chance % 100 == 0 -> 1
                    chance % 10 == 0 -> 2
                    else -> 3
                })
        )

        fun getRewardTitleTextColor(context: Context) = context.getColor(
            if (isSoldout) R.color.gray60 else R.color.gray100
        )

        /**
         * Any type not listed maps to null, so getString is skipped and the caller receives null
         * instead of a label.
         */
        fun getRewardType(context: Context): String? = when (type) {
            RouletteRewardType.MEDIA -> R.string.roulette_reward_dialog_reward_type_media
            RouletteRewardType.REAL_PRODUCT -> R.string.roulette_reward_dialog_reward_type_real_product
            RouletteRewardType.CUSTOM -> R.string.roulette_reward_dialog_reward_type_custom
            RouletteRewardType.FREE_HEART -> R.string.roulette_reward_dialog_reward_type_heart
            RouletteRewardType.MISS -> R.string.roulette_reward_dialog_reward_type_miss
            else -> null
        }?.let { context.getString(it) }
    }
}
