/*
 * Runs the server-side actions of a video-call screen: reporting the call, sending hearts,
 * cancelling, editing the notice, uploading an image, and sending a final report at teardown. Each
 * action returns at once and does its work in a coroutine. Most of them wrap the repository call
 * in runCatching, dispatch a UI or background event on success, and pass failures to reportError
 * or logResult. They share state such as sessionData, callState and filterErrorMap. Reporting and
 * uploading need sessionData to hold a call id first.
 */
package to.valreza.android.ui.videoCalling

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import av.b_2
import dagger.hilt.android.lifecycle.HiltViewModel
import io.sentry.SentryLevel
import io.sentry.h3_2
import io.sentry.SentryEvent
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.update
import to.valreza.android.api.model.videoCall.request.LiveCallReportRequest
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.ui.delegate.faceFilter.CreateEnabledFilterKeysDelegate
import to.valreza.android.ui.delegate.faceFilter.CreateFilterPanelStateDelegate
import to.valreza.android.ui.model.videoCalling.BackgroundRunningEvent
import to.valreza.android.ui.model.videoCalling.CallState
import to.valreza.android.ui.model.videoCalling.ExitReason
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenUiState
import to.valreza.android.ui.model.videoCalling.VideoCallingUiEvent
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logResult
import to.valreza.android.utils.logThrowable

@HiltViewModel
class VideoCallingViewModel @Inject constructor(
    private val application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val callRepository: LiveCallRepository,
    private val filterPanelStateDelegate: CreateFilterPanelStateDelegate,
    private val enabledFilterKeysDelegate: CreateEnabledFilterKeysDelegate,
    @IODispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainImmediateDispatcher private val mainDispatcher: CoroutineDispatcher,
) : ViewModel(), VideoCallingScreenUiState {
    companion object {
        private const val TAG = "VideoCallingViewModel"
    }

    fun postReportLiveCall(reason: String) {
        viewModelScope.valrezaLaunch {
            runCatching {
                // If sessionData is null, the !! throws inside runCatching. The failure then
                // reaches reportError and no bottom sheet opens.
                val callId = sessionData.value!!.callId
                val request = LiveCallReportRequest(callId, reason, null)
                callRepository.postReportLiveCall(request)
            }
                .onSuccess {
                    sendScreenEvent(VideoCallingUiEvent.ReportResultBottomSheetOpen)
                }
                .onFailure {
                    reportError(it)
                }
        }
    }

    /**
     * Returns immediately. The work runs in viewModelScope, so it stops if the ViewModel is
     * cleared.
     */
    fun postSendHearts(hearts: Int) {
        viewModelScope.valrezaLaunch {
            sendHeartsBody(hearts)
        }
    }

    fun cancelLiveCall(exitReason: ExitReason) {
        // A cancel is already running
        if (isCancelingCreateLiveCall.value) return
        // videoFlag stays true for the whole cancel. It is reset at the end after either success
        // or failure.
        viewModelScope.valrezaLaunch {
            videoFlag.update { true }
            runCatching {
                getLiveCallResponseFlow(exitReason).await()
            }
                .onSuccess {
                    dispatchLiveCallResponse(it)
                    // CLOSED is set only on success. An ExitEvent is sent on both paths, and its
                    // message tells which path ran.
                    _callState.value = CallState.CLOSED

                    sendBackgroundRunningEvent(BackgroundRunningEvent.ExitEvent("postCancelLiveCall ok"))
                }
                .onFailure {
                    reportError(it)

                    sendBackgroundRunningEvent(BackgroundRunningEvent.ExitEvent("postCancelLiveCall fail"))
                }
            videoFlag.update { false }
        }
    }

    fun postUpdateNoticeLiveCall(text: String) {
        viewModelScope.valrezaLaunch {
            updateNoticeBody(text)
        }
    }

    /** Logs the final filter errors and call state, then reports the call to Sentry as a manual event. */
    fun captureOnDestroy() {
        // Unlike the other actions, this runs on coroutineScope, not viewModelScope.
        coroutineScope.valrezaLaunch {
            b_2.H(TAG).k("filterErrorMap: ${filterErrorMap.toPrettyJson()}")
            b_2.H(TAG).k("callState: ${callState.value.name}")
            val event = SentryEvent()
            event.M0(SentryLevel.INFO)
            val reportedEventType = "live_call"
            val reportedEventTypeKey = "manual_reported_event_type"
            val message = io.sentry.protocol.Message()
            message.h("$reportedEventTypeKey/$reportedEventType")
            event.O0(message)

            event.j0(reportedEventTypeKey, reportedEventType)

            // A missing session gives an empty callId instead of throwing, so the report is still
            // sent.
            val callId = sessionData.value?.callId ?: ""
            event.j0("callId", callId)

            // A random fingerprint keeps every report in its own issue group
            val fingerprint = listOf(UUID.randomUUID().toString())
            event.L0(fingerprint)

            h3_2.l(event)

            // The event is sent first. A non-empty filterErrorMap then also logs a synthetic
            // exception through logThrowable.
            if (filterErrorMap.isNotEmpty()) {
                Exception("setExtensionProperty failed").logThrowable(TAG)
            }
        }
    }

    fun postUploadImage(img: File) {
        viewModelScope.valrezaLaunch {
            // A missing session makes the result a failure. dispatchUpload runs only on success,
            // while logResult records the result either way.
            val result = runCatching {
                val repository = uploadRepository
                repository.uploadLiveCallImage(sessionData.value!!.callId, img)
            }

            result.onSuccess {
                dispatchUpload(img)
            }
            result.logResult()
        }
    }
}
