/*
 * Shared lifecycle-aware base type for the reward-list rows RewardDescViewHolder and
 * RouletteDescViewHolder.
 */
package to.valreza.android.ui.roulette

import android.view.View
import androidx.lifecycle.LifecycleOwner
import to.valreza.android.utils.LifecycleViewHolder

abstract class RouletteRewardListViewHolder(
    lifecycleOwner: LifecycleOwner,
    itemView: View
) : LifecycleViewHolder(lifecycleOwner, itemView)
