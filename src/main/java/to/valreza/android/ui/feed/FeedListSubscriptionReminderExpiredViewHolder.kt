/*
 * Binds a feed card for an expired subscription, writing the target's name and the formatted
 * expiry date into the description once the live profile loads. The go-to-post-list button is
 * disabled while the view model reports processing. When clicked, it logs a tracking event and
 * asks the listener to open the membership tab. The close button hides this reminder through the
 * view model.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemFeedListSubscriptionReminderExpiredBinding
import androidx.core.text.HtmlCompat
import to.valreza.android.R
import to.valreza.android.model.SubscriptionReminder
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.utils.InAppEventTracker

class FeedListSubscriptionReminderExpiredViewHolder(
  lifecycleOwner: LifecycleOwner,
  adapter: SubscriptionReminderAdapter,
  val binding: ItemFeedListSubscriptionReminderExpiredBinding,
) : FeedListSubscriptionReminderViewHolder<SubscriptionReminder.Expired>(
  lifecycleOwner, adapter, binding.root
) {
  private val repository = ValrezaRepository.getInstance()
  private val profileRepository = repository.profileRepository

  override fun bind(
    vm: FeedViewModel,
    item: SubscriptionReminder.Expired,
    eventListener: SubscriptionReminderListener
  ) {
    val context = binding.root.context
    val expiresOnDate = formatter.format(item.expiresOn)
    // A null profile leaves the description untouched.
    profileRepository.getLiveProfile(item.targetUid).observe(this, { profile ->
      if (profile != null) {
        binding.description.text = HtmlCompat.fromHtml(
          context.getString(
            R.string.subs_reminder_desc_expired,
            profile.name, expiresOnDate,
          ),
          0,
        )
      }
    })
    vm.processingStatus.observe(this, {
      binding.goToPostListButton.isEnabled = !it
    })
    binding.goToPostListButton.setOnClickListener {
      InAppEventTracker.trackEvent {
        // The flag is true only when isCeleb currently holds true; null counts as
        // false.
        expNotiViewName(repository.isCeleb.value == true)
      }
      eventListener.onClickGoToPostList(item, PostListTab.MEMBERSHIP)
    }
    binding.closeButton.setOnClickListener {
      vm.hideSubscriptionReminder(item)
    }
  }
}
