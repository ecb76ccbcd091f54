/*
 * Fills the editor's fields from the fetched profile config and creator settings, letting any
 * value saved earlier win over the fetched one. Both requests start concurrently inside one
 * coroutineScope. A failure in either cancels the other and propagates to the caller before any
 * state is written.
 */
package to.valreza.android.ui.delegate.creatorProfileEditor

import androidx.compose.ui.text.input.TextFieldValue
import accessor.ValueAccessor as SavedValue
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import to.valreza.android.model.ProfileImageConfig

internal suspend fun CreatorProfileEditorStateDelegate.getConfig(
    state: CreatorProfileEditorStateImpl,
    savedNicknameInput: SavedValue<String>,
    savedUsernameInput: SavedValue<String>,
    savedBioInput: SavedValue<String>,
    savedCoverImage: SavedValue<ProfileImageConfig.Local>,
    savedProfileImage: SavedValue<ProfileImageConfig.Local>,
) {
    coroutineScope {
        // Both async calls are launched before either await, so the two fetches overlap instead of
        // running back to back.
        val configDeferred = async { myProfileConfigRepo.getMyProfileConfig() }
        val infoDeferred = async { quareLinInfoRepo.getQuareLinProfileInfo() }

        val config = configDeferred.await()
        val info = infoDeferred.await()

        state._nicknameInput.value = TextFieldValue(savedNicknameInput.get() ?: config.nickname)
        state._usernameInput.value = TextFieldValue(savedUsernameInput.get() ?: config.username)
        // 프로필 편집이 끝나지 않았다면 기본 문구를 사용
        state._bioInput.value = TextFieldValue(savedBioInput.get()
            ?: if (info.isProfileEditFinished) config.bio else info.defaultBioText)
        // update applies the copy against the current value, leaving the other fields of the UI
        // data unchanged.
        state.uiDataState.update {
            it.copy(
                initialLoadedConfig = config,
                coverImage = savedCoverImage.get() ?: config.coverImage,
                profileImage = savedProfileImage.get() ?: config.profileImage,
            )
        }
    }
}
