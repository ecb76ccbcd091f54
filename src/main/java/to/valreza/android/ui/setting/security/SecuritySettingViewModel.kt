/*
 * Hands the security settings screen the shared repository's email-verification flag and token
 * flow as they are, without copying or transforming them.
 */
package to.valreza.android.ui.setting.security

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.model.Token
import to.valreza.android.repo.ValrezaRepository

class SecuritySettingViewModel(app: Application) : AndroidViewModel(app) {
  private val repository = ValrezaRepository.getInstance()
  val enabledState: LiveData<Boolean> = repository.needsEmailVerifyLive
  val tokenFlow: StateFlow<Token?> = repository.tokenFlow
}
