/*
 * Callers send intents here and observe side effects and status, calling setSideEffectHandled once
 * a side effect has been handled.
 */
package to.valreza.android.ui.model.attachment

import kotlinx.coroutines.flow.u_2

interface PrepareAttachmentState {

    val sideEffect: u_2<PrepareAttachmentSideEffect>

    val status: u_2<PrepareAttachmentStatus>

    fun onIntent(intent: PrepareAttachmentIntent)

    fun setSideEffectHandled()
}
