/*
 * Fills one roulette history row from a RouletteHistoryItem: the profile image and name, the
 * formatted creation time, the reward title, and a marker shown when the row belongs to the view
 * model's user.
 */
package to.valreza.android.ui.roulette.history

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.databinding.RouletteHistoryItemBinding
import to.valreza.android.data.model.roulette.RouletteHistoryItem
import to.valreza.android.ui.roulette.RouletteHistoryViewModel
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.ValrezaGlide

class RouletteHistoryListViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: RouletteHistoryAdapter,
    private val binding: RouletteHistoryItemBinding
) : RouletteHistoryListBaseViewHolder(lifecycleOwner, adapter, binding.root) {
    fun bindItem(vm: RouletteHistoryViewModel, item: RouletteHistoryItem) {
        val context = binding.root.context
        val profile = item.profile

        ValrezaGlide.loadImage(binding.profileImage, profile?.safeProfileUrl)
        // With no profile the name is null, and setting null text leaves the TextView empty.
        binding.username.text = profile?.getSafeName(context)
        binding.time.text = DateUtils.getInstance().formatSmart(item.createdOn)
        binding.rewardTitle.text = item.rouletteReward
        // A missing profile yields a null uid, which never equals a non-null userId.
        binding.indicatorMe.isVisible = profile?.uid == vm.userId
    }
}
