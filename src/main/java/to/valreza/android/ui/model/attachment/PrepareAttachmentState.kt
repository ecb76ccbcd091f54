/*
 * Callers send intents here and observe side effects and status, calling setSideEffectHandled once
 * a side effect has been handled.
 */
package to.valreza.android.ui.model.attachment

import kotlinx.coroutines.flow.StateFlow

interface PrepareAttachmentState {

    val sideEffect: StateFlow<PrepareAttachmentSideEffect?>

    val status: StateFlow<PrepareAttachmentStatus>

    fun onIntent(intent: PrepareAttachmentIntent)

    fun setSideEffectHandled()
}
