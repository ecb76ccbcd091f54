/*
 * Holds the email sign-up password screen's state in one StateFlow that the screen observes. Each
 * method changes one field through update, which copies the current state. Validation failures set
 * status to Error, and that status stays until setStatusReady is called, because a later valid
 * password does not reset it.
 */
package to.valreza.android.auth

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.model.EmailSignUpPasswordStatus
import to.valreza.android.model.EmailSignUpPasswordUiState

/**
 * `StateFlow` of `EmailSignUpPasswordUiState`
 * @property uiState `EmailSignUpPasswordUiState`에 바인딩 될 `StateFlow`
 */

@StabilityInferred(parameters = 0)
class EmailSignUpPasswordViewModel(app: Application) : AndroidViewModel(app) {
  private val mutableUiState = MutableStateFlow(
    EmailSignUpPasswordUiState(
      passwordStatus = EmailSignUpPasswordStatus.Ready,
      isPasswordCountValid = false,
      isShowingText = false
    )
  )
  val uiState = mutableUiState.asStateFlow()

  /**
   * Clears only the alert message, leaving status, result and password untouched.
   */
  fun resetState() {
    mutableUiState.update {
      it.copy(alertMessage = null)
    }
  }

  fun setPasswordValid(isPwValid: Boolean) {
    mutableUiState.update {
      it.copy(isPasswordCountValid = isPwValid)
    }
  }

  /** # OnChange {
   * _1.패스워드를 정규식으로 검증합니다.
   * _1.1. 실패 : `mutableUiState`를 업데이트 합니다.
   * ``` Kotlin
   * 'mutableUiState' = mutableUiState.value.copy(
   *   passwordStatus = EmailSignUpPasswordStatus.Error)
   * ```
   * _1.2. 성공(default) : `mutableUiState`를 업데이트 합니다.
   * ``` Kotlin
   * 'mutableUiState' = mutableUiState.value.copy(
   *   result = Unit,
   *   validPassword = '패스워드')
   * ```
   * # } onChange*/
  fun onPasswordChanged(password: String) {
    /**(?=.*[A-Za-z])
     * 영어 대소문자
     * (?=.*\d) 숫자
     * [a-zA-Z0-9!@#&()–_\[{}\]:;',?/%*~$^+=<>] 특수문자
     * {8,} 패스워드 길이는 8자 이상*/
    val passwordRegex = Regex(
      "^(?=.*[A-Za-z])(?=.*\\d)[a-zA-Z0-9!@#&()–_\\[{}\\]:;',?/%*~\$^+=<>]{8,}\$"
    )
    // The pattern needs at least one letter, at least one digit and 8 or more characters from the
    // allowed set. So "abcd1234" passes and stores the password with result set to Unit, while
    // "abcdefgh" fails for having no digit.
    if (password.matches(passwordRegex)) {
      mutableUiState.update {
        it.copy(result = Unit, validPassword = password)
      }
    } else {
      mutableUiState.update {
        it.copy(passwordStatus = EmailSignUpPasswordStatus.Error)
      }
    }
  }

  /**
   * Resets only result to null, and the stored password field stays as it was.
   */
  fun clearPassword() {
    mutableUiState.update {
      it.copy(result = null)
    }
  }

  fun setStatusReady() {
    mutableUiState.update {
      it.copy(passwordStatus = EmailSignUpPasswordStatus.Ready)
    }
  }

  /**
   * Flips isShowingText, so false becomes true on the first call and back to false on the next.
   */
  fun togglePasswordVisibility() {
    with(mutableUiState) {
      val isShowingText = value.isShowingText
      update {
        it.copy(isShowingText = !isShowingText)
      }
    }
  }

  companion object {
    private const val TAG = "EmailSignUpPasswordVM"
  }
}
