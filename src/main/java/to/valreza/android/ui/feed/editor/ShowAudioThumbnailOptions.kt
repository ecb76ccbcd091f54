/*
 * Shows a bottom sheet offering camera or album as the source for an audio post's thumbnail. It
 * suspends until the user picks one, then starts the thumbnail cropper in the matching mode.
 */
package to.valreza.android.ui.feed.editor

import to.valreza.android.R
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropperMode
import to.valreza.android.ui.dialog.OptionBottomDialogFragment
import to.valreza.android.ui.model.dialog.OptionBottomDialogInput
import to.valreza.android.ui.model.dialog.PostEditorHomeAudioThumbnailSelectOption.Album
import to.valreza.android.ui.model.dialog.PostEditorHomeAudioThumbnailSelectOption.Camera
import unnamed.DialogText

internal suspend fun PostEditorHomeFragment.showAudioThumbnailOptions() {
  // Either the dialog or its awaited result can be null, for example when it is dismissed. The
  // safe-call chain then skips the launch.
  OptionBottomDialogFragment.show(
    requireActivity().supportFragmentManager,
    OptionBottomDialogInput(
      title = DialogText.TextString(
        getString(R.string.post_editor_home_post_type_audio_preview_thumbnail_button)
      ),
      list = listOf(
        Camera(
          buttonTitle = R.string.post_editor_home_post_type_media_dialog_button_camera_title,
          buttonIcon = R.drawable.ic_camera_on
        ),
        Album(
          buttonTitle = R.string.post_editor_home_post_type_media_dialog_button_album_title,
          buttonIcon = R.drawable.ic_album
        )
      )
    )
  )?.awaitResult()?.run {
    // Camera takes a new photo and Album picks an existing image. Any other option does nothing,
    // and a null thumbnailCropper launches nothing.
    when (this) {
      is Camera -> thumbnailCropper?.launch(MediaSelectCropperMode.TAKE_PHOTO)
      is Album -> thumbnailCropper?.launch(MediaSelectCropperMode.SELECT_IMAGE)
      else -> Unit
    }
  }
}
