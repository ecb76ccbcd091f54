/*
 * Runs the save step of profile editing in a fixed order: an optional image upload whose resulting
 * media is stored in the profile config, then the profile update request.
 */
package to.valreza.android.ui.setting.editProfile

import androidx.core.net.toFile
import to.valreza.android.api.model.Media
import to.valreza.android.api.model.UpdateProfileRequest
import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.api.model.UploadType
import to.valreza.android.data.model.upload.UnsupportedUploadMediaTypeException
import to.valreza.android.model.MyProfile
import to.valreza.android.model.ProfileEditDirtyInfo

/** Uploads a newly picked local profile image if there is one, then sends the profile update. */
internal suspend fun submitProfile(viewModel: SettingProfileFanViewModel, dirtyInfo: ProfileEditDirtyInfo): MyProfile {
    // Null from getLocalImage means there is no new image, so the upload branch is skipped and
    // only the update request is sent.
    SettingProfileFanViewModel.getLocalImage(viewModel, dirtyInfo)?.let {
        val type: UploadMediaType? = UploadMediaType.Companion.of(it.media.mimeType)
        if (type != null) {
            val uploadRepo = SettingProfileFanViewModel.getUploadRepo(viewModel)
            val imageFile = it.media.uri.toFile()
            val mediaInfo: Media = uploadRepo.upload(UploadType.PROFILE, imageFile, type)
            SettingProfileFanViewModel.getMyProfileConfigRepo(viewModel).updateMyProfileConfig(profileImage = mediaInfo)
        } else {
            // An unmapped mime type throws before any upload or update, so nothing of the profile
            // is saved.
            val message: String = "unsupported UploadMediaType, mimeType: " + it.media.mimeType
            throw (UnsupportedUploadMediaTypeException(message))
        }
    }
    // Built only after any upload and config update have finished.
    val request: UpdateProfileRequest = SettingProfileFanViewModel.buildUpdateRequest(viewModel, dirtyInfo)
    return SettingProfileFanViewModel.getProfileRepo(viewModel).updateMyProfile(request)
}
