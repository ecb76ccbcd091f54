/*
 * Builds the creator profile editor's state by giving the delegate five accessors: nickname,
 * username, bio, cover image and profile image. Each accessor reads and writes the
 * SavedStateHandle under its companion key. get returns null until something is stored under that
 * key. The delegate also receives viewModelScope, so work it launches ends when the view model is
 * cleared.
 */
package to.valreza.android.ui.setting.editProfile

import accessor.ValueAccessor
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import to.valreza.android.model.ProfileImageConfig
import to.valreza.android.ui.delegate.creatorProfileEditor.CreatorProfileEditorStateDelegate
import to.valreza.android.ui.model.setting.creatorProfileEditor.CreatorProfileEditorState

@HiltViewModel
class SettingCreatorProfileEditorViewModel @Inject constructor(
  app: Application,
  private val savedStateHandle: SavedStateHandle,
  creatorProfileEditorStateDelegate: CreatorProfileEditorStateDelegate,
) : AndroidViewModel(app) {
  // Editor inputs are kept in the SavedStateHandle so they survive process death.
  internal val editorState: CreatorProfileEditorState = with(creatorProfileEditorStateDelegate) {
    // The accessors are passed by position, so reordering them would change which input each key
    // backs in the delegate.
    createState(
      viewModelScope,
      object : ValueAccessor<String> {
        override fun get(): String? = savedStateHandle[NICKNAME_INPUT_KEY]

        override fun set(value: String) {
          savedStateHandle[NICKNAME_INPUT_KEY] = value
        }
      },
      object : ValueAccessor<String> {
        override fun get(): String? = savedStateHandle[USERNAME_INPUT_KEY]

        override fun set(value: String) {
          savedStateHandle[USERNAME_INPUT_KEY] = value
        }
      },
      object : ValueAccessor<String> {
        override fun get(): String? = savedStateHandle[BIO_INPUT_KEY]

        override fun set(value: String) {
          savedStateHandle[BIO_INPUT_KEY] = value
        }
      },
      object : ValueAccessor<ProfileImageConfig.Local> {
        // Values are stored in the SavedStateHandle as they are, so ProfileImageConfig.Local must
        // be a type it can save.
        override fun get(): ProfileImageConfig.Local? = savedStateHandle[COVER_IMAGE_KEY]

        override fun set(value: ProfileImageConfig.Local) {
          savedStateHandle[COVER_IMAGE_KEY] = value
        }
      },
      object : ValueAccessor<ProfileImageConfig.Local> {
        override fun get(): ProfileImageConfig.Local? = savedStateHandle[PROFILE_IMAGE_KEY]

        override fun set(value: ProfileImageConfig.Local) {
          savedStateHandle[PROFILE_IMAGE_KEY] = value
        }
      },
    )
  }

  /**
   * Keys must stay distinct, because two accessors sharing one key would overwrite each other.
   * Renaming a key loses the value saved under the old name.
   */
  companion object {
    const val NICKNAME_INPUT_KEY = "nicknameInput"
    const val USERNAME_INPUT_KEY = "usernameInput"
    const val BIO_INPUT_KEY = "bioInput"
    const val COVER_IMAGE_KEY = "coverImage"
    const val PROFILE_IMAGE_KEY = "profileImage"
  }
}
