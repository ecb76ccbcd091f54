/*
 * Holds the state for a dialog that shows and edits an invite link, along with the signed-in user
 * from the shared repository. Two suspend functions read and write the link through the API on the
 * IO dispatcher. Neither one stores its result in inviteLink, so that value changes only when a
 * caller sets it.
 */
package to.valreza.android.ui.setting.link

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.SettingShareLinksRequest
import to.valreza.android.model.AuthUser
import to.valreza.android.repo.ValrezaRepository

class ShareInviteLinkDialogViewModel(app: Application) : AndroidViewModel(app) {

  private val repository = ValrezaRepository.getInstance()
  private val api = ValrezaApi.getInstance()

  val authUser: LiveData<AuthUser> = repository.authUserLive
  val inviteLink = MutableLiveData("")
  /**
   * False for null, empty or whitespace-only text, so it starts false.
   */
  val isLinkAvailable = inviteLink.map {
    !it.isNullOrBlank()
  }
  val isLoading = MutableLiveData(false)

  /**
   * Runs the request on the IO dispatcher, so it can be called from the main thread. Any API
   * exception passes to the caller.
   */
  suspend fun getInviteLink(): String? = withContext(Dispatchers.IO) {
    val response = api.getShareLinks("app-one-link")
    return@withContext response.link
  }

  /**
   * Sends only the new link and returns nothing.
   */
  suspend fun setInviteLink(link: String): Unit = withContext(Dispatchers.IO) {
    val request = SettingShareLinksRequest(
      link = link,
    )
    api.updateShareLinks("app-one-link", request)
  }

  companion object {
    const val TAG = "ShareInviteLinkDialogVM"
  }
}
