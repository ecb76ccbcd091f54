/*
 * Binds one row of the fan ranking list, showing the medal and rank colour for the top three, the
 * name, the formatted username, the profile image and the click handlers. bind subscribes to the
 * view model's certification and ownership LiveData. The certification result is cached in a field
 * that onItemClick reads later, so a row tap opens the profile only once the observer has
 * delivered a value that allows it. The chat button is visible only to the owner and opens the
 * profile directly, without that check.
 */
package to.valreza.android.ui.fanRank

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemFanRankListMedalBinding
import to.valreza.android.R
import to.valreza.android.model.RankListItem
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaGlide

internal class FanRankListMedalViewHolder(
    val lifecycleOwner: LifecycleOwner,
    private val binding: ItemFanRankListMedalBinding
) : FanRankListAdapter.ViewHolder(lifecycleOwner, binding.root) {

    companion object {
        const val TAG = "FanRankListMedalVH"

        private fun openUserProfile(context: Context, item: RankListItem, view: View) {
            IntentUtils.getInstance().getProfileIntentForUser(context, item.isCeleb, item.uid)
                .also { context.startActivity(it) }
        }
    }

    /**
     * Starts as false, so taps on sexual-celeb rows do nothing until the observer first reports
     * permission.
     */
    private var certified = false

    override fun bind(item: RankListItem, vm: FanRankListViewModel) {
        val context: Context = binding.root.context
        vm.sensualContentsAllowed.observe(this) {
            // Comparing with true turns a null value into false.
            certified = it == true
        }
        vm.isOwner.observe(this) {
            binding.chatButton.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Ranks 1 to 3 get a medal and white rank text. Any other rank, including null, clears the
        // medal and uses black text, which also resets a recycled holder that last showed a
        // top-three row.
        when (item.rank) {
            1 -> {
                binding.medal.setImageDrawable(context.getDrawable(R.drawable.ic_medal_1st))
                binding.rank.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            2 -> {
                binding.medal.setImageDrawable(context.getDrawable(R.drawable.ic_medal_2nd))
                binding.rank.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            3 -> {
                binding.medal.setImageDrawable(context.getDrawable(R.drawable.ic_medal_3rd))
                binding.rank.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            else -> {
                binding.medal.setImageDrawable(null)
                binding.rank.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
        }
        // A null rank shows as empty text rather than "null".
        binding.rank.text = item.rank?.toString() ?: ""
        binding.name.text = item.name
        binding.username.text = context.getString(R.string.usernameFormat, item.username)
        binding.chatButton.setOnClickListener { openUserProfile(context, item, it) }
        ValrezaGlide.loadImage(binding.profileImage, item.profileUrl)
        itemView.setOnClickListener { onItemClick(item, context, it) }
    }

    private fun onItemClick(item: RankListItem, context: Context, view: View) {
        // For example, with isSexualCeleb true and certified false, the intent is never built. In
        // every other combination, the profile opens.
        invokeIfAllowed(item.isSexualCeleb, certified) {
            IntentUtils.getInstance().getProfileIntentForUser(context, item.isCeleb, item.uid)
                .also { intent -> context.startActivity(intent) }
        }
    }

    // Skips the callback for sexual celebs unless the viewer is certified.
    fun invokeIfAllowed(isSexualCeleb: Boolean, isCertified: Boolean, callback: () -> Unit) {
        if (isSexualCeleb && !isCertified) {
            return
        }
        callback()
    }
}
