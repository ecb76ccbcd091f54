/*
 * Derives which audio-recorder controls are visible or enabled from the current
 * AudioRecordUiStatus and player status, on top of the result and alert fields kept by
 * SimpleUiStateBase. Every flag is computed once at construction, so a copy() with a new status is
 * what refreshes them.
 */
package to.valreza.android.model

data class AudioRecordUiState(
    override val result: Unit? = null,
    override val alertMessage: SimpleUiStateAlert? = null,
    val uiStatus: AudioRecordUiStatus,
    val recordingDuration: String,
    val playerStatus: AudioRecordPlayerStatus
) : SimpleUiStateBase<Unit>(result, alertMessage) {
    /**
     * Done is enabled only after Stop, the same stage in which the play and restart buttons
     * appear.
     */
    val isDoneButtonEnabled: Boolean = uiStatus is AudioRecordUiStatus.Stop
    val isPaused: Boolean = uiStatus is AudioRecordUiStatus.Pause

    val isLeftButtonsLayoutVisible: Boolean = uiStatus !is AudioRecordUiStatus.Init
    /**
     * From Pause both Stop and Record show, so the user can either finish or resume recording.
     */
    val isStopButtonVisible: Boolean = uiStatus is AudioRecordUiStatus.Recording || uiStatus is AudioRecordUiStatus.Pause
    val isRestartButtonVisible: Boolean = uiStatus is AudioRecordUiStatus.Stop

    val isPauseButtonVisible: Boolean = uiStatus is AudioRecordUiStatus.Recording
    val isRecordButtonVisible: Boolean = uiStatus is AudioRecordUiStatus.Init || uiStatus is AudioRecordUiStatus.Pause

    val isPlayButtonVisible: Boolean = uiStatus is AudioRecordUiStatus.Stop
    val isPlayButtonLoading: Boolean = playerStatus == AudioRecordPlayerStatus.BEFORE_RECORD
}
