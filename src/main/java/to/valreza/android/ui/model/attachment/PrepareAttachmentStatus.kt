/*
 * Preparation is either idle or in progress with a float progress value.
 */
package to.valreza.android.ui.model.attachment

sealed class PrepareAttachmentStatus {

    object OnIdle : PrepareAttachmentStatus()

    data class OnPreparing(
        val progress: Float
    ) : PrepareAttachmentStatus()
}
