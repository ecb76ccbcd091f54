/*
 * Contract for upload state: intents enter through onIntent, while status and sideEffect expose
 * the results.
 */
package to.valreza.android.ui.model.attachment

import kotlinx.coroutines.flow.StateFlow

interface UploadAttachmentState {
    val status: StateFlow<UploadAttachmentStatus>

    val sideEffect: StateFlow<UploadAttachmentSideEffect?>

    fun onIntent(intent: UploadAttachmentIntent)

    fun setSideEffectHandled()
}
