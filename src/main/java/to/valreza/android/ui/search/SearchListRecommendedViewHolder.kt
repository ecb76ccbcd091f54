/*
 * Binds one recommended profile by setting its name, description, verified badge and photo
 * directly on the views, without any data binding variables. It also makes a tap open that
 * profile. The companion's helper logs the profile click, builds the profile intent for that
 * user's uid and celebrity flag, and starts it.
 */
package to.valreza.android.ui.search

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemSearchListRecommendedBinding
import analytics.AnalyticsTracker
import to.valreza.android.model.RecommendProfile
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaGlide

class SearchListRecommendedViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: SearchListRecommendedAdapter,
    private val binding: ItemSearchListRecommendedBinding
) : SearchListViewHolder(lifecycleOwner, adapter, binding.root) {

    companion object {
        const val TAG = "SearchListRecommendedVH"

        private fun openProfile(item: RecommendProfile, context: Context, view: View) {
            AnalyticsTracker.getInstance().logProfileClick(item.uid)
            val intent = IntentUtils.getInstance().getProfileIntentForUser(context, item.isCeleb, item.uid)
            context.startActivity(intent)
        }
    }

    fun bind(item: RecommendProfile) {
        val context = binding.root.context

        binding.title.text = item.name
        binding.description.text = item.description
        // The badge is shown only for celebrity profiles, and GONE means it takes no space when
        // hidden.
        binding.verifiedIcon.visibility = if (item.isCeleb) View.VISIBLE else View.GONE
        ValrezaGlide.loadImage(binding.profileImage, item.profileUrl)

        // The listener is replaced on every bind, so a recycled row always opens the profile it
        // currently shows.
        binding.root.setOnClickListener { v -> openProfile(item, context, v) }
    }
}
