/*
 * Binds one recommended creator row with its name, description, profile image and a
 * follow/unfollow toggle backed by the view model's relationship calls. Each tap launches a
 * coroutine in this holder's lifecycle scope and disables the tapped button until the call ends.
 * The visible button swaps only on success. API errors show the server's description, and any
 * other failure shows a default error and is sent to Sentry.
 */
package to.valreza.android.ui.subscription

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import app.databinding.SubscriptionRecommendedItemBinding
import app.event2.FollowRecommendationTracker
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.SubscriptionRecommendedListItem
import to.valreza.android.ui.component.profileImage.ProfileImage
import to.valreza.android.ui.component.profileImage.ProfileImageSize
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.valrezaLaunch

class SubscriptionRecommendedListViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: SubscriptionRecommendedItemBinding
) : LifecycleViewHolder(lifecycleOwner, binding.root) {

    /**
     * Runs for each item shown, so every listener is set again here, replacing those from the
     * holder's previous item; each listener captures this item and celeb.
     */
    fun bind(vm: SubscriptionRecommendedListViewModel, item: SubscriptionRecommendedListItem, eventListener: RecommendedItemListener) {
        binding.run {
            item.celeb.let { celeb ->
                name.text = celeb.name
                description.text = celeb.description
                profileImage.setContent {
                    ProfileImage(item.profileImageInfo, ProfileImageSize.Small)
                }

                // The starting toggle state comes only from item.isFollowing, and exactly one of
                // the two buttons is visible afterwards.
                if (item.isFollowing) {
                    showUnfollowButton()
                } else {
                    showFollowButton()
                }

                followButton.setOnClickListener {
                    // このイベントは「フォローボタンタップ」であり「フォロー成功」ではないことに注意
                    AnalyticsTracker.instance.track(
                        FollowRecommendationTracker(item.celeb).toEvent()
                    )

                    // フォローボタンのダブルタップ対策
                    followButton.isEnabled = false

                    // Runs in the holder's lifecycleScope, so the request is cancelled if that
                    // lifecycle ends before it finishes.
                    lifecycleScope.valrezaLaunch {
                        try {
                            // If this throws, the follow button stays visible, so the user can
                            // retry once the finally block re-enables it.
                            vm.addRelationship(celeb.uid)
                            // フォロー成功時
                            showUnfollowButton()
                        } catch (e: ValrezaApiErrorException) {
                            Log.errorWithThrowable(TAG, "failed to follow, api", e)
                            // The API exception is caught before the general one so that its own
                            // message is shown; every other failure falls to the branch below.
                            Toaster.showError(e.apiError?.desc)
                        } catch (e: Exception) {
                            Log.errorWithThrowable(TAG, "failed to follow", e)
                            Toaster.showError()
                            ValrezaSentry.capture(e)
                        } finally {
                            // フォローボタンのダブルタップ対策
                            followButton.isEnabled = true
                        }
                    }
                }
                // Mirrors the follow flow: on success only the follow button is shown again, and
                // on failure the unfollow button stays visible.
                unfollowButton.setOnClickListener {
                    // unfollowボタンのダブルタップ対策
                    unfollowButton.isEnabled = false

                    lifecycleScope.valrezaLaunch {
                        try {
                            vm.removeRelationship(celeb.uid)
                            // unfollow 成功時
                            showFollowButton()
                        } catch (e: ValrezaApiErrorException) {
                            Log.errorWithThrowable(TAG, "failed to unfollow, api", e)
                            Toaster.showError(e.apiError?.desc)
                        } catch (e: Exception) {
                            Log.errorWithThrowable(TAG, "failed to unfollow", e)
                            Toaster.showError()
                            ValrezaSentry.capture(e)
                        } finally {
                            // unfollowボタンのダブルタップ対策
                            unfollowButton.isEnabled = true
                        }
                    }
                }

                // Taps on the row outside the two buttons pass the whole item to the listener.
                root.setOnClickListener {
                    eventListener.onItemClick(item)
                }
            }
        }
    }

    /**
     * Both toggles set the two visibilities together so exactly one button shows; GONE also
     * removes the hidden one from the layout.
     */
    fun showFollowButton() {
        binding.followButton.visibility = View.VISIBLE
        binding.unfollowButton.visibility = View.GONE
    }

    fun showUnfollowButton() {
        binding.followButton.visibility = View.GONE
        binding.unfollowButton.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Log tag used by the failure branches above.
         */
        const val TAG = "FeedSubsRcmdListVH"
    }
}
