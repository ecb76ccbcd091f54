/*
 * Contract for upload state: intents enter through onIntent, while status and sideEffect expose
 * the results.
 */
package to.valreza.android.ui.model.attachment

import kotlinx.coroutines.flow.u_2

interface UploadAttachmentState {
    val status: u_2<UploadAttachmentStatus>

    val sideEffect: u_2<UploadAttachmentSideEffect?>

    fun onIntent(intent: UploadAttachmentIntent)

    fun setSideEffectHandled()
}
