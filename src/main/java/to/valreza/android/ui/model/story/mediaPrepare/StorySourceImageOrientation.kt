/*
 * Two-value orientation for a story source image, with no square case.
 */
package to.valreza.android.ui.model.story.mediaPrepare

enum class StorySourceImageOrientation {LANDSCAPE, PORTRAIT;}
