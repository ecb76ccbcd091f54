/*
 * Contract for live calls, split into configuration, a locally held current call id, and server
 * call actions. Configuration is fetched per CallType, posted back with or without an explicit
 * callType string, or read with getLiveCallConfig; each post returns the resulting LiveCallConfig.
 * Only postCreateLiveCall, which takes a LiveCallRequest plus the callee uid, getLiveCallState,
 * which looks up a callee uid, and postReportLiveCall are not keyed by a call id. The remaining
 * actions (call, accept, reject, cancel, connect, extend, per-minute charge, hearts, notice
 * update, finish, session fetch) each take a callId and return a LiveCallResponse, while reporting
 * returns nothing.
 */
package to.valreza.android.repo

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
 * 라이브 통화 관련 Repo
 */
interface LiveCallRepository {
    /** 서버에서 받는 라이브 cfg */
    suspend fun fetchLiveCallConfig(type: CallType): LiveCallConfig

    /** 서버에 보내는 유저가 선택한 라이브 cfg */
    suspend fun postLiveCallConfig(
        callType: String,
        liveCallConfig: LiveCallConfig,
    ): LiveCallConfig

    /** 서버에 보내는 유저가 선택한 라이브 cfg */
    suspend fun postLiveCallConfig(
        liveCallConfig: LiveCallConfig,
    ): LiveCallConfig

    /**
     * Takes no arguments, unlike fetchLiveCallConfig, so the implementation decides which config
     * it yields rather than a CallType.
     */
    suspend fun getLiveCallConfig(): LiveCallConfig

    /**
     * Returns null when no call id is held, and the paired setter takes only a non-null String.
     */
    fun getCurrentCallId():String?


    fun setCurrentCallId(callId:String)


    /** Create New Live Call */
    suspend fun postCreateLiveCall(
        liveCallRequest: LiveCallRequest,
        calleeUid: String,
    ): LiveCallResponse


    /** Finish Live Call */
    suspend fun postFinishLiveCall(callId: String, liveFinishRequestBody: LiveFinishRequestBody):LiveCallResponse


    /** Update Notice Live Call */
    suspend fun postUpdateNoticeLiveCall(callId: String, liveCallNoticeUpdateRequestBody: LiveCallNoticeUpdateRequestBody):LiveCallResponse


    /** Get Live Call Session */
    suspend fun getLiveCallSession(callId: String): LiveCallResponse


    /** Get Live Call Status */
    suspend fun getLiveCallState(calleeUid: String): LiveCallState

    /** Accept Live Call */
    suspend fun postAcceptLiveCall(callId: String, clientUuidRequestBody: LiveCallClientUuidRequestBody):LiveCallResponse


    /** Reject Live Call */
    suspend fun postRejectLiveCall(callId: String, liveFinishRequestBody: LiveFinishRequestBody):LiveCallResponse



    /** Cancel Live Call */
    suspend fun postCancelLiveCall(callId: String, liveFinishRequestBody: LiveFinishRequestBody):LiveCallResponse


    /** Call Live Call */
    suspend fun postCallLiveCall(callId: String):LiveCallResponse


    /** Connect Live Call */
    suspend fun postConnectLiveCall(callId: String, clientUuidRequestBody: LiveCallClientUuidRequestBody):LiveCallResponse


    /** Extend Live Call */
    suspend fun postExtendLiveCall(callId: String, clientUuidRequestBody: LiveCallClientUuidRequestBody):LiveCallResponse


    /** Charge Per Minute Live Call */
    suspend fun postChargePerMinuteLiveCall(callId: String, clientUuidRequestBody: LiveCallClientUuidRequestBody):LiveCallResponse


    /** Send Hearts Live Call */
    suspend fun postSendHeartsLiveCall(callId: String, liveCallSendHeartsRequestBody: LiveCallSendHeartsRequestBody):LiveCallResponse

    /** Report Live Call */
    suspend fun postReportLiveCall(liveCallReportRequest: LiveCallReportRequest)


}
