/*
 * Fills a celeb row in a post's like list with avatar, name, a formatted username and a
 * follow/unfollow button pair, of which only one is visible at a time. A tap on either button
 * disables it and starts a coroutine in the holder's own lifecycle scope. That coroutine calls the
 * view model with the profile uid, swaps which button is visible on success, shows a toast on
 * failure and re-enables the button in every case. A tap on the row passes the profile uid to the
 * event listener, unless the profile is deleted.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import android.view.View
import app.databinding.PostLikeListCelebBinding
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.PostLikeListItem
import to.valreza.android.model.Profile
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch

class PostLikeListCelebViewHolder(
  lifecycleOwner: LifecycleOwner,
  private val binding: PostLikeListCelebBinding,
) : PostLikeListViewHolder(lifecycleOwner, binding.root) {

  /**
   * Listeners are set again on every call, so a recycled holder acts on the profile of the item it
   * was bound to most recently.
   */
  fun bind(vm: PostLikeListViewModel, item: PostLikeListItem.Celeb, eventListener: PostLikeEventListener) {
    val context = binding.root.context
    val profile = item.profile

    binding.run {
      ValrezaGlide.loadImage(profileImage, profile.safeProfileUrl)
      name.text = profile.name
      username.text = context.getString(R.string.usernameFormat, profile.username)

      // binding follow button state
      if (item.isFollowing) {
        showUnfollowButton()
      } else {
        showFollowButton()
      }

      // binding follow button event
      followButton.setOnClickListener {
        onFollowClicked(
          binding = this,
          lifecycleOwner = this@PostLikeListCelebViewHolder,
          vm = vm,
          profile = profile,
          holder = this@PostLikeListCelebViewHolder
        )
      }
      unfollowButton.setOnClickListener {
        onUnfollowClicked(
          binding = this,
          lifecycleOwner = this@PostLikeListCelebViewHolder,
          vm = vm,
          profile = profile,
          holder = this@PostLikeListCelebViewHolder
        )
      }

      // binding move to celeb profile event
      if (!profile.deleted) {
        root.setOnClickListener {
          onProfileClicked(eventListener, profile)
        }
      } else {
        root.setOnClickListener(null)
      }
    }
  }

  private fun showFollowButton() {
    binding.run {
      followButton.visibility = View.VISIBLE
      unfollowButton.visibility = View.GONE
    }
  }

  private fun showUnfollowButton() {
    binding.run {
      followButton.visibility = View.GONE
      unfollowButton.visibility = View.VISIBLE
    }
  }

  companion object {
    const val TAG = "PostLikeListCelebVH"

    /**
     * The binding and the holder are passed in as arguments rather than captured, so this
     * companion function works on whichever holder's views it is given.
     */
    private fun onFollowClicked(
      binding: PostLikeListCelebBinding,
      lifecycleOwner: PostLikeListCelebViewHolder,
      vm: PostLikeListViewModel,
      profile: Profile,
      holder: PostLikeListCelebViewHolder,
    ) {
      // Disabling the button before launching stops a second tap from starting an overlapping
      // request while the first one is still running.
      binding.run { followButton.isEnabled = false }
      lifecycleOwner.lifecycleScope.valrezaLaunch {
        try {
          vm.loadRelationship(profile.uid)
          holder.showUnfollowButton()
        } catch (e: ValrezaApiErrorException) {
          Log.errorWithThrowable(getTag(), "failed to follow, api", e)
          Toaster.showError(e.apiError?.desc)
        } catch (e: Exception) {
          Log.errorWithThrowable(getTag(), "failed to follow", e)
          Toaster.showError()
          ValrezaSentry.capture(e)
        } finally {
          // This runs after success and after both catch branches, so the button is always enabled
          // again once the request ends.
          binding.run { followButton.isEnabled = true }
        }
      }
    }

    private fun onUnfollowClicked(
      binding: PostLikeListCelebBinding,
      lifecycleOwner: PostLikeListCelebViewHolder,
      vm: PostLikeListViewModel,
      profile: Profile,
      holder: PostLikeListCelebViewHolder,
    ) {
      // Mirrors onFollowClicked, but calls updateRelationship and reveals the follow button on
      // success.
      binding.run { unfollowButton.isEnabled = false }
      lifecycleOwner.lifecycleScope.valrezaLaunch {
        try {
          vm.updateRelationship(profile.uid)
          holder.showFollowButton()
        } catch (e: ValrezaApiErrorException) {
          Log.errorWithThrowable(getTag(), "failed to unfollow, api", e)
          Toaster.showError(e.apiError?.desc)
        } catch (e: Exception) {
          Log.errorWithThrowable(getTag(), "failed to unfollow", e)
          Toaster.showError()
          ValrezaSentry.capture(e)
        } finally {
          binding.run { unfollowButton.isEnabled = true }
        }
      }
    }

    private fun onProfileClicked(eventListener: PostLikeEventListener, profile: Profile) {
      eventListener.onTargetUidSelected(profile.uid)
    }
  }
}
