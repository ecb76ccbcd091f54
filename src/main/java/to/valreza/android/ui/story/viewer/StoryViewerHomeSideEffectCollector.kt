/*
 * Turns each story viewer side effect from a flow into one UI action. It either writes data into
 * one of the caller's dialog states, starts an activity through the context or the certification
 * launcher, or calls the quit callback. Null values are dropped before anything runs. Every other
 * effect first triggers onEffectReceived and a verbose log line, then it is dispatched. The dialog
 * states belong to the caller, so the composable reading them reacts when new data is written.
 */
package to.valreza.android.ui.story.viewer

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.adultCertification.AdultCertificationActivityInput
import to.valreza.android.ui.model.adultCertification.AdultCertificationActivityResult
import to.valreza.android.ui.model.adultCertification.KrCertificationForAllowingSensualContentsDialogData
import to.valreza.android.ui.model.adultCertification.NonKrCertificationForAllowingSensualContentsDialogData
import to.valreza.android.ui.model.story.viewer.StoryViewerDeleteConfirmDialogData
import to.valreza.android.ui.model.story.viewer.StoryViewerHideConfirmDialogData
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeSideEffect
import to.valreza.android.ui.model.story.viewer.StoryViewerOptionSelectDialogData
import to.valreza.android.ui.model.story.viewer.StoryViewerReportViolationDialogData

/**
 * Each MutableState is held by the caller, and this class only writes new dialog data into it.
 */
internal class StoryViewerHomeSideEffectCollector(
    private val onEffectReceived: () -> Unit,
    private val context: Context,
    private val adultCertificationLauncher: ManagedActivityResultLauncher<AdultCertificationActivityInput, AdultCertificationActivityResult>,
    private val onQuit: () -> Unit,
    private val optionSelectDialog: MutableState<StoryViewerOptionSelectDialogData?>,
    private val hideConfirmDialog: MutableState<StoryViewerHideConfirmDialogData?>,
    private val reportViolationDialog: MutableState<StoryViewerReportViolationDialogData?>,
    private val deleteConfirmDialog: MutableState<StoryViewerDeleteConfirmDialogData?>,
    private val krCertificationDialog: MutableState<KrCertificationForAllowingSensualContentsDialogData?>,
    private val nonKrCertificationDialog: MutableState<NonKrCertificationForAllowingSensualContentsDialogData?>,
) : FlowCollector<StoryViewerHomeSideEffect?> {

    override suspend fun emit(value: StoryViewerHomeSideEffect?) {
        // A null is skipped before onEffectReceived and the log line, so emitting null has no
        // visible effect.
        if (value == null) return

        // Runs before logging and dispatch for every non-null effect, whatever its kind.
        onEffectReceived()

        AppLogger.v("sideEffect: $value")

        // Each branch does one thing. Dialog branches replace the matching state's data,
        // navigation branches start an activity from the context, and the certification branch
        // goes through the launcher, whose result goes to the caller's launcher callback.
        when (value) {
            is StoryViewerHomeSideEffect.OpenOptionSelectDialog -> {
                optionSelectDialog.value = value.data
            }
            is StoryViewerHomeSideEffect.OpenLink -> {
                launchLink(context, value.link)
            }
            is StoryViewerHomeSideEffect.OpenHideConfirmDialog -> {
                hideConfirmDialog.value = value.data
            }
            is StoryViewerHomeSideEffect.OpenReportViolationDialog -> {
                reportViolationDialog.value = value.data
            }
            is StoryViewerHomeSideEffect.OpenDeleteConfirmDialog -> {
                deleteConfirmDialog.value = value.data
            }
            is StoryViewerHomeSideEffect.OpenFeed -> {
                launchFeed(context, value.targetUid)
            }
            is StoryViewerHomeSideEffect.OpenChatRoom -> {
                launchChatRoom(context, value.targetUid)
            }
            is StoryViewerHomeSideEffect.OpenUserProfile -> {
                launchProfile(context, value.targetUid)
            }
            is StoryViewerHomeSideEffect.OpenCertificationActivity -> adultCertificationLauncher.launch(
                AdultCertificationActivityInput.NotAllowedSensualContentsRequest(value.fromCreatorUid)
            )
            is StoryViewerHomeSideEffect.OpenKrCertificationDialog -> krCertificationDialog.value = value.data
            is StoryViewerHomeSideEffect.OpenNonKrCertificationDialog -> nonKrCertificationDialog.value = value.data
            is StoryViewerHomeSideEffect.ClosePage -> onQuit()
        }
    }
}
