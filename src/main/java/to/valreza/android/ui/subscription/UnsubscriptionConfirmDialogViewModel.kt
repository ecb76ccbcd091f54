/*
 * Builds the text for a dialog that confirms ending a subscription to one user. It observes the
 * target's profile from the profile repository and maps it to a localized sentence holding the
 * profile name and the expiry date.
 */
package to.valreza.android.ui.subscription

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.map
import org.threeten.bp.Instant
import to.valreza.android.R
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.DateUtils

class UnsubscriptionConfirmDialogViewModel(
  private val app: Application,
  private val targetUid: String,
  private val expiresOn: Instant?
) : AndroidViewModel(app) {
  private val repository = ValrezaRepository.getInstance()
  private val profileRepository = repository.profileRepository

  private val dateFormatter = DateUtils.getInstance().getFullDateFormatter()

  val profile = profileRepository.getLiveProfile(targetUid)

  /**
   * Gives an empty string until a profile arrives. A null expiresOn shows the empty-symbol string
   * in place of a date.
   */
  val description = profile.map { profile ->
    if (profile != null) {
      app.getString(
        R.string.subs_unsubscription_confirm_desc,
        profile.name,
        expiresOn?.let { dateFormatter.format(it) } ?: app.getString(R.string.text_empty_symbol)
      )
    } else {
      ""
    }
  }

  companion object {
    const val TAG = "UnsubsConfirmDialog"
  }
}
