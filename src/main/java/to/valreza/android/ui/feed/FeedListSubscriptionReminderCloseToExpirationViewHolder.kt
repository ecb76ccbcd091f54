/*
 * Binds a feed card warning that a subscription is close to expiring. The description comes from
 * the target's live profile and the formatted expiry date. The renew button's enabled state and
 * visibility follow view model LiveData, and renew and close clicks go to the listener and the
 * view model. Every observer uses the holder itself as lifecycle owner.
 */
package to.valreza.android.ui.feed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.databinding.SubscriptionReminderCloseToExpirationBinding
import androidx.core.text.HtmlCompat
import to.valreza.android.R
import to.valreza.android.model.SubscriptionReminder
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.InAppEventTracker

class FeedListSubscriptionReminderCloseToExpirationViewHolder(
  lifecycleOwner: LifecycleOwner,
  adapter: SubscriptionReminderAdapter,
  val binding: SubscriptionReminderCloseToExpirationBinding,
) : FeedListSubscriptionReminderViewHolder<SubscriptionReminder.CloseToExpiration>(
  lifecycleOwner, adapter, binding.root
) {
  private val repository = ValrezaRepository.getInstance()
  private val profileRepository = repository.profileRepository

  override fun bind(
    vm: FeedViewModel,
    item: SubscriptionReminder.CloseToExpiration,
    eventListener: SubscriptionReminderListener
  ) {
    val context = binding.root.context
    val expiresOnDate = formatter.format(item.expiresOn)
    // Text is set only when a profile arrives, so a null profile leaves the description unchanged.
    profileRepository.getLiveProfile(item.targetUid).observe(this, { profile ->
      if (profile != null) {
        binding.desc.text = HtmlCompat.fromHtml(
          context.getString(
            R.string.subs_reminder_desc_close_to_expiration,
            profile.name, expiresOnDate,
          ),
          0,
        )
      }
    })
    vm.processingStatus.observe(this, {
      binding.renewButton.isEnabled = !it
    })
    // The click handler is replaced on every screening update so it reads the latest info; when
    // not authentic the button is hidden and a click does nothing.
    vm.screeningInfo.observe(this, { info ->
      binding.renewButton.setOnClickListener {
        if (info.isAuthentic) {
          InAppEventTracker.trackEvent {
            // A null isCeleb value is tracked as false.
            willExpRenewClickName(repository.isCeleb.value == true)
          }
          eventListener.onCloseToExpirationClick(item)
        }
      }
      binding.renewButton.visibility = if (info.isAuthentic) View.VISIBLE else View.GONE
    })
    binding.closeButton.setOnClickListener {
      vm.hideSubscriptionReminder(item)
    }
  }
}
