/*
 * Supplies the welcome message editor state, which the injected delegate builds on viewModelScope.
 * Its stored text and media are read and written through SavedStateHandle, so the edit survives
 * configuration changes and process recreation.
 */
package to.valreza.android.ui.setting.chatSetting.welcomeMessage

import accessor.ValueAccessor
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import to.valreza.android.model.WelcomeMessageMediaConfig
import to.valreza.android.ui.delegate.welcomeMessage.WelcomeMessageEditorStateDelegate
import to.valreza.android.ui.model.setting.welcomeMessageEditor.WelcomeMessageEditorState

@HiltViewModel
class SettingWelcomeMessageEditorViewModel @Inject constructor(
  app: Application,
  private val savedStateHandle: SavedStateHandle,
  createWelcomeMessageEditorStateDelegate: WelcomeMessageEditorStateDelegate)
  : AndroidViewModel(app) {

  /**
   * Built once at construction. The delegate receives two ValueAccessor objects instead of the
   * handle, so it sees only get and set for its two keys.
   */
  val state: WelcomeMessageEditorState =
      createWelcomeMessageEditorStateDelegate.createEditorState(
          scope = viewModelScope,
          storedMessageState = object : ValueAccessor<String> {
            // get yields null until set has stored a value under this key.
            override fun get(): String? = savedStateHandle[WELCOME_MESSAGE_TEXT_KEY]
            override fun set(value: String) {
              savedStateHandle[WELCOME_MESSAGE_TEXT_KEY] = value
            }
          },
          storedMedia = object : ValueAccessor<WelcomeMessageMediaConfig> {
            override fun get(): WelcomeMessageMediaConfig? {
              return savedStateHandle[WELCOME_MESSAGE_MEDIA_KEY]
            }
            override fun set(value: WelcomeMessageMediaConfig) {
              // SavedStateHandle only keeps values it can put in a Bundle, so
              // WelcomeMessageMediaConfig has to be such a type.
              savedStateHandle[WELCOME_MESSAGE_MEDIA_KEY] = value
            }
          })

  companion object {
    const val WELCOME_MESSAGE_TEXT_KEY = "welcomeMessageText"
    const val WELCOME_MESSAGE_MEDIA_KEY = "welcomeMessageMedia"
  }
}
