/*
 * Maps each side effect emitted by the profile editor view model to an action on the fragment: a
 * permission request that leads to a cropper, navigation to a completion screen, or quitting. The
 * collector is stateless apart from the fragment reference. It relies on the fragment's launcher
 * fields and navigation methods being public.
 */
package to.valreza.android.ui.quareLin.creatorProfileEditor

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.quareLin.profileEditor.QuareLinCreatorProfileEditorSideEffect
import to.valreza.android.utils.PermissionUtils

class SideEffectCollector constructor(
    private val fragment: QuareLinProfileEditorFragment
) : FlowCollector<QuareLinCreatorProfileEditorSideEffect?> {
    override suspend fun emit(sideEffect: QuareLinCreatorProfileEditorSideEffect?) {
        // A null value means no side effect is pending, so nothing is marked handled.
        sideEffect ?: return

        // The view model is told the side effect is handled before it is acted on. This still
        // happens even when the action below navigates away or finishes the activity.
        fragment.stateViewModel.setSideEffectHandled()

        when(sideEffect) {
            is QuareLinCreatorProfileEditorSideEffect.OpenMediaSelectCropper.CoverImageTakePhoto -> {
                // Camera routes request getRequiredPermissions, while album routes request only
                // getStoragePermissions.
                fragment.coverImageTakePhotoLauncher.launchPermissions(PermissionUtils.requiredPermissions)
            }
            is QuareLinCreatorProfileEditorSideEffect.OpenMediaSelectCropper.CoverImageSelectFromAlbum -> {
                fragment.coverImageAlbumLauncher.launchPermissions(PermissionUtils.storagePermissions)
            }
            is QuareLinCreatorProfileEditorSideEffect.OpenMediaSelectCropper.ProfileImageTakePhoto -> {
                fragment.profileImageTakePhotoLauncher.launchPermissions(PermissionUtils.requiredPermissions)
            }
            is QuareLinCreatorProfileEditorSideEffect.OpenMediaSelectCropper.ProfileImageSelectFromAlbum -> {
                fragment.profileImageAlbumLauncher.launchPermissions(PermissionUtils.storagePermissions)
            }
            is QuareLinCreatorProfileEditorSideEffect.GoToComplete -> fragment.navigateToComplete()
            is QuareLinCreatorProfileEditorSideEffect.GoToCompleteAll -> fragment.navigateToCompleteAll()
            is QuareLinCreatorProfileEditorSideEffect.Quit -> fragment.quitIfNoBackStack()
        }
    }
}
