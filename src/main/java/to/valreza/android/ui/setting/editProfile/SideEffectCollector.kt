/*
 * Turns editor side effects into fragment actions. Camera requests use requiredPermissions, album
 * requests use storagePermissions, and submit or quit leave the screen. Every non-null value is
 * reported handled to the state before it is dispatched.
 */
package to.valreza.android.ui.setting.editProfile

import kotlinx.coroutines.flow.FlowCollector

import to.valreza.android.ui.model.setting.creatorProfileEditor.CreatorProfileEditorSideEffect
import to.valreza.android.utils.PermissionUtils

internal class SideEffectCollector(private val fragment: SettingCreatorProfileEditorFragment) :
    FlowCollector<CreatorProfileEditorSideEffect?> {
    override suspend fun emit(value: CreatorProfileEditorSideEffect?) {
        // A null value means no effect is pending, so it returns without marking anything handled.
        if (value == null) return

        // This runs before the branch, so it applies to every non-null value, including those the
        // else branch ignores.
        fragment.state.setSideEffectHandled()

        when (value) {
            is CreatorProfileEditorSideEffect.OpenMediaSelectCropper.CoverImageTakePhoto -> {
                fragment.coverImageTakePhotoPermissionRequestLauncher.launchPermissions(PermissionUtils.requiredPermissions)
            }

            is CreatorProfileEditorSideEffect.OpenMediaSelectCropper.CoverImageSelectFromAlbum -> {
                fragment.coverImageSelectFromAlbumPermissionRequestLauncher.launchPermissions(PermissionUtils.storagePermissions)
            }

            is CreatorProfileEditorSideEffect.OpenMediaSelectCropper.ProfileImageTakePhoto -> {
                fragment.profileImageTakePhotoPermissionRequestLauncher.launchPermissions(PermissionUtils.requiredPermissions)
            }

            is CreatorProfileEditorSideEffect.OpenMediaSelectCropper.ProfileImageSelectFromAlbum -> {
                fragment.profileImageSelectFromAlbumPermissionRequestLauncher.launchPermissions(PermissionUtils.storagePermissions)
            }

            is CreatorProfileEditorSideEffect.OnSubmitted,
            is CreatorProfileEditorSideEffect.Quit -> {
                // A submit and a quit take the same exit path.
                fragment.navigateBackOrFinish()
            }

            else -> Unit
        }
    }
}
