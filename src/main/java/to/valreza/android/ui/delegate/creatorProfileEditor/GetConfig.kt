/*
 * Fills the editor's fields from the fetched profile config and creator settings, letting any
 * value saved earlier win over the fetched one. Both requests start concurrently inside one
 * coroutineScope. A failure in either cancels the other and propagates to the caller before any
 * state is written. EditorStateHolder is the editor state as this load sees it.
 */
package to.valreza.android.ui.delegate.creatorProfileEditor

import androidx.compose.ui.text.input.TextFieldValue
import accessor.ValueAccessor
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import to.valreza.android.model.ProfileImageConfig
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow
import to.valreza.android.ui.model.setting.creatorProfileEditor.CreatorProfileEditorUiData

internal suspend fun CreatorProfileEditorStateDelegate.getConfig(
    state: EditorStateHolder,
    savedNicknameInput: ValueAccessor<String>,
    savedUsernameInput: ValueAccessor<String>,
    savedBioInput: ValueAccessor<String>,
    savedCoverImage: ValueAccessor<ProfileImageConfig.Local>,
    savedProfileImage: ValueAccessor<ProfileImageConfig.Local>,
) {
    coroutineScope {
        // Both async calls are launched before either await, so the two fetches overlap instead of
        // running back to back.
        val configDeferred = async { myProfileConfigRepo.getMyProfileConfig() }
        val infoDeferred = async { quareLinInfoRepo.getQuareLinProfileInfo() }

        val config = configDeferred.await()
        val info = infoDeferred.await()

        state.nicknameState.value = TextFieldValue(savedNicknameInput.get() ?: config.nickname)
        state.usernameState.value = TextFieldValue(savedUsernameInput.get() ?: config.username)
        // 프로필 편집이 끝나지 않았다면 기본 문구를 사용
        state.bioState.value = TextFieldValue(savedBioInput.get()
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

/**
 * What the initial load reads and fills on the creator profile editor state: the three text
 * fields' Compose states, the raw UI data, the owning delegate and the five saved inputs, which
 * win over the fetched values.
 */
internal interface EditorStateHolder {
    val nicknameState: MutableState<TextFieldValue>
    val usernameState: MutableState<TextFieldValue>
    val bioState: MutableState<TextFieldValue>
    val uiDataState: MutableStateFlow<CreatorProfileEditorUiData>
    val delegate: CreatorProfileEditorStateDelegate
    val savedNicknameInput: ValueAccessor<String>
    val savedUsernameInput: ValueAccessor<String>
    val savedBioInput: ValueAccessor<String>
    val savedCoverImage: ValueAccessor<ProfileImageConfig.Local>
    val savedProfileImage: ValueAccessor<ProfileImageConfig.Local>
}
