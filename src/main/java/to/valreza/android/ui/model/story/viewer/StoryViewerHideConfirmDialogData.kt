/*
 * Holds the profile that a hide confirmation dialog is about.
 */
package to.valreza.android.ui.model.story.viewer

import to.valreza.android.model.Profile

data class StoryViewerHideConfirmDialogData(
    val targetProfile: Profile,
)
