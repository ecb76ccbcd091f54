/*
 * Submits creator profile edits. It first checks the current UI state, then uploads any locally
 * picked cover and profile images, sends only the changed text fields to the profile repository
 * and signals OnSubmitted. It runs with delegate as receiver and reads and writes the shared
 * uiDataState. isSubmitting is raised for the whole run and cleared in finally. Any failure
 * other than cancellation becomes an emitted error message plus a log entry.
 */
package to.valreza.android.ui.delegate.creatorProfileEditor

import androidx.core.net.toFile

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.updateAndGet

import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.api.model.UploadType
import to.valreza.android.data.model.upload.UnsupportedUploadMediaTypeException
import to.valreza.android.model.ProfileImageConfig
import to.valreza.android.ui.model.setting.creatorProfileEditor.CreatorProfileEditorSideEffect
import to.valreza.android.utils.getTag
import to.valreza.android.utils.logThrowable

internal suspend fun CreatorProfileEditorInvoke.submitBlock(scope: CoroutineScope) = with(delegate) {
    // 가드
    uiDataState.updateAndGet {
        it.copy(isSubmitOnProgress = true)
    }
    try {
        // The branches are checked in order. An empty nickname sets errorMsg on the state, and
        // invalid input emits a message instead. Only when neither applies do the uploads and the
        // update run.
        when {
            // The comparison is with true because the flag is nullable, so null counts as not
            // empty.
            uiDataState.value.isNicknameEmpty == true ->
                uiDataState.updateAndGet {
                    val errorMessage = context.getString(R.string.error_msg_empty_nickname_v2)
                    it.copy(
                        nicknameInputErrorDescription = errorMessage
                    )
                }

            uiDataState.value.isInputInvalid -> {
                emitErrorMessage(
                    context.getString(R.string.setting_profile_edit_invalid_input_alert)
                )
            }

            else -> {
                // main
                val uiData = uiDataState.value

                // Only a Local image is uploaded, and any other config gives null for this
                // argument. An unmapped mime type throws before the upload starts.
                val coverImage = (uiData.coverImage as? ProfileImageConfig.Local)?.let {
                    val uploadMimeType =
                        UploadMediaType.of(it.media.mimeType) ?: throw UnsupportedUploadMediaTypeException("unsupported UploadMediaType, coverImage, mimeType: ${it.media.mimeType}")
                    uploadRepo.upload(
                        uploadType = UploadType.PROFILE,
                        file = it.media.uri.toFile(),
                        mediaType = uploadMimeType,
                    )
                }

                // The uploads run one after the other, so a failure here comes after the cover has
                // already been uploaded.
                val profileImage = (uiData.profileImage as? ProfileImageConfig.Local)?.let {
                    val uploadMimeType =
                        UploadMediaType.of(it.media.mimeType) ?: throw UnsupportedUploadMediaTypeException("unsupported UploadMediaType, profileImage, mimeType: ${it.media.mimeType}")
                    uploadRepo.upload(
                        uploadType = UploadType.PROFILE,
                        file = it.media.uri.toFile(),
                        mediaType = uploadMimeType,
                    )
                }

                // A field whose dirty flag is false or null is sent as null. For example, editing
                // only the bio sends null for nickname and username.
                val nickname = if (uiData.isNicknameDirty == true) uiData.nicknameInput else null
                val username = if (uiData.isUsernameDirty == true) uiData.usernameInput else null
                val bio = if (uiData.isBioDirty == true) uiData.bioInput else null

                // The returned payload is saved through saveProfile before OnSubmitted is set.
                myProfileConfigRepo.updateMyProfileConfig(
                    coverImage, profileImage,
                    nickname, username, bio
                ).payload.let { saveProfile(it) }

                _sideEffect.value = CreatorProfileEditorSideEffect.OnSubmitted
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Only these two exception types supply a message, and any other exception emits null.
        val cause: String? = when (e) {
            is UnsupportedUploadMediaTypeException -> e.getDescription(context)
            is ValrezaApiErrorException -> e.apiError?.desc
            else -> null
        }

        emitErrorMessage(cause)

        e.logThrowable(scope.getTag())
    } finally {
        // This runs after success, a validation branch or an exception, so the submitting flag is
        // always reset.
        uiDataState.updateAndGet {
            it.copy(isSubmitOnProgress = false)
        }
    }
}
