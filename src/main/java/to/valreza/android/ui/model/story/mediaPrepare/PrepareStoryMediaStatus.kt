/*
 * Phases of preparation: idle, preparing media, or generating a hash.
 */
package to.valreza.android.ui.model.story.mediaPrepare

sealed class PrepareStoryMediaStatus {
    object OnIdle : PrepareStoryMediaStatus()
    object OnPreparing : PrepareStoryMediaStatus()
    object OnGeneratingHash : PrepareStoryMediaStatus()
}
