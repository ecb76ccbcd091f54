/*
 * Carries one flag telling whether the editor's loading layout is shown.
 */
package to.valreza.android.ui.model.story.editor

data class StoryEditorLoadingLayoutState(
    val isVisible: Boolean,
)
