/*
 * Holds the state of one attachment-preparation screen as two read-only StateFlows: a status that
 * starts as OnIdle and a nullable side effect that starts as null. UI intents arrive through
 * onIntent, which starts a build in a coroutine on the given scope and hands this instance, the
 * delegate and the intent's fields to buildAttachmentToUploadTask. A side effect stays set until
 * the consumer calls setSideEffectHandled.
 */
package to.valreza.android.ui.delegate.attachment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import to.valreza.android.data.model.attachment.AttachmentSessionUri
import to.valreza.android.ui.model.attachment.BuildAttachmentTarget
import to.valreza.android.ui.model.attachment.PrepareAttachmentIntent
import to.valreza.android.ui.model.attachment.PrepareAttachmentSideEffect
import to.valreza.android.ui.model.attachment.PrepareAttachmentState
import to.valreza.android.ui.model.attachment.PrepareAttachmentStatus
import to.valreza.android.utils.valrezaLaunch

class PrepareAttachmentStateImpl(
    private val scope: CoroutineScope,
    private val delegate: PrepareAttachmentDelegate
) : PrepareAttachmentState {
    internal val mutableStatus = MutableStateFlow<PrepareAttachmentStatus>(PrepareAttachmentStatus.OnIdle)
    override val status: StateFlow<PrepareAttachmentStatus> = mutableStatus.asStateFlow()

    /**
     * A StateFlow drops a new value equal to the current one, so a repeated side effect is only
     * delivered again after setSideEffectHandled has set the value back to null.
     */
    internal val mutableSideEffect = MutableStateFlow<PrepareAttachmentSideEffect?>(null)
    override val sideEffect: StateFlow<PrepareAttachmentSideEffect?> = mutableSideEffect.asStateFlow()

    // ðŸŽŠ Functions ðŸŽŠ
    override fun onIntent(intent: PrepareAttachmentIntent) {
        // The when has one branch, for BuildAttachmentToUpload.
        when (intent) {
            is PrepareAttachmentIntent.BuildAttachmentToUpload -> buildAttachmentToUpload(
                target = intent.target,
                attachmentId = intent.attachmentId,
                sessionUri = intent.sessionUri
            )
        }
    }

    override fun setSideEffectHandled() {
        mutableSideEffect.value = null
    }

    // region UseCases
    private fun buildAttachmentToUpload(
        target: BuildAttachmentTarget,
        attachmentId: String,
        sessionUri: AttachmentSessionUri
    ) {
        // Each intent launches its own coroutine on delegate.launchContext, and nothing here
        // cancels earlier launches, so several builds can run at the same time.
        scope.valrezaLaunch(context = delegate.launchContext) {
            buildAttachmentToUploadTask(
                state = this@PrepareAttachmentStateImpl,
                target = target,
                delegate = delegate,
                sessionUri = sessionUri,
                attachmentId = attachmentId
            )
        }
    }
}
