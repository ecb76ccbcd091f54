/*
 * Fills a fan row with avatar, name and formatted username. A tap on a non-deleted row starts the
 * fan profile activity directly, with no follow controls and no event listener.
 */
package to.valreza.android.ui.feed

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemPostLikeListFanBinding
import to.valreza.android.R
import to.valreza.android.model.PostLikeListItem
import to.valreza.android.model.Profile
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaGlide

class PostLikeListFanViewHolder(
  lifecycleOwner: LifecycleOwner,
  private val binding: ItemPostLikeListFanBinding,
) : PostLikeListViewHolder(lifecycleOwner, binding.root) {

  fun bind(item: PostLikeListItem.Fan) {
    val context = binding.root.context
    val profile = item.profile

    binding.run {
      ValrezaGlide.loadImage(profileImage, profile.safeProfileUrl)
      name.text = profile.name
      username.text = context.getString(R.string.usernameFormat, profile.username)

      // binding click event
      if (!profile.deleted) {
        root.setOnClickListener { openProfile(context, profile) }
      } else {
        root.setOnClickListener(null)
      }
    }
  }

  companion object {
    const val TAG = "PostLikeListFanVH"

    /**
     * Builds the intent from the uid alone and starts it with the row's own context.
     */
    private fun openProfile(context: Context, profile: Profile) {
      context.startActivity(IntentUtils.getInstance().getFanProfileIntent(context, profile.uid))
    }
  }
}
