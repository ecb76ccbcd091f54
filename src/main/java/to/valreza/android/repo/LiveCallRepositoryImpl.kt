/*
 * Adapts the live-call repository interface onto a remote API client, with one suspend method per
 * endpoint. Each method moves its call onto the injected I/O dispatcher with withContext and hands
 * back the client's result unchanged. IDs and request bodies pass straight through. Nothing here
 * caches, retries or catches errors, so any exception the client throws reaches the suspended
 * caller. Apart from the network calls, the instance holds one piece of in-memory state, the
 * current call ID, which callers set and read directly.
 */
package to.valreza.android.repo

import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.api.model.videoCall.LiveCallConfig
import to.valreza.android.api.model.videoCall.LiveCallResponse
import to.valreza.android.api.model.videoCall.LiveCallState
import to.valreza.android.api.model.videoCall.request.LiveCallClientUuidRequestBody
import to.valreza.android.api.model.videoCall.request.LiveCallNoticeUpdateRequestBody
import to.valreza.android.api.model.videoCall.request.LiveCallReportRequest
import to.valreza.android.api.model.videoCall.request.LiveCallRequest
import to.valreza.android.api.model.videoCall.request.LiveCallSendHeartsRequestBody
import to.valreza.android.api.model.videoCall.request.LiveFinishRequestBody

/**
 * Only the dispatcher is injected. The API client comes from the field below, so it cannot be
 * replaced through the constructor.
 */
class LiveCallRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : LiveCallRepository {
    /**
     * Obtained once, when the object is built, from ValrezaApi.getInstance() rather than injected,
     * so every method of this instance uses this same client.
     */
    private val api: ValrezaApi = ValrezaApi.getInstance()

    /**
     * Sends the enum's id, not the enum itself, as the call type. getLiveCallConfig below calls
     * the same client method with no type argument at all.
     */
    override suspend fun fetchLiveCallConfig(callType: CallType): LiveCallConfig =
        withContext(ioDispatcher) {
            return@withContext api.getLiveCallConfig(callType = callType.id)!!
        }

    override suspend fun getLiveCallConfig(): LiveCallConfig =
        withContext(ioDispatcher) {
            return@withContext api.getLiveCallConfig()!!
        }

    override suspend fun getLiveCallSession(callId: String): LiveCallResponse =
        withContext(ioDispatcher) {
            return@withContext api.getLiveCallSession(callId = callId)!!
        }

    override suspend fun getLiveCallState(calleeUid: String): LiveCallState =
        withContext(ioDispatcher) {
            return@withContext api.getLiveCallState(calleeUid = calleeUid)!!
        }

    /**
     * Accept, connect, charge-per-minute and extend all take the same
     * LiveCallClientUuidRequestBody type along with the call ID. The endpoint called is the only
     * difference between them.
     */
    override suspend fun postAcceptLiveCall(
        callId: String,
        clientUuidRequestBody: LiveCallClientUuidRequestBody
    ): LiveCallResponse =
        withContext(ioDispatcher) {
            return@withContext api.postAcceptLiveCall(
                callId = callId,
                clientUuidRequestBody = clientUuidRequestBody
            )!!
        }

    /**
     * Takes only the call ID and sends no request body.
     */
    override suspend fun postCallLiveCall(callId: String): LiveCallResponse =
        withContext(ioDispatcher) {
            return@withContext api.postCallLiveCall(callId = callId)!!
        }

    /**
     * Cancel, reject and finish all take LiveFinishRequestBody. The method a caller picks decides
     * the endpoint; the body type does not.
     */
    override suspend fun postCancelLiveCall(
        callId: String,
        liveFinishRequestBody: LiveFinishRequestBody
    ): LiveCallResponse =
        withContext(ioDispatcher) {
            return@withContext api.postCancelLiveCall(
                callId = callId,
                liveFinishRequestBody = liveFinishRequestBody
            )!!
        }

    override suspend fun postChargePerMinuteLiveCall(
        callId: String,
        clientUuidRequestBody: LiveCallClientUuidRequestBody
    ): LiveCallResponse =
        withContext(ioDispatcher) {
            return@withContext api.postChargePerMinuteLiveCall(
                callId = callId,
                clientUuidRequestBody = clientUuidRequestBody
            )!!
        }

    override suspend fun postConnectLiveCall(
        callId: String,
        clientUuidRequestBody: LiveCallClientUuidRequestBody
    ): LiveCallResponse =
        withContext(ioDispatcher) {
            return@withContext api.postConnectLiveCall(
                callId = callId,
                clientUuidRequestBody = clientUuidRequestBody
            )!!
        }

    /**
     * Unlike the other post methods, this one takes no call ID. It needs the callee's UID and the
     * request instead.
     */
    override suspend fun postCreateLiveCall(
        liveCallRequest: LiveCallRequest,
        calleeUid: String
    ): LiveCallResponse =
        withContext(ioDispatcher) {
            return@withContext api.postCreateLiveCall(
                liveCallRequest = liveCallRequest,
                calleeUid = calleeUid
            )!!
        }

    override suspend fun postExtendLiveCall(
        callId: String,
        clientUuidRequestBody: LiveCallClientUuidRequestBody
    ): LiveCallResponse =
        withContext(ioDispatcher) {
            return@withContext api.postExtendLiveCall(
                callId = callId,
                clientUuidRequestBody = clientUuidRequestBody
            )!!
        }

    override suspend fun postFinishLiveCall(
        callId: String,
        liveFinishRequestBody: LiveFinishRequestBody
    ): LiveCallResponse =
        withContext(ioDispatcher) {
            return@withContext api.postFinishLiveCall(
                callId = callId,
                liveFinishRequestBody = liveFinishRequestBody
            )!!
        }

    /**
     * This overload sends the call type as a raw String, whereas fetchLiveCallConfig converts a
     * CallType through its id. The one-argument overload near the end sends no call type.
     */
    override suspend fun postLiveCallConfig(
        callType: String,
        liveCallConfig: LiveCallConfig
    ): LiveCallConfig =
        withContext(ioDispatcher) {
            return@withContext api.postLiveCallConfig(
                callType = callType,
                liveCallConfig = liveCallConfig
            )!!
        }

    override suspend fun postRejectLiveCall(
        callId: String,
        liveFinishRequestBody: LiveFinishRequestBody
    ): LiveCallResponse =
        withContext(ioDispatcher) {
            return@withContext api.postRejectLiveCall(
                callId = callId,
                liveFinishRequestBody = liveFinishRequestBody
            )!!
        }

    /**
     * Declared as returning Unit, so whatever the client call yields is dropped. Only a thrown
     * exception reaches the caller.
     */
    override suspend fun postReportLiveCall(liveCallReportRequest: LiveCallReportRequest): Unit =
        withContext(ioDispatcher) {
            api.postReportLiveCall(liveCallReportRequest = liveCallReportRequest)
        }

    override suspend fun postSendHeartsLiveCall(
        callId: String,
        liveCallSendHeartsRequestBody: LiveCallSendHeartsRequestBody
    ): LiveCallResponse =
        withContext(ioDispatcher) {
            return@withContext api.postSendHeartsLiveCall(
                callId = callId,
                liveCallSendHeartsRequestBody = liveCallSendHeartsRequestBody
            )!!
        }

    override suspend fun postUpdateNoticeLiveCall(
        callId: String,
        liveCallNoticeUpdateRequestBody: LiveCallNoticeUpdateRequestBody
    ): LiveCallResponse =
        withContext(ioDispatcher) {
            return@withContext api.postUpdateNoticeLiveCall(
                callId = callId,
                liveCallNoticeUpdateRequestBody = liveCallNoticeUpdateRequestBody
            )!!
        }

    /**
     * There is no return@withContext label here, but the client call is the block's last
     * expression, so its LiveCallConfig is still returned.
     */
    override suspend fun postLiveCallConfig(liveCallConfig: LiveCallConfig): LiveCallConfig =
        withContext(ioDispatcher) {
            api.postLiveCallConfig(liveCallConfig = liveCallConfig)!!
        }

    /**
     * A plain in-memory field that starts as null and lasts only as long as this instance.
     * setCurrentCallId takes a non-null String, so the shown code can set this field but never
     * clear it back to null. None of the network methods read or update it, so callers must keep
     * it in step with the call they are handling.
     */
    private var currentCallId: String? = null

    override fun getCurrentCallId(): String? = currentCallId

    /**
     * Overwrites any earlier value without checking it, so setting a second call's ID replaces the
     * first.
     */
    override fun setCurrentCallId(callId: String) {
        currentCallId = callId
    }

    companion object {
        const val TAG = "LiveCallRepositoryImpl"
    }
}
