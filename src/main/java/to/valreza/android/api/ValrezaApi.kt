/*
 * Declares the Retrofit service for the app's backend, one annotated method per endpoint grouped
 * by region, plus a companion object that builds and holds a single instance. A call goes from the
 * caller to Retrofit's proxy, which builds the URL, query and body, passes the call through
 * CallAwaitAdapterFactory, and serializes and parses JSON with the shared JsonUtils.moshi. The
 * request then runs through one OkHttpClient whose application interceptors apply in the order
 * they were added. The companion holds state shared by every call: the singleton, the device info
 * sent as a header, and a channel feeding httpCodeFlow with each status code seen. getOrCreateApi
 * must run before the api property is read; updateDeviceInfo can be called at any time and affects
 * requests from then on.
 */
package to.valreza.android.api

import android.annotation.SuppressLint
import android.util.Log
import calladapter.CallAwaitAdapterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.threeten.bp.Instant
import redirect.RedirectInterceptor
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import to.valreza.android.api.model.AccountBlockStateDetailedResponse
import to.valreza.android.api.model.ActivateLiveStreamRequest
import to.valreza.android.api.model.ActivateLiveStreamResponse
import to.valreza.android.api.model.ApplyUserTypeSwitchRequest
import to.valreza.android.api.model.AttendLiveStreamAgoraRequest
import to.valreza.android.api.model.AttendLiveStreamResponse
import to.valreza.android.api.model.AuthResponse
import to.valreza.android.api.model.BanLiveStreamWatcherRequest
import to.valreza.android.api.model.BanLiveStreamWatcherResponse
import to.valreza.android.api.model.BasicChannelListResponse
import to.valreza.android.api.model.BulkProfileRequest
import to.valreza.android.api.model.BulkProfileResponse
import to.valreza.android.api.model.CancelSubscriptionResponse
import to.valreza.android.api.model.ChangePasswordRequest
import to.valreza.android.api.model.ChangePasswordResponse
import to.valreza.android.api.model.ChannelListResponse
import to.valreza.android.api.model.ChatMessageResponse
import to.valreza.android.api.model.ChatTranslateRequest
import to.valreza.android.api.model.ChatUpdatedItemsResponse
import to.valreza.android.api.model.CheckEmailRequest
import to.valreza.android.api.model.CheckEmailVerificationCodeRequest
import to.valreza.android.api.model.CheckFollowingBulkRequest
import to.valreza.android.api.model.CheckFollowingResponse
import to.valreza.android.api.model.CheckPaymentBlockedResponse
import to.valreza.android.api.model.CheckSubscribedBeforeResponse
import to.valreza.android.api.model.CheckWithdrawAvailabilityResponse
import to.valreza.android.api.model.CreateLiveStreamRequest
import to.valreza.android.api.model.CreateLiveStreamResponse
import to.valreza.android.api.model.CreateMembershipPlanRequest
import to.valreza.android.api.model.CreateMembershipPlanResponse
import to.valreza.android.api.model.CreateStripeSetupIntentResponse
import to.valreza.android.api.model.DeleteChatAttachmentRequest
import to.valreza.android.api.model.DeleteChatAttachmentResponse
import to.valreza.android.api.model.DeleteChatMessageResponse
import to.valreza.android.api.model.DeleteLiveStreamBackgroundResponse
import to.valreza.android.api.model.DeleteMembershipPlanRequest
import to.valreza.android.api.model.DeleteMembershipPlanResponse
import to.valreza.android.api.model.DeletePaymentMethodResponse
import to.valreza.android.api.model.DeletePostResponse
import to.valreza.android.api.model.DeleteReplyResponse
import to.valreza.android.api.model.DeleteSocialMediaRequest
import to.valreza.android.api.model.DeleteSocialMediaResponse
import to.valreza.android.api.model.DmEnterRequestBody
import to.valreza.android.api.model.EmailLoginRequest
import to.valreza.android.api.model.EmailSignUpRequest
import to.valreza.android.api.model.ExchangeLegacyTokenRequest
import to.valreza.android.api.model.FacebookLoginRequest
import to.valreza.android.api.model.FanLayerResponse
import to.valreza.android.api.model.FanMemoRequest
import to.valreza.android.api.model.FanMemoResponse
import to.valreza.android.api.model.FetchAccountDeleteNoticeForCreatorResponse
import to.valreza.android.api.model.FetchAccountDeleteNoticeForFanResponse
import to.valreza.android.api.model.FetchAlarmListItemResponse
import to.valreza.android.api.model.FetchBlockStateResponse
import to.valreza.android.api.model.FetchBlockedListResponse
import to.valreza.android.api.model.FetchBookmarkManagementHomeDataResponse
import to.valreza.android.api.model.FetchBookmarkedUsersResponse
import to.valreza.android.api.model.FetchBridgeTokenRequest
import to.valreza.android.api.model.FetchBridgeTokenResponse
import to.valreza.android.api.model.FetchCelebCategoriesResponse
import to.valreza.android.api.model.FetchCelebCategoryBucketResponse
import to.valreza.android.api.model.FetchChargeItemsResponse
import to.valreza.android.api.model.FetchChatMessageResponse
import to.valreza.android.api.model.FetchComplaintFormsResponse
import to.valreza.android.api.model.FetchCreatorDailyRevenueParamsResponse
import to.valreza.android.api.model.FetchCreatorDailyRevenueResponse
import to.valreza.android.api.model.FetchCreatorRelationResponse
import to.valreza.android.api.model.FetchCurrentEventsResponse
import to.valreza.android.api.model.FetchDmChatRoomResponse
import to.valreza.android.api.model.FetchDmConditionResponse
import to.valreza.android.api.model.FetchEmoticonListResponse
import to.valreza.android.api.model.FetchExplorePostsResponse
import to.valreza.android.api.model.FetchFansListResponse
import to.valreza.android.api.model.FetchFeedResponse
import to.valreza.android.api.model.FetchGiftBoxHistoryResponse
import to.valreza.android.api.model.FetchGiftResponse
import to.valreza.android.api.model.FetchGiftsResponse
import to.valreza.android.api.model.FetchIdentifiedResponse
import to.valreza.android.api.model.FetchLiveCastConfigResponse
import to.valreza.android.api.model.FetchLiveStreamViewerListResponse
import to.valreza.android.api.model.FetchLoginNoticeResponse
import to.valreza.android.api.model.FetchMembershipPlanAdditionalDataHomeAddressResponse
import to.valreza.android.api.model.FetchMembershipPlanAdditionalDataResponse
import to.valreza.android.api.model.FetchMembershipPlanResponse
import to.valreza.android.api.model.FetchMembershipPlansResponse
import to.valreza.android.api.model.FetchMembershipPlansSubscribersCountResponse
import to.valreza.android.api.model.FetchMyAchievementResponse
import to.valreza.android.api.model.FetchMyProfileResponse
import to.valreza.android.api.model.FetchMySubscriberListResponse
import to.valreza.android.api.model.FetchMySubscriberUidsResponse
import to.valreza.android.api.model.FetchNoticeChannelInfoResponse
import to.valreza.android.api.model.FetchNoticeChatRoomResponse
import to.valreza.android.api.model.FetchOauthUrlResponse
import to.valreza.android.api.model.FetchPaidMediaChatResponse
import to.valreza.android.api.model.FetchPaymentMethodResponse
import to.valreza.android.api.model.FetchPersonalInfoResponse
import to.valreza.android.api.model.FetchPostLikeListResponse
import to.valreza.android.api.model.FetchPostListDataResponse
import to.valreza.android.api.model.FetchPostListResponse
import to.valreza.android.api.model.FetchPostResponse
import to.valreza.android.api.model.FetchPostsCountResponse
import to.valreza.android.api.model.FetchProductResponse
import to.valreza.android.api.model.FetchProhibitedWordsResponse
import to.valreza.android.api.model.FetchPurchasedPayPostResponse
import to.valreza.android.api.model.FetchPurchasedProductResponse
import to.valreza.android.api.model.FetchRecommendedCelebsResponse
import to.valreza.android.api.model.FetchRegionTypeListResponse
import to.valreza.android.api.model.FetchRouletteConfigResponse
import to.valreza.android.api.model.FetchRouletteRewardInfoResponse
import to.valreza.android.api.model.FetchSignUpRecommendedCelebsResponse
import to.valreza.android.api.model.FetchStoreListResponse
import to.valreza.android.api.model.FetchSubscriberListResponse
import to.valreza.android.api.model.FetchSubscribersCountResponse
import to.valreza.android.api.model.FetchSubscriptionListResponse
import to.valreza.android.api.model.FetchSubscriptionPriceIncreaseResponse
import to.valreza.android.api.model.FetchSubscriptionRemindersResponse
import to.valreza.android.api.model.FetchSubscriptionResponse
import to.valreza.android.api.model.FetchSubscriptionsCountResponse
import to.valreza.android.api.model.FetchSurveyQuestionsResponse
import to.valreza.android.api.model.FetchUserResponse
import to.valreza.android.api.model.FetchUserSettingResponse
import to.valreza.android.api.model.FetchUserTypeSwitchApplicationResponse
import to.valreza.android.api.model.FetchVimeoOEmbedResponse
import to.valreza.android.api.model.FetchWatermarkConfigResponse
import to.valreza.android.api.model.FetchWinHistoriesResponse
import to.valreza.android.api.model.FetchWithdrawBankInfosResponse
import to.valreza.android.api.model.FindPasswordByEmailRequest
import to.valreza.android.api.model.FindPasswordByEmailResponse
import to.valreza.android.api.model.FollowUserRequest
import to.valreza.android.api.model.FollowersPagedResponse
import to.valreza.android.api.model.GetCategoryByCategoryIdResponse
import to.valreza.android.api.model.GetGiftBoxGoldReceivedResponse
import to.valreza.android.api.model.GetItemsByBucketIdResponse
import to.valreza.android.api.model.GetLiveStreamInfoByCelebResponse
import to.valreza.android.api.model.GetLiveStreamInfoResponse
import to.valreza.android.api.model.GetLiveStreamViewerCountResponse
import to.valreza.android.api.model.GetMembershipBenefitResponse
import to.valreza.android.api.model.GetPaidPostConfigResponse
import to.valreza.android.api.model.GetProductDownloadableLinkResponse
import to.valreza.android.api.model.GetReceivedBirthdayGiftResponse
import to.valreza.android.api.model.GetShippingCarrierListResponse
import to.valreza.android.api.model.GetStreamLiveListResponse
import to.valreza.android.api.model.GiftSellingResponse
import to.valreza.android.api.model.GoogleLoginRequest
import to.valreza.android.api.model.IAPCheckoutRequest
import to.valreza.android.api.model.IAPCheckoutResponse
import to.valreza.android.api.model.InsertMessageTokenRequest
import to.valreza.android.api.model.InsertMessageTokenResponse
import to.valreza.android.api.model.JoinLiveStreamAgoraResponse
import to.valreza.android.api.model.LastSeenItemResponse
import to.valreza.android.api.model.LeaveDmChatRoomRequest
import to.valreza.android.api.model.LeaveLiveStreamResponse
import to.valreza.android.api.model.LinkBridgeServiceHostnameResponse
import to.valreza.android.api.model.LogoutOtherDevicesRequest
import to.valreza.android.api.model.LogoutOtherDevicesResponse
import to.valreza.android.api.model.LogoutRequest
import to.valreza.android.api.model.MediaAlbumItemListResponse
import to.valreza.android.api.model.MyWalletResponse
import to.valreza.android.api.model.NotificationSettings
import to.valreza.android.api.model.PagedChannelsRequest
import to.valreza.android.api.model.PagedChannelsResponse
import to.valreza.android.api.model.PhoneNumbLoginRequest
import to.valreza.android.api.model.PostListResponsePostItem
import to.valreza.android.api.model.PrepareUserTypeSwitchResponse
import to.valreza.android.api.model.PublishMessageRequest
import to.valreza.android.api.model.PublishMessageResponse
import to.valreza.android.api.model.PublishMessageV2Request
import to.valreza.android.api.model.PurchaseMediaRequest
import to.valreza.android.api.model.PurchaseMediaResponse
import to.valreza.android.api.model.PurchasedPayPostResponse
import to.valreza.android.api.model.RankListResponse
import to.valreza.android.api.model.RateProductRequest
import to.valreza.android.api.model.RateProductResponse
import to.valreza.android.api.model.RecentChannelsRequest
import to.valreza.android.api.model.RefreshTokenRequest
import to.valreza.android.api.model.RegisterSocialMediaRequest
import to.valreza.android.api.model.RegisterSocialMediaResponse
import to.valreza.android.api.model.ReportProhibitedWordUseRequest
import to.valreza.android.api.model.ReportProhibitedWordUseResponse
import to.valreza.android.api.model.ReportViolationRequest
import to.valreza.android.api.model.RequestLikePostResponse
import to.valreza.android.api.model.RequestResetPasswordTokenRequest
import to.valreza.android.api.model.RequestResetPasswordTokenResponse
import to.valreza.android.api.model.RequestRoulettePlayResultResponse
import to.valreza.android.api.model.RequestSubscriptionResponse
import to.valreza.android.api.model.RequestUnlikePostResponse
import to.valreza.android.api.model.RequestVerificationCodeRequest
import to.valreza.android.api.model.RequestVerificationCodeResponse
import to.valreza.android.api.model.RerollChatBotResponse
import to.valreza.android.api.model.ResetPasswordRequest
import to.valreza.android.api.model.SavePaypleCardRequest
import to.valreza.android.api.model.SavePaypleCardResponse
import to.valreza.android.api.model.SaveStripeCardRequest
import to.valreza.android.api.model.SaveStripeCardResponse
import to.valreza.android.api.model.SearchUsersResponse
import to.valreza.android.api.model.SendEmailVerificationCodeRequest
import to.valreza.android.api.model.SendEmailVerificationCodeResponse
import to.valreza.android.api.model.SendGiftRequest
import to.valreza.android.api.model.SendGiftResponse
import to.valreza.android.api.model.SendLiveChatMessageRequest
import to.valreza.android.api.model.SendLiveChatMessageResponse
import to.valreza.android.api.model.SetBookmarkedUsersRequest
import to.valreza.android.api.model.SetBookmarkedUsersResponse
import to.valreza.android.api.model.SetCertifiedAbroadRequest
import to.valreza.android.api.model.SetCertifiedAbroadResponse
import to.valreza.android.api.model.SetConnectRequest
import to.valreza.android.api.model.SetConnectResponse
import to.valreza.android.api.model.SetCustomizedCategoryRequest
import to.valreza.android.api.model.SetCustomizedCategoryResponse
import to.valreza.android.api.model.SetLiveStreamBackgroundRequest
import to.valreza.android.api.model.SetLiveStreamBackgroundResponse
import to.valreza.android.api.model.SetLiveStreamNoticeRequest
import to.valreza.android.api.model.SetLiveStreamNoticeResponse
import to.valreza.android.api.model.SetLiveStreamTargetRequest
import to.valreza.android.api.model.SetLiveStreamTargetResponse
import to.valreza.android.api.model.SetPaidPostConfigRequest
import to.valreza.android.api.model.SetPaidPostConfigResponse
import to.valreza.android.api.model.SettingShareLinksRequest
import to.valreza.android.api.model.SettingShareLinksResponse
import to.valreza.android.api.model.ShortenLinkRedirectLocationPayload
import to.valreza.android.api.model.SocialAuthLoginRequest
import to.valreza.android.api.model.SocialAuthResponse
import to.valreza.android.api.model.StopLiveStreamResponse
import to.valreza.android.api.model.SubmitEditPostRequest
import to.valreza.android.api.model.SubmitEditPostResponse
import to.valreza.android.api.model.SubmitPostRequest
import to.valreza.android.api.model.SubmitPostResponse
import to.valreza.android.api.model.SubmitSurveyAnswerRequest
import to.valreza.android.api.model.SubmitSurveyAnswerResponse
import to.valreza.android.api.model.SubmitUserTypeSwitchRequest
import to.valreza.android.api.model.SubmitUserTypeSwitchResponse
import to.valreza.android.api.model.TextListTranslateRequest
import to.valreza.android.api.model.TranscodeAudioRequest
import to.valreza.android.api.model.TranscodeAudioResponse
import to.valreza.android.api.model.UnsetBookmarkedUsersRequest
import to.valreza.android.api.model.UnsetBookmarkedUsersResponse
import to.valreza.android.api.model.UpdateCelebProfileRequest
import to.valreza.android.api.model.UpdateChannelConfigRequest
import to.valreza.android.api.model.UpdateChannelConfigResponse
import to.valreza.android.api.model.UpdateDmConditionRequest
import to.valreza.android.api.model.UpdateMembershipPlanAdditionalDataHomeAddressRequest
import to.valreza.android.api.model.UpdateMembershipPlanAdditionalDataRequest
import to.valreza.android.api.model.UpdateMembershipPlanRequest
import to.valreza.android.api.model.UpdateMembershipPlanResponse
import to.valreza.android.api.model.UpdateProfileRequest
import to.valreza.android.api.model.UpdateProfileResponse
import to.valreza.android.api.model.UpdateRouletteRewardShippingInvoiceRequest
import to.valreza.android.api.model.UpdateRouletteRewardStateRequest
import to.valreza.android.api.model.UpdateStoreProductShippingInvoiceRequest
import to.valreza.android.api.model.UpdateWatermarkConfigRequest
import to.valreza.android.api.model.UpdateWatermarkConfigResponse
import to.valreza.android.api.model.UpdateWithdrawPersonalInfoForPaypalRequest
import to.valreza.android.api.model.UpdateWithdrawPersonalInfoRequest
import to.valreza.android.api.model.UpdatedTokenResponse
import to.valreza.android.api.model.UploadIapLogRequest
import to.valreza.android.api.model.UploadIapLogResponse
import to.valreza.android.api.model.UploadPrepareRequest
import to.valreza.android.api.model.UploadPrepareResponse
import to.valreza.android.api.model.UploadPrepareV2Response
import to.valreza.android.api.model.UploadedProcessRequest
import to.valreza.android.api.model.UploadedProcessResponse
import to.valreza.android.api.model.UserChatNotice
import to.valreza.android.api.model.UserSetting
import to.valreza.android.api.model.ValidateMediaLinkRequest
import to.valreza.android.api.model.ValidateMediaLinkResponse
import to.valreza.android.api.model.ValidateSignUpDataRequest
import to.valreza.android.api.model.ValidateUserTypeSwitchApplicationResponse
import to.valreza.android.api.model.VerifyVerificationCodeRequest
import to.valreza.android.api.model.VerifyVerificationCodeResponse
import to.valreza.android.api.model.WithdrawRequestResponse
import to.valreza.android.api.model.WriteReplyRequest
import to.valreza.android.api.model.WriteReplyResponse
import to.valreza.android.api.model.account.MyCurrencyResponse
import to.valreza.android.api.model.misaTo.MisaToEnabledResponse
import to.valreza.android.api.model.misaTo.AllowChatbotNoticeRequestBody
import to.valreza.android.api.model.misaTo.AllowChatbotNoticeResponse
import to.valreza.android.api.model.misaTo.ReRollDialogSubmit
import to.valreza.android.api.model.misaTo.ReRollDialogSubmitRequestBody
import to.valreza.android.api.model.attachment.PrepareAttachmentUploadRequestPayload
import to.valreza.android.api.model.attachment.PrepareAttachmentUploadResponse
import to.valreza.android.api.model.attachment.SetUploadedAttachmentResponse
import to.valreza.android.api.model.attachment.UploadedAttachmentRequest
import to.valreza.android.api.model.chat.ChannelDefaultValuesResponse
import to.valreza.android.api.model.chat.EnterDmChatRoomResponse
import to.valreza.android.api.model.chat.FetchDmSendingPolicyResponse
import to.valreza.android.api.model.chat.HamburgerAccessoryResponse
import to.valreza.android.api.model.quareLin.FetchQuareLinMembershipPlanGeneratedResponse
import to.valreza.android.api.model.quareLin.FetchQuareLinMembershipPlanInfoResponse
import to.valreza.android.api.model.quareLin.FetchQuareLinPopularCreatorListResponse
import to.valreza.android.api.model.quareLin.FetchQuareLinProfileInfoResponse
import to.valreza.android.api.model.quareLin.FetchQuareLinStateResponse
import to.valreza.android.api.model.quareLin.FetchQuareLinWelcomeMessageInfoResponse
import to.valreza.android.api.model.notification.OpenAppPushRequest
import to.valreza.android.api.model.payment.ConfirmPurchaseResponse
import to.valreza.android.api.model.payment.FetchPaymentHistoryItemResponse
import to.valreza.android.api.model.payment.FetchPaymentHistoryResponse
import to.valreza.android.api.model.payment.StopPurchaseConfirmPeriodRequest
import to.valreza.android.api.model.payment.StopPurchaseConfirmPeriodResponse
import to.valreza.android.api.model.post.FetchPinnedPostsResponse
import to.valreza.android.api.model.post.RequestPinPostResponse
import to.valreza.android.api.model.post.RequestUnpinPostResponse
import to.valreza.android.api.model.setting.FetchWelcomeMessageConfigResponse
import to.valreza.android.api.model.setting.UpdateWelcomeMessageRequest
import to.valreza.android.api.model.story.DeleteStoryResponse
import to.valreza.android.api.model.story.FetchAliveUserStoryByStoryIdResponse
import to.valreza.android.api.model.story.FetchAliveUserStoryListResponse
import to.valreza.android.api.model.story.FetchAliveUserStoryResponse
import to.valreza.android.api.model.story.HideStoryOfResponse
import to.valreza.android.api.model.story.LikeStoryResponse
import to.valreza.android.api.model.story.PostStoryRequest
import to.valreza.android.api.model.story.PostStoryResponse
import to.valreza.android.api.model.story.SetStoryViewedResponse
import to.valreza.android.api.model.story.StopHidingStoryOfResponse
import to.valreza.android.api.model.story.UnlikeStoryResponse
import to.valreza.android.api.model.user.AllowedFeaturesResponse
import to.valreza.android.api.model.videoCall.LiveCallConfig
import to.valreza.android.api.model.videoCall.LiveCallResponse
import to.valreza.android.api.model.videoCall.LiveCallState
import to.valreza.android.api.model.videoCall.request.LiveCallClientUuidRequestBody
import to.valreza.android.api.model.videoCall.request.LiveCallNoticeUpdateRequestBody
import to.valreza.android.api.model.videoCall.request.LiveCallReportRequest
import to.valreza.android.api.model.videoCall.request.LiveCallRequest
import to.valreza.android.api.model.videoCall.request.LiveCallSendHeartsRequestBody
import to.valreza.android.api.model.videoCall.request.LiveFinishRequestBody
import to.valreza.android.api.model.withdraw.FetchBalanceHistoryResponse
import to.valreza.android.data.model.chatRoom.ChatRoomAdResponse
import to.valreza.android.model.AccountBlockResponse
import to.valreza.android.model.DeviceInfo
import to.valreza.android.model.FetchExchangeRateResponse
import to.valreza.android.model.FollowersCountResponse
import to.valreza.android.model.FollowingsCountResponse
import to.valreza.android.model.FollowingsResponse
import to.valreza.android.model.PendingWithdrawBalanceResponse
import to.valreza.android.model.SignUpOption
import to.valreza.android.model.WithdrawBalanceResponse
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.RawJson
import to.valreza.android.utils.valrezaLaunch

interface ValrezaApi {

    // region chat-room
    @GET("chat/dm/{otherUid}")
    suspend fun fetchDmChatRoom(
        @Path("otherUid") otherUid: String,
        //최근언어 (ko, ja 등)
        @Query("locale") locale: String? = null,
        @Query("from") from: String = "app",
        @Query("v") version: String = "2",
        @Query("isMisaTo") isMisaTo: Boolean,
    ): FetchDmChatRoomResponse

    /**
     * isMisaTo has no default, so every caller must choose it, and Retrofit writes it as the query
     * text true or false. otherUid is percent-encoded into a single path segment.
     */
    @GET("chat/dm/{otherUid}/dm-sending-policy")
    suspend fun fetchDmSendingPolicy(
        @Path("otherUid") otherUid: String,
        @Query("isMisaTo") isMisaTo: Boolean,
    ): FetchDmSendingPolicyResponse

    /**
     * Sends no parameters of its own. Only the headers added by the interceptor chain go with the
     * request.
     */
    @GET("chat/app-notice-channel-info")
    suspend fun fetchNoticeChannelInfo(): FetchNoticeChannelInfoResponse

    /**
     * target is one path segment. Retrofit percent-encodes it, so a slash inside the value stays
     * in this segment and does not add a new one.
     */
    @GET("chat/notice/{target}")
    suspend fun fetchNoticeChatRoom(
        @Path("target") target: String,
    ): FetchNoticeChatRoomResponse

    /**
     * Parses into the basic channel list model, not the paged or recent models used by
     * listPagedChannels and listRecentChannels.
     */
    @GET("chat/list/notice")
    suspend fun listNoticeChannels(): BasicChannelListResponse

    /**
     * from is optional. When it is null the query parameter is dropped entirely, so the request
     * becomes chat/channel/{cid}/default-values with no query string.
     */
    @GET("chat/channel/{cid}/default-values")
    suspend fun fetchChannelDefaultValues(
        @Path("cid") cid: String,
        @Query("from") from: String? = null,
    ): ChannelDefaultValuesResponse

    /**
     * Fetched per channel id. cid is percent-encoded into one path segment, as in the other
     * chat/channel calls.
     */
    @GET("chat/channel/{cid}/hamburger-accessory")
    suspend fun getHamburgerAccessory(
        @Path("cid") cid: String
    ): HamburgerAccessoryResponse

    /**
     * order is always sent, while a null limit or cursor is left out of the query. A call with
     * limit = null and cursor = null therefore carries only order. getChatAlbumMessages parses
     * into the same ChatMessageResponse, so one parser serves both.
     */
    @GET("chat/channel/{cid}/items/v2")
    suspend fun getChatMessage(
        @Path("cid") cid: String,
        @Query("order") order: String,
        @Query("limit") limit: Int?,
        @Query("cursor") cursor: String?
    ): ChatMessageResponse

    /**
     * size and includesAudio have non-null defaults, so they are sent even when the caller passes
     * nothing. Only an explicit null removes includesAudio. Example: getAlbumNoticeMediaList("c1")
     * requests chat/album/notice-item-list/c1?size=50&includesAudio=false, because the null
     * keyType and pageKey are skipped.
     */
    @GET("chat/album/notice-item-list/{cid}")
    suspend fun getAlbumNoticeMediaList(
        @Path("cid") cid: String,
        @Query("key_type") keyType: String? = null,
        @Query("page_key") pageKey: String? = null,
        @Query("size") size: Int = 50,
        @Query("includesAudio") includesAudio: Boolean? = false
    ): MediaAlbumItemListResponse

    /**
     * Uses the list-v2 path. includePrevLastItem is sent as true or false when non-null, and left
     * out when null, like limit and cursor.
     */
    @GET("chat/album/list-v2/{cid}")
    suspend fun getChatAlbumMessages(
        @Path("cid") cid: String,
        @Query("order") order: String,
        @Query("limit") limit: Int?,
        @Query("cursor") cursor: String?,
        @Query("includePrevLastItem") includePrevLastItem: Boolean?
    ): ChatMessageResponse

    /**
     * Unlike getChatMessage, this path takes no order parameter, only limit and cursor, and each
     * is dropped when null. The result uses its own ChatUpdatedItemsResponse model.
     */
    @GET("chat/channel/{cid}/updated-items")
    suspend fun getUpdatedChatMessages(
        @Path("cid") cid: String,
        @Query("limit") limit: Int?,
        @Query("cursor") cursor: String?
    ): ChatUpdatedItemsResponse

    /**
     * Addresses one item with two path segments, cid then itemId, each percent-encoded on its own.
     */
    @GET("chat/channel/{cid}/item/{itemId}")
    suspend fun fetchChatMessage(
        @Path("cid") cid: String,
        @Path("itemId") itemId: String,
    ): FetchChatMessageResponse

    @POST("chat/channel/{cid}/seen/{itemId}")
    suspend fun postLastSeenChatMessage(
        @Path("cid") cid: String,
        @Path("itemId") itemId: String,
    ): LastSeenItemResponse

    /**
     * The request state travels in the JSON body that Moshi serializes, not in query parameters.
     */
    @POST("chat/list-recent")
    suspend fun listRecentChannels(@Body request: RecentChannelsRequest): ChannelListResponse

    /**
     * Same body-carried request as listRecentChannels, but the reply parses into
     * PagedChannelsResponse.
     */
    @POST("chat/list-paged")
    suspend fun listPagedChannels(@Body request: PagedChannelsRequest): PagedChannelsResponse

    /**
     * Uses the chat/dm/{otherUid} prefix with an /entered suffix. The DmEnterRequestBody is
     * serialized as the JSON body.
     */
    @POST("chat/dm/{otherUid}/entered")
    suspend fun enterDmChatRoom(
        @Path("otherUid") otherUid: String,
        @Body dmEnterRequestBody: DmEnterRequestBody
    ): EnterDmChatRoomResponse

    /**
     * Declared without a return type, so any response body is discarded. The only outcome is
     * whether the call returns or throws.
     */
    @POST("chat/dm/{uid}/leave")
    suspend fun leaveDmChatRoom(
        @Path("uid") uid: String,
        @Body request: LeaveDmChatRoomRequest,
    )

    /**
     * Listed in the chat region but targets the celeb path. creatorUid is a single percent-encoded
     * segment.
     */
    @GET("celeb/relation/{creatorUid}")
    suspend fun fetchCreatorRelation(
        @Path("creatorUid") creatorUid: String
    ): FetchCreatorRelationResponse

    /**
     * publishMessage and publishMessageV2 hit the same path and differ only in the body type Moshi
     * serializes. The server receives whichever JSON shape the chosen method builds.
     */
    @POST("chat/channel/{cid}/publish")
    suspend fun publishMessage(
        @Path("cid") cid: String,
        @Body request: PublishMessageRequest
    ): PublishMessageResponse

    /**
     * Returns the same PublishMessageResponse as publishMessage, so result handling does not
     * change with the body format.
     */
    @POST("chat/channel/{cid}/publish")
    suspend fun publishMessageV2(
        @Path("cid") cid: String,
        @Body request: PublishMessageV2Request
    ): PublishMessageResponse

    /**
     * A bodyless POST keyed only by the channel id. Retrofit sends an empty request body.
     */
    @POST("chat/channel/{cid}/reroll")
    suspend fun rerollChatBot(
        @Path("cid") cid: String
    ): RerollChatBotResponse

    /**
     * A DELETE keyed by the message id alone. Unlike fetchChatMessage, the channel id is not part
     * of the path.
     */
    @DELETE("chat/delete/{chatMessageId}")
    suspend fun deleteChatMessage(
        @Path("chatMessageId") chatMessageId: String
    ): DeleteChatMessageResponse

    /**
     * Deletion here is a POST with a JSON body, not a DELETE with path segments, so the target is
     * described inside DeleteChatAttachmentRequest.
     */
    @POST("chat/delete-chat-attachment")
    suspend fun deleteChatAttachmentV2(
        @Body request: DeleteChatAttachmentRequest
    ): DeleteChatAttachmentResponse

    /**
     * itemId identifies the item in the path, and PurchaseMediaRequest carries the rest of the
     * purchase in the body.
     */
    @POST("chat/purchaseMediaChat/{itemId}")
    suspend fun purchaseMedia(
        @Path("itemId") itemId: String,
        @Body request: PurchaseMediaRequest
    ): PurchaseMediaResponse

    /**
     * Parameterless GET parsed into FetchEmoticonListResponse.
     */
    @GET("chat/emoticon")
    suspend fun fetchEmoticonList(): FetchEmoticonListResponse

    /**
     * The channel is named inside UpdateChannelConfigRequest, not in the path, unlike the other
     * chat/channel calls.
     */
    @POST("chat/channel-config")
    suspend fun updateChannelConfig(
        @Body request: UpdateChannelConfigRequest
    ): UpdateChannelConfigResponse

    /**
     * The return type is a nullable list, unlike fetchTranslatedTexts, so Kotlin callers must
     * handle null.
     */
    @POST("translate/texts")
    suspend fun postTranslatedTexts(
        @Body request: TextListTranslateRequest
    ): List<String>?

    @POST("chat/translate-chat")
    suspend fun fetchTranslatedTexts(
        @Body request: ChatTranslateRequest
    ): List<String>

    /**
     * Only the Moshi converter is registered, so the String result is parsed as a JSON string and
     * the body must be a quoted JSON string. text is sent as a percent-encoded query value, so a
     * longer text makes a longer URL.
     */
    @GET("translate/text")
    suspend fun getTranslatedText(
        @Query("text") text: String,
        @Query("target_locale") targetLocale: String
    ): String

    /**
     * Returns a Retrofit Call instead of suspending, so code that is not a coroutine can run it
     * with execute() and block its thread until the reply arrives. The body is converted to
     * RawJson by the shared Moshi instance.
     */
    @GET("chat/auth/ably")
    fun authAblySync(
        @Query("clientId") clientId: String
    ): Call<RawJson>

    /**
     * Reads the model that updateChatNotice writes back to the same path.
     */
    @GET("user/chat-notice")
    suspend fun fetchChatNotice(): UserChatNotice

    /**
     * The whole UserChatNotice object is serialized as the body, and Moshi by default leaves out
     * properties that are null. No reply body is kept.
     */
    @POST("user/chat-notice")
    suspend fun updateChatNotice(
        @Body chatNotice: UserChatNotice
    )
    // endregion


    // region auth
    @POST("auth/signup/email/check")
    suspend fun checkEmail(
        @Body request: CheckEmailRequest
    )

    /**
     * Declared without a return type, so any body is discarded and the outcome is only whether the
     * call returns or throws, as with checkEmail.
     */
    @POST("auth/check-email-verify-code")
    suspend fun checkEmailVerifyCode(
        @Body request: CheckEmailVerificationCodeRequest
    )

    /**
     * mixpanelDistinctIdHeader names the header. The caller supplies its value on each call, and
     * it is sent along with the headers the interceptors add.
     */
    @POST("auth/signup/email")
    suspend fun signUpByEmail(
        @Header(mixpanelDistinctIdHeader) mixpanelDistinctId: String,
        @Body request: EmailSignUpRequest
    ): AuthResponse

    /**
     * No return type: the outcome is only whether the call returns or throws.
     */
    @POST("auth/validate")
    suspend fun validateSignUpData(
        @Body request: ValidateSignUpDataRequest
    )

    /**
     * completeSignUp and updateProfile post the same UpdateProfileRequest to the same user/profile
     * path. Only completeSignUp adds the distinct-id header.
     */
    @POST("user/profile")
    suspend fun completeSignUp(
        @Header(mixpanelDistinctIdHeader) mixpanelDistinctId: String,
        @Body request: UpdateProfileRequest
    ): UpdateProfileResponse

    /**
     * Returns AuthResponse, the same model as signUpByEmail and resetPassword.
     */
    @POST("auth/login/email")
    suspend fun loginByEmail(
        @Header(mixpanelDistinctIdHeader) mixpanelDistinctId: String,
        @Body request: EmailLoginRequest
    ): AuthResponse

    /**
     * Same header and result shape as loginByEmail. Only the request body model differs.
     */
    @POST("auth/login/phone")
    suspend fun loginByPhoneNumb(
        @Header(mixpanelDistinctIdHeader) mixpanelDistinctId: String,
        @Body request: PhoneNumbLoginRequest
    ): AuthResponse

    /**
     * Social logins parse into SocialAuthResponse, not AuthResponse.
     */
    @POST("auth/login/app/facebook")
    suspend fun loginByFacebook(
        @Header(mixpanelDistinctIdHeader) mixpanelDistinctId: String,
        @Body request: FacebookLoginRequest
    ): SocialAuthResponse

    /**
     * Fixed-provider counterpart of loginBySocialAuth, with its own request model.
     */
    @POST("auth/login/app/google")
    suspend fun loginByGoogle(
        @Header(mixpanelDistinctIdHeader) mixpanelDistinctId: String,
        @Body request: GoogleLoginRequest
    ): SocialAuthResponse

    /**
     * Generic form of the provider-specific logins. oauthProvider is a percent-encoded path
     * segment, so reserved characters in a provider name stay in one segment.
     */
    @POST("auth/login/app/{oauthProvider}")
    suspend fun loginBySocialAuth(
        @Header(mixpanelDistinctIdHeader) mixpanelDistinctId: String,
        @Path("oauthProvider") oauthProvider: String,
        @Body request: SocialAuthLoginRequest
    ): SocialAuthResponse

    /**
     * Although the name says fetch, this is a POST on auth/connect/{oauthProvider} with an empty
     * request body.
     */
    @POST("auth/connect/{oauthProvider}")
    suspend fun fetchOauthUrl(
        @Path("oauthProvider") oauthProvider: String
    ): FetchOauthUrlResponse

    /**
     * Parameterless GET. The SignUpOption model comes from the app's model package, not api.model.
     */
    @GET("auth/signup-option")
    suspend fun fetchSignUpOption(): SignUpOption

    /**
     * Returns a Call, so it can run with execute() where suspending is not possible. It shares
     * UpdatedTokenResponse with refreshTokenSync.
     */
    @POST("auth/exchange-legacy-token")
    fun exchangeLegacyTokenSync(@Body request: ExchangeLegacyTokenRequest): Call<UpdatedTokenResponse>

    /**
     * A single JSON body, parsed into ChangePasswordResponse.
     */
    @POST("auth/change-password")
    suspend fun changePassword(@Body request: ChangePasswordRequest):
            ChangePasswordResponse

    /**
     * A synchronous Call like exchangeLegacyTokenSync. A caller using execute() blocks its thread
     * for up to the client timeouts: 20 s to connect, 20 s to write and 60 s to read.
     */
    @POST("auth/refresh-token")
    fun refreshTokenSync(
        @Body request: RefreshTokenRequest
    ): Call<UpdatedTokenResponse>

    /**
     * Call<Unit> lets code that is not a coroutine send the logout, and Retrofit discards the body
     * for Unit.
     */
    @POST("auth/logout")
    fun logoutSync(@Body request: LogoutRequest): Call<Unit>

    /**
     * Returning Response exposes the status code and headers to the caller instead of only a
     * converted body. It posts the same LogoutRequest to the same path as logoutSync.
     */
    @POST("auth/logout")
    suspend fun logout(@Body request: LogoutRequest): Response<Unit>?

    @POST("auth/logout-other-devices")
    suspend fun logoutOtherDevices(@Body request: LogoutOtherDevicesRequest): LogoutOtherDevicesResponse

    /**
     * The Boolean is parsed by Moshi, so the body must be the JSON literal true or false.
     */
    @POST("auth/check-email-verified")
    suspend fun checkEmailVerified(): Boolean

    /**
     * The request body names where the code goes. The reply parses into
     * SendEmailVerificationCodeResponse.
     */
    @POST("auth/send-email-verify-code")
    suspend fun sendEmailVerifyCode(
        @Body request: SendEmailVerificationCodeRequest
    ): SendEmailVerificationCodeResponse

    /**
     * A bodyless POST whose String result must arrive as a quoted JSON string, because Moshi is
     * the only converter.
     */
    @POST("auth/email-verify-decline")
    suspend fun emailVerifyDecline(): String

    /**
     * The return type is nullable, so callers must handle a null result.
     */
    @POST("auth/generate-bridge-token")
    suspend fun fetchBridgeToken(@Body request: FetchBridgeTokenRequest): FetchBridgeTokenResponse?

    @POST("auth/lost-password/phone")
    suspend fun requestResetPasswordToken(
        @Body request: RequestResetPasswordTokenRequest
    ): RequestResetPasswordTokenResponse

    /**
     * encoded = true inserts socialMedia exactly as given, without percent-encoding, so any
     * reserved character in it reaches the URL unchanged. Callers must pass an already-encoded
     * value.
     */
    @POST("auth/register/app/{socialMedia}")
    suspend fun registerSocialMedia(
        @Path("socialMedia", encoded = true) socialMedia: String,
        @Body request: RegisterSocialMediaRequest
    ): RegisterSocialMediaResponse

    /**
     * Inserts socialMedia exactly as given, without percent-encoding, like registerSocialMedia,
     * but under auth/register/delete/.
     */
    @POST("auth/register/delete/{socialMedia}")
    suspend fun deleteSocialMedia(
        @Path("socialMedia", encoded = true) socialMedia: String,
        @Body request: DeleteSocialMediaRequest? = null
    ): DeleteSocialMediaResponse

    /**
     * The email-based counterpart of the phone flow in requestResetPasswordToken, with its own
     * request and response models.
     */
    @POST("auth/lost-password/email")
    suspend fun findPasswordByEmail(
        @Body request: FindPasswordByEmailRequest
    ): FindPasswordByEmailResponse

    /**
     * No arguments and no return value. The outcome is only whether the call returns or throws.
     */
    @POST("auth/delete-account")
    suspend fun deleteAccount()

    /**
     * Returns AuthResponse, the same model as the login calls.
     */
    @POST("auth/reset-password/phone")
    suspend fun resetPassword(
        @Body request: ResetPasswordRequest
    ): AuthResponse

    /**
     * A parameterless GET. The fan and celebrity variants differ only in the last path segment and
     * the response model.
     */
    @GET("survey/delete-account-notice-info/fan")
    suspend fun fetchAccountDeleteNoticeForFan(
    ): FetchAccountDeleteNoticeForFanResponse

    /**
     * Celebrity counterpart of fetchAccountDeleteNoticeForFan.
     */
    @GET("survey/delete-account-notice-info/celebrity")
    suspend fun fetchAccountDeleteNoticeForCreator(
    ): FetchAccountDeleteNoticeForCreatorResponse

    /**
     * The survey kind deleteAccount is fixed in the path, so this method only ever loads that
     * survey's questions.
     */
    @GET("survey/questions/deleteAccount")
    suspend fun fetchSurveyQuestions(): FetchSurveyQuestionsResponse

    /**
     * The answers travel in the SubmitSurveyAnswerRequest body.
     */
    @POST("survey/answer")
    suspend fun submitSurveyAnswer(
        @Body request: SubmitSurveyAnswerRequest
    ): SubmitSurveyAnswerResponse

    /**
     * Posts to the auth path with a JSON body and parses a SetCertifiedAbroadResponse.
     */
    @POST("auth/check-adult-abroad")
    suspend fun setCertifiedAbroad(
        @Body request: SetCertifiedAbroadRequest
    ) : SetCertifiedAbroadResponse
    //endregion


    //region bookmark
    @GET("user/bookmark/list")
    suspend fun fetchBookmarkedUsers(
        @Query("cursor") cursor: String?
    ): FetchBookmarkedUsersResponse

    /**
     * Same GET path as fetchBookmarkedUsers, but with no cursor and a different response type. It
     * reads the endpoint's first page into FetchBookmarkManagementHomeDataResponse.
     */
    @GET("user/bookmark/list")
    suspend fun fetchBookmarkManagementHomeData(): FetchBookmarkManagementHomeDataResponse

    /**
     * The users to bookmark are listed in the request body, not the path.
     */
    @POST("user/bookmark/set")
    suspend fun setBookmarkedUsers(
        @Body request: SetBookmarkedUsersRequest
    ): SetBookmarkedUsersResponse

    /**
     * Shares its response type with unsetAllBookmarkedUsers.
     */
    @POST("user/bookmark/unset")
    suspend fun unsetBookmarkedUsers(
        @Body request: UnsetBookmarkedUsersRequest
    ): UnsetBookmarkedUsersResponse

    /**
     * A bodyless POST that returns the same model as unsetBookmarkedUsers, so one handler covers
     * both.
     */
    @POST("user/bookmark/unset-all")
    suspend fun unsetAllBookmarkedUsers(): UnsetBookmarkedUsersResponse
    //endregion


    //region block
    @GET("block/blocking-list")
    suspend fun fetchBlockedList(
        @Query("startCursor") cursor: String? = null
    ): FetchBlockedListResponse

    /**
     * Per-user lookup. AccountBlockResponse comes from the app's model package.
     */
    @GET("user/{uid}/account-block")
    suspend fun fetchAccountBlock(
        @Path("uid") uid: String
    ): AccountBlockResponse

    /**
     * Parameterless GET returning the detailed block state.
     */
    @GET("user/account-block-state")
    suspend fun fetchAccountBlockState():
            AccountBlockStateDetailedResponse

    /**
     * A bodyless POST that returns the same detailed state type as fetchAccountBlockState, so one
     * handler can process both replies.
     */
    @POST("user/release-first-screen-capture")
    suspend fun releaseAccountBlockStateForFirstScreenCapture():
            AccountBlockStateDetailedResponse

    /**
     * otherUid is one percent-encoded path segment.
     */
    @GET("user/{otherUid}/isBlocking")
    suspend fun fetchBlockStatus(
        @Path("otherUid") otherUid: String
    ): FetchBlockStateResponse

    /**
     * A bodyless POST with no return value. The outcome is only whether the call returns or
     * throws.
     */
    @POST("user/{uid}/block")
    suspend fun blockUser(
        @Path("uid") uid: String
    )

    /**
     * Response<Any> exposes the status code, and any body is parsed by Moshi into a generic value.
     */
    @POST("user/{uid}/unblock")
    suspend fun unblockUser(
        @Path("uid") uid: String
    ): Response<Any>
    //endregion


    //region category
    @GET("category/get-categories")
    suspend fun fetchCelebCategories(): FetchCelebCategoriesResponse

    /**
     * bucketId fills one path segment.
     */
    @GET("category/bucket/{bucketId}")
    suspend fun fetchCelebCategoryBucket(
        @Path("bucketId") bucketId: String
    ): FetchCelebCategoryBucketResponse

    /**
     * categoryId fills one path segment.
     */
    @GET("category/{categoryId}")
    suspend fun getCategoryByCategoryId(
        @Path("categoryId") categoryId: String
    ): GetCategoryByCategoryIdResponse

    /**
     * nextCursor defaults to null and is then left out, which gives the first page.
     */
    @GET("category/get-items-by-bucket/{bucketId}")
    suspend fun getItemsByBucketId(
        @Path("bucketId") bucketId: String,
        @Query("nextCursor") nextCursor: String? = null
    ): GetItemsByBucketIdResponse

    /**
     * The chosen categories travel in the JSON body.
     */
    @POST("category/customize")
    suspend fun setCustomizedCategory(
        @Body request: SetCustomizedCategoryRequest
    ): SetCustomizedCategoryResponse
    //endregion


    // region complaint
    @POST("report/{targetUid}/{reason}")
    suspend fun reportViolation(
        @Path("targetUid") targetUid: String,
        @Path("reason") reason: String,
        @Body request: ReportViolationRequest
    ): Response<Unit>?

    @GET("banned-words/list")
    suspend fun fetchProhibitedWords(): FetchProhibitedWordsResponse

    /**
     * The report details travel in ReportProhibitedWordUseRequest.
     */
    @POST("banned-words/report")
    suspend fun reportProhibitedWordUse(
        @Body request: ReportProhibitedWordUseRequest
    ): ReportProhibitedWordUseResponse

    /**
     * Parameterless GET for the complaint forms.
     */
    @GET("complaint/forms")
    suspend fun fetchComplaintForms(): FetchComplaintFormsResponse

    @PUT("purchase-confirmation/{purchaseConfirmationId}/confirm")
    suspend fun confirmPurchase(
        @Path("purchaseConfirmationId") purchaseConfirmationId: String
    ): ConfirmPurchaseResponse

    /**
     * A PUT with no body and no return value.
     */
    @PUT("purchase-confirmation/{purchaseConfirmationId}/delay-auto-confirm")
    suspend fun delayAutoConfirmPurchase(@Path("purchaseConfirmationId") purchaseConfirmationId: String)

    /**
     * Unlike delayAutoConfirmPurchase, this PUT carries a JSON body and returns a parsed response.
     */
    @PUT("purchase-confirmation/{purchaseConfirmationId}/stop-auto-confirm")
    suspend fun stopAutoConfirmPurchase(
        @Path("purchaseConfirmationId") purchaseConfirmationId: String,
        @Body stopAutoConfirmPurchaseBody: StopPurchaseConfirmPeriodRequest
    ): StopPurchaseConfirmPeriodResponse
    // endregion


    // region event
    @GET("event/current")
    suspend fun fetchEventCurrent(): FetchCurrentEventsResponse
    // endregion


    // region feed
    @GET("feed/list")
    suspend fun fetchAlarmListItems(
        @Query("cursor") cursor: String?
    ): FetchAlarmListItemResponse

    /**
     * An overload that puts an Instant in the path. The Moshi converter supplies no string
     * conversion, so Retrofit uses Instant.toString(), the ISO-8601 text, and percent-encodes it
     * as one segment.
     */
    @GET("feed/list/{createdAt}")
    suspend fun fetchAlarmListItems(
        @Path("createdAt") createdAt: Instant
    ): FetchAlarmListItemResponse
    // endregion


    //region follow
    @POST("celeb/follow")
    suspend fun followUser(@Body request: FollowUserRequest)

    /**
     * The reply is a JSON object parsed into Map<String, Boolean>. It is nullable, so callers must
     * handle null.
     */
    @POST("celeb/isfollowing")
    suspend fun checkFollowingBulk(
        @Body request: CheckFollowingBulkRequest
    ): Map<String, Boolean>?

    @GET("celeb/{uid}/isfollowing")
    suspend fun checkFollowing(
        @Path("uid") uid: String
    ): CheckFollowingResponse

    /**
     * The Kotlin parameter celebUid fills the followeeUid path variable.
     */
    @DELETE("celeb/{followeeUid}/unfollow")
    suspend fun unFollowUser(@Path("followeeUid") celebUid: String)

    /**
     * type defaults to null and is then left out, so the plain call sends no query string.
     */
    @GET("celeb/recommend")
    suspend fun fetchRecommendedCelebs(
        @Query("type") type: String? = null
    ): FetchRecommendedCelebsResponse

    /**
     * Parameterless GET.
     */
    @GET("celeb/featured/signup")
    suspend fun fetchSignUpRecommendedCelebs(): FetchSignUpRecommendedCelebsResponse

    /**
     * uid is declared nullable, but Retrofit rejects a null path value with
     * IllegalArgumentException before sending anything. Callers must therefore pass a uid.
     */
    @GET("user/{uid}/followers/count")
    suspend fun fetchFollowersCount(@Path("uid") uid: String?): FollowersCountResponse

    /**
     * Same rule as fetchFollowersCount: a null uid fails in Retrofit before any request is made.
     */
    @GET("user/{uid}/followings/count")
    suspend fun fetchFollowingsCount(@Path("uid") uid: String?): FollowingsCountResponse

    /**
     * A null uid is rejected by Retrofit, as in the count calls.
     */
    @GET("user/{uid}/followings")
    suspend fun fetchFollowings(@Path("uid") uid: String?): FollowingsResponse

    /**
     * uid is non-null here, and a null cursor is left out to request the first page.
     */
    @GET("user/{uid}/followers-paged")
    suspend fun fetchFollowersPaged(@Path("uid") uid: String, @Query("cursor") cursor: String?): FollowersPagedResponse
    //endregion


    //region gift
    @GET("gift/items/{giftKeys}")
    suspend fun fetchGifts(@Path("giftKeys") giftKeys: String): FetchGiftsResponse

    /**
     * Single-key counterpart of fetchGifts.
     */
    @GET("gift/item/{giftKey}")
    suspend fun fetchGift(@Path("giftKey") giftKey: String): FetchGiftResponse

    /**
     * onlyForBirthday defaults to null and is then omitted, so the default call sends no filter.
     */
    @GET("gift/selling")
    suspend fun getGiftSellingList(
        @Query("onlyForBirthday") onlyForBirthday: Boolean? = null
    ): GiftSellingResponse

    /**
     * toUid goes in the path, and the gifts themselves go in the body.
     */
    @POST("gift/sendGifts/{toUid}")
    suspend fun sendGifts(
        @Path("toUid") toUid: String,
        @Body request: SendGiftRequest
    ): SendGiftResponse

    /**
     * ownerUid, originType and originKey each fill one percent-encoded segment. cursor defaults to
     * null and is omitted on the first page.
     */
    @GET("gift/box/{ownerUid}/origin/{originType}/key/{originKey}/items")
    suspend fun fetchGiftBoxHistory(
        @Path("ownerUid") ownerUid: String,
        @Path("originType") originType: String,
        @Path("originKey") originKey: String,
        @Query("cursor") cursor: String? = null
    ): FetchGiftBoxHistoryResponse

    /**
     * The Kotlin parameter nextCursor is sent under the query name cursor, and it is left out when
     * null.
     */
    @GET("gift/received-birthday-gifts")
    suspend fun getReceivedBirthdayGift(@Query("cursor") nextCursor: String?): GetReceivedBirthdayGiftResponse

    /**
     * Uses the same three-segment prefix as fetchGiftBoxHistory, with a gold-received suffix and
     * no cursor.
     */
    @GET("gift/box/{ownerUid}/origin/{originType}/key/{originKey}/gold-received")
    suspend fun getGiftBoxGoldReceived(
        @Path("ownerUid") ownerUid: String,
        @Path("originType") originType: String,
        @Path("originKey") originKey: String
    ): GetGiftBoxGoldReceivedResponse
    //endregion


    //region live-streaming

    @GET("live/stream-by-user/{uidOrUsername}/started")
    suspend fun getLiveStreamInfoByCeleb(
        @Path("uidOrUsername") uidOrUsername: String,
    ): GetLiveStreamInfoByCelebResponse

    /**
     * liveId fills one path segment.
     */
    @GET("live/stream/{liveId}")
    suspend fun getLiveStreamInfo(
        @Path("liveId") liveId : String,
    ): GetLiveStreamInfoResponse

    /**
     * Parameterless GET for the started streams.
     */
    @GET("live/streams/started")
    suspend fun getStreamingLiveList():
            GetStreamLiveListResponse

    /**
     * The Kotlin signature lists the body before the path value, but Retrofit places each by its
     * annotation regardless of order. The response is nullable.
     */
    @POST("live-call/create/{calleeUid}")
    suspend fun postCreateLiveCall(@Body liveCallRequest: LiveCallRequest, @Path("calleeUid") calleeUid: String):LiveCallResponse?

    @GET("live-call/availability/{calleeUid}")
    suspend fun getLiveCallState(@Path("calleeUid") calleeUid: String): LiveCallState?

    @GET("live-call/config/{callType}")
    suspend fun getLiveCallConfig(@Path("callType") callType: String): LiveCallConfig?

    @GET("live-call/config")
    suspend fun getLiveCallConfig(): LiveCallConfig?

    @GET("live-call/session/{callId}")
    suspend fun getLiveCallSession(@Path("callId") callId: String): LiveCallResponse?

    @POST("live-call/cancel/{callId}")
    suspend fun postCancelLiveCall(
        @Path("callId") callId: String,
        @Body liveFinishRequestBody: LiveFinishRequestBody
    ):LiveCallResponse?

    @POST("live-call/accept/{callId}")
    suspend fun postAcceptLiveCall(
        @Path("callId") callId: String,
        @Body clientUuidRequestBody: LiveCallClientUuidRequestBody
    ):LiveCallResponse?

    @POST("live-call/reject/{callId}")
    suspend fun postRejectLiveCall(
        @Path("callId") callId: String,
        @Body liveFinishRequestBody: LiveFinishRequestBody
    ):LiveCallResponse?

    @POST("live-call/connect/{callId}")
    suspend fun postConnectLiveCall(@Path("callId") callId: String, @Body clientUuidRequestBody: LiveCallClientUuidRequestBody):LiveCallResponse?

    @POST("live/stream/{liveId}/activate")
    suspend fun activateLiveStream(
        @Path("liveId") liveId : String,
        @Body request: ActivateLiveStreamRequest,
    ): ActivateLiveStreamResponse

    /**
     * Two path identifiers, liveId and watcherUuid. joinLiveStreamAgora posts to the same path
     * without /attend and without a body.
     */
    @POST("live/stream/{liveId}/watcher/{watcherUuid}/attend")
    suspend fun attendLiveStreamAgora(
        @Path("liveId") liveId : String,
        @Path("watcherUuid") watcherUuid : String,
        @Body request: AttendLiveStreamAgoraRequest,
    ): AttendLiveStreamResponse

    /**
     * Like the accept, connect and extend calls, this posts a LiveCallClientUuidRequestBody keyed
     * by callId and returns a nullable LiveCallResponse.
     */
    @POST("live-call/charge-per-minute/{callId}")
    suspend fun postChargePerMinuteLiveCall(
        @Path("callId") callId: String,
        @Body clientUuidRequestBody: LiveCallClientUuidRequestBody
    ):LiveCallResponse?

    @POST("live-call/extend/{callId}")
    suspend fun postExtendLiveCall(
        @Path("callId") callId: String,
        @Body clientUuidRequestBody: LiveCallClientUuidRequestBody
    ): LiveCallResponse?

    @POST("live-call/finish/{callId}")
    suspend fun postFinishLiveCall(
        @Path("callId") callId: String,
        @Body liveFinishRequestBody: LiveFinishRequestBody
    ):LiveCallResponse?

    @POST("live-call/config/{callType}")
    suspend fun postLiveCallConfig(
        @Path("callType") callType: String,
        @Body liveCallConfig: LiveCallConfig
    ): LiveCallConfig?

    @POST("live-call/config")
    suspend fun postLiveCallConfig(
        @Body liveCallConfig: LiveCallConfig
    ): LiveCallConfig?

    @POST("live-call/send-hearts/{callId}")
    suspend fun postSendHeartsLiveCall(
        @Path("callId") callId: String,
        @Body liveCallSendHeartsRequestBody: LiveCallSendHeartsRequestBody,
    ):LiveCallResponse?

    @POST("live-call/update-notice/{callId}")
    suspend fun postUpdateNoticeLiveCall(
        @Path("callId") callId: String,
        @Body liveCallNoticeUpdateRequestBody: LiveCallNoticeUpdateRequestBody,
    ):LiveCallResponse?

    @POST("live/stream/{liveId}/watcher/{watcherUuid}")
    suspend fun joinLiveStreamAgora(
        @Path("liveId") liveId: String,
        @Path("watcherUuid") watcherUuid: String,
    ): JoinLiveStreamAgoraResponse

    /**
     * No return value: only returning or throwing tells the caller the outcome.
     */
    @POST("live-call/report")
    suspend fun postReportLiveCall(@Body liveCallReportRequest: LiveCallReportRequest)

    /**
     * A bodyless POST that returns the shared nullable LiveCallResponse.
     */
    @POST("live-call/call/{callId}")
    suspend fun postCallLiveCall(
        @Path("callId") callId: String
    ):LiveCallResponse?
    //endregion live-streaming


    //region iap
    @POST("iap/checkout/android")
    suspend fun makeIAPCheckout(@Body request: IAPCheckoutRequest): IAPCheckoutResponse

    /**
     * platform defaults to android and comes before status, so callers name the later arguments.
     * uploadIapLog(status = "s", request = r) posts to iap/log/android/s.
     */
    @POST("iap/log/{platform}/{status}")
    suspend fun uploadIapLog(
        @Path("platform") platform: String = "android",
        @Path("status") status: String,
        @Body request: UploadIapLogRequest
    ): UploadIapLogResponse?
    //endregion


    //region live-streaming
    @POST("live/stream")
    suspend fun createLiveStream(@Body request: CreateLiveStreamRequest): CreateLiveStreamResponse

    /**
     * Sets the background with a JSON body, and deleteLiveStreamBackground removes it with a
     * DELETE on the same path.
     */
    @POST("live/stream/{liveId}/background")
    suspend fun setLiveStreamBackground(
        @Path("liveId") liveId: String,
        @Body request: SetLiveStreamBackgroundRequest
    ): SetLiveStreamBackgroundResponse

    /**
     * The DELETE on the path that setLiveStreamBackground posts to.
     */
    @DELETE("live/stream/{liveId}/background")
    suspend fun deleteLiveStreamBackground(
        @Path("liveId") liveId: String
    ): DeleteLiveStreamBackgroundResponse
    //endregion


    //region moderation
    @POST("post/check-link")
    suspend fun validateMediaLink(
        @Body request: ValidateMediaLinkRequest
    ): ValidateMediaLinkResponse

    @GET
    suspend fun fetchShortenLinkRedirectLocation(
        @Url link: String
    ): ShortenLinkRedirectLocationPayload?
    //endregion


    // region myWallet
    @GET("user/getMyWallet")
    suspend fun getMyWallet(): MyWalletResponse
    // endregion


    //region notification
    @GET("settings/noti-settings")
    suspend fun getNotiSettings(@Query("notiType") notiType: String): List<NotificationSettings>

    /**
     * Paired with verifyVerificationCode under notification/phone.
     */
    @POST("notification/phone/request-code")
    suspend fun requestVerificationCode(
        @Body request: RequestVerificationCodeRequest
    ): RequestVerificationCodeResponse

    /**
     * Each call carries its code data in its own request model.
     */
    @POST("notification/phone/verify")
    suspend fun verifyVerificationCode(
        @Body request: VerifyVerificationCodeRequest
    ): VerifyVerificationCodeResponse

    /**
     * msgUUID goes in the path and OpenAppPushRequest in the body. There is no return value.
     */
    @POST("user/open-apppush/{msgUUID}")
    suspend fun openAppPush(
        @Path("msgUUID") msgUUID: String,
        @Body request: OpenAppPushRequest
    )
    //endregion


    // region personal-info
    @GET("withdraw/personal-info")
    suspend fun fetchPersonalInfo(): FetchPersonalInfoResponse

    /**
     * updatePersonalInfo and updatePersonalInfoForPaypal post to the same path. Only the request
     * model Moshi serializes differs.
     */
    @POST("withdraw/personal-info")
    suspend fun updatePersonalInfo(
        @Body request: UpdateWithdrawPersonalInfoRequest
    )

    /**
     * Same endpoint as updatePersonalInfo, with the PayPal request shape and no return value.
     */
    @POST("withdraw/personal-info")
    suspend fun updatePersonalInfoForPaypal(
        @Body request: UpdateWithdrawPersonalInfoForPaypalRequest
    )

    /**
     * The value is sent under the query key county, as written, and defaults to KR when the caller
     * passes nothing.
     */
    @GET("withdraw/bank-informations")
    suspend fun fetchWithdrawBankInfos(
        @Query("county") country: String = "KR"
    ): FetchWithdrawBankInfosResponse
    // endregion


    //region payment
    @GET("payment/items/android")
    suspend fun fetchChargeItems(): FetchChargeItemsResponse

    /**
     * Parameterless GET on the check-v2 path.
     */
    @GET("withdraw/check-v2")
    suspend fun checkWithdrawAvailability(): CheckWithdrawAvailabilityResponse

    /**
     * Lists saved cards with no parameters.
     */
    @GET("payment/saved-cards")
    suspend fun fetchPaymentMethod(): FetchPaymentMethodResponse

    /**
     * type selects the history kind in the path. Every optional query value defaults to null and
     * is then left out, so fetchPaymentHistory("gold") requests payment/history-v2/gold with no
     * query string.
     */
    @GET("payment/history-v2/{type}")
    suspend fun fetchPaymentHistory(
        @Path("type") type: String,
        @Query("startCursor") cursor: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("onlyPurchaseConfirmed") onlyPurchaseConfirmed: Boolean? = null,
        @Query("includePurchaseConfirmed") includePurchaseConfirmed: Boolean? = null,
    ): FetchPaymentHistoryResponse

    /**
     * Two path segments select one history entry within a type.
     */
    @GET("payment/history-v2/{type}/{historyId}")
    suspend fun fetchPaymentHistoryItem(
        @Path("type") type: String,
        @Path("historyId") historyId: String
    ): FetchPaymentHistoryItemResponse

    /**
     * The card data travels in SavePaypleCardRequest.
     */
    @POST("payment/payple-card-save")
    suspend fun savePaypleCard(
        @Body request: SavePaypleCardRequest
    ): SavePaypleCardResponse

    /**
     * A bodyless POST that returns CreateStripeSetupIntentResponse.
     */
    @POST("payment/stripe-create-setup-intent")
    suspend fun createStripeSetupIntent(): CreateStripeSetupIntentResponse

    /**
     * The card data travels in the body, and the reply parses into SaveStripeCardResponse.
     */
    @POST("payment/stripe-card-save")
    suspend fun saveStripeCard(
        @Body request: SaveStripeCardRequest
    ): SaveStripeCardResponse

    /**
     * paymentMethodId fills one path segment.
     */
    @DELETE("payment/delete-card/{paymentMethodId}")
    suspend fun deletePaymentMethod(
        @Path("paymentMethodId") paymentMethodId: String
    ): DeletePaymentMethodResponse

    /**
     * Parameterless GET for the query parameters used by the daily revenue call.
     */
    @GET("payment/celeb-daily-revenue-query-params")
    suspend fun fetchCreatorDailyRevenueParams(): FetchCreatorDailyRevenueParamsResponse

    /**
     * asset defaults to total and comes before the required range, so callers name range.
     * fetchCreatorDailyRevenue(range = "r") gives
     * payment/celeb-daily-revenue?assetType=total&rangeType=r.
     */
    @GET("payment/celeb-daily-revenue")
    suspend fun fetchCreatorDailyRevenue(
        @Query("assetType") asset: String = "total",
        @Query("rangeType") range: String,
    ): FetchCreatorDailyRevenueResponse

    /**
     * Parameterless GET.
     */
    @GET("payment/check-payment-blocked")
    suspend fun checkPaymentBlocked(): CheckPaymentBlockedResponse
    //endregion


    //region popular
    @GET("ranking/fan/{uid}/{range}")
    suspend fun fetchFanRankList(
        @Path("uid") uid: String?,
        @Path("range") range: String,
        @Query("startCursor") cursor: String? = null,
        @Query("forMisaTo") forMisaTo: Boolean? = null
    ): RankListResponse

    /**
     * limit is a Double, so Retrofit sends its toString text: a limit of 10.0 appears as
     * limit=10.0. A null limit is omitted.
     */
    @GET("ranking/my-achievement/{range}")
    suspend fun fetchMyAchievement(
        @Path("range") range: String,
        @Query("limit") limit: Double? = null
    ): FetchMyAchievementResponse
    //endregion


    // region post
    @GET("post/{postId}/item")
    suspend fun fetchPostForEditor(
        @Path("postId") postId: String
    ): PostListResponsePostItem

    /**
     * rv defaults to "2" and is sent on every call unless the caller passes null, which drops it.
     */
    @GET("post/{postId}")
    suspend fun fetchPost(
        @Path("postId") postId: String,
        @Query("rv") rv: String? = "2",
    ): FetchPostResponse

    /**
     * uid fills one path segment.
     */
    @GET("post/count/{uid}")
    suspend fun fetchPostsCount(@Path("uid") uid: String): FetchPostsCountResponse

    /**
     * postId fills one path segment.
     */
    @GET("post/{postId}/likes")
    suspend fun fetchPostLikeList(@Path("postId") postId: String): FetchPostLikeListResponse

    /**
     * The query key is startCursor. It is left out when null, which gives the first page.
     */
    @GET("post/items/{uid}")
    suspend fun fetchPostList(
        @Path("uid") uid: String,
        @Query("startCursor") cursor: String? = null
    ): FetchPostListResponse

    /**
     * Reads the user's wall path, not the post path.
     */
    @GET("user/{uid}/wall")
    suspend fun fetchPostListData(
        @Path("uid") uid: String
    ): FetchPostListDataResponse

    /**
     * isSexualContentIncluded is sent under the key sc as true or false, and omitted when null, as
     * is cursor.
     */
    @GET("post/feed-posts")
    suspend fun fetchFeed(
        @Query("startCursor") cursor: String? = null,
        @Query("sc") isSexualContentIncluded: Boolean? = null,
    ): FetchFeedResponse

    /**
     * submitPost and writeReply post to the same path. They differ only in the body and response
     * models.
     */
    @POST("post")
    suspend fun submitPost(@Body request: SubmitPostRequest): SubmitPostResponse

    /**
     * Same POST target as submitPost.
     */
    @POST("post")
    suspend fun writeReply(@Body request: WriteReplyRequest): WriteReplyResponse

    /**
     * Editing posts to post/{postId} with a body, where creating posts to post with no id.
     */
    @POST("post/{postId}")
    suspend fun editPost(
        @Path("postId") postId: String,
        @Body request: SubmitEditPostRequest
    ): SubmitEditPostResponse

    /**
     * deletePost and deleteReply send the same DELETE. Only the response model differs.
     */
    @DELETE("post/{postId}")
    suspend fun deletePost(@Path("postId") postId: String): DeletePostResponse

    /**
     * Same request as deletePost, parsed into DeleteReplyResponse.
     */
    @DELETE("post/{postId}")
    suspend fun deleteReply(@Path("postId") postId: String): DeleteReplyResponse

    /**
     * Same parameters and response model as fetchFeed, on a different path.
     */
    @GET("post/subscribed-posts")
    suspend fun fetchSubscribedFeed(
        @Query("startCursor") cursor: String? = null,
        @Query("sc") isSexualContentIncluded: Boolean? = null,
    ): FetchFeedResponse

    /**
     * The query key here is cursor, not startCursor as in fetchFeed.
     */
    @GET("post/explore")
    suspend fun fetchExplorePosts(
        @Query("cursor") cursor: String? = null,
    ): FetchExplorePostsResponse

    /**
     * A bodyless POST keyed by postId.
     */
    @POST("post/like/{postId}")
    suspend fun requestLikePost(@Path("postId") postId: String): RequestLikePostResponse

    /**
     * requestUnlikePost's counterpart is requestLikePost. Both are bodyless POSTs.
     */
    @POST("post/unlike/{postId}")
    suspend fun requestUnlikePost(@Path("postId") postId: String): RequestUnlikePostResponse

    /**
     * Pinning is a POST, while unpinning is a DELETE on a different path.
     */
    @POST("post/pin-post/{postId}")
    suspend fun requestPinPost(@Path("postId") postId: String): RequestPinPostResponse

    /**
     * Unpins by postId on the unpin-pinned-post path.
     */
    @DELETE("post/unpin-pinned-post/{postId}")
    suspend fun requestUnpinPost(@Path("postId") postId: String): RequestUnpinPostResponse

    /**
     * Pinned posts are fetched per user.
     */
    @GET("post/pinned-post/{uid}")
    suspend fun fetchPinnedPosts(
        @Path("uid") uid: String,
    ): FetchPinnedPostsResponse

    /**
     * A bodyless POST keyed by postId.
     */
    @POST("post/purchase/{postId}")
    suspend fun purchasePayPost(@Path("postId") postId: String): PurchasedPayPostResponse

    /**
     * cursor is left out when null.
     */
    @GET("post/purchased-posts")
    suspend fun fetchPurchasedPayPost(
        @Query("cursor") cursor: String? = null
    ): FetchPurchasedPayPostResponse

    /**
     * Returns a nullable list of a model from the data package, so callers must handle null.
     */
    @GET("recommendation/on-chatroom-list")
    suspend fun getChatRoomListAd():List<ChatRoomAdResponse>?

    @POST("recommendation/do-not-recommend/{uid}")
    suspend fun postDisableUserRecommendations(@Path("uid") uid: String)
    // endregion


    // region refund
    @POST("withdraw/request")
    suspend fun requestWithdraw(): WithdrawRequestResponse

    /**
     * Reads the same payment/history-v2/gold resource that fetchPaymentHistory("gold") reaches,
     * with only the startCursor parameter.
     */
    @GET("payment/history-v2/gold")
    suspend fun fetchBalanceHistory(
        @Query("startCursor") cursor: String? = null
    ): FetchBalanceHistoryResponse

    /**
     * Parameterless GET.
     */
    @GET("withdraw/balance")
    suspend fun fetchWithdrawBalance(): WithdrawBalanceResponse

    /**
     * The pending counterpart of fetchWithdrawBalance.
     */
    @GET("withdraw/balance/pending")
    suspend fun fetchPendingWithdrawBalance(): PendingWithdrawBalanceResponse

    /**
     * Parameterless GET on the settings path.
     */
    @GET("settings/exchange-rate")
    suspend fun fetchExchangeRate(): FetchExchangeRateResponse
    // endregion


    // region roulette
    @GET("roulette/{rouletteId}")
    suspend fun fetchRouletteConfig(@Path("rouletteId") rouletteId: String): FetchRouletteConfigResponse

    /**
     * Same response model as fetchRouletteConfig, looked up by user instead of by roulette id.
     */
    @GET("roulette/get-roulette-by-user/{uid}")
    suspend fun fetchRouletteConfigByUser(
        @Path("uid") uid: String
    ): FetchRouletteConfigResponse

    /**
     * Per-roulette history. startCursor is left out when null.
     */
    @GET("roulette/win-histories/{rouletteId}")
    suspend fun fetchWinHistories(
        @Path("rouletteId") rouletteId: String,
        @Query("startCursor") cursor: String? = null
    ): FetchWinHistoriesResponse

    /**
     * Shares FetchWinHistoriesResponse with fetchWinHistories, but pages with the key cursor.
     */
    @GET("roulette/my-win-histories")
    suspend fun fetchPurchasedRouletteHistory(
        @Query("cursor") cursor: String? = null
    ): FetchWinHistoriesResponse

    /**
     * Each id becomes its own rewardIds parameter: listOf("a", "b") gives rewardIds=a&rewardIds=b,
     * and an empty list adds none.
     */
    @GET("roulette/rewards")
    suspend fun fetchRouletteRewardInfo(
        @Query("rewardIds") rewardIdList: List<String>
    ): FetchRouletteRewardInfoResponse

    /**
     * A bodyless POST keyed by rouletteId.
     */
    @POST("roulette/play/{rouletteId}")
    suspend fun requestPlayRoulette(@Path("rouletteId") rouletteId: String): RequestRoulettePlayResultResponse

    // 성공했으면 (http 코드 200) 별도의 응답 값은 없음
    @POST("studio/roulette/win-history/{rouletteWinHistoryId}/state")
    suspend fun updateRouletteRewardState(
        @Path("rouletteWinHistoryId") rouletteWinHistoryId: String,
        @Body request: UpdateRouletteRewardStateRequest
    )

    // 성공했으면 (http 코드 200) 별도의 응답 값은 없음
    @PUT("studio/roulette/win-history/{rouletteWinHistoryId}/shipping-data")
    suspend fun updateRouletteRewardShippingInvoice(
        @Path("rouletteWinHistoryId") rouletteWinHistoryId: String,
        @Body request: UpdateRouletteRewardShippingInvoiceRequest
    )
    // endregion


    // region chatbot
    @POST("chatbot/{cid}/reroll-dialog-submit")
    suspend fun reRollDialogSubmit(
        @Path("cid") cid: String,
        @Body reRollDialogSubmitRequestBody: ReRollDialogSubmitRequestBody
    ): ReRollDialogSubmit

    /**
     * chatbotUid goes in the path and the toggle value in the body.
     */
    @POST("chatbot/{chatbotUid}/toggle-allowed-chatbot-notice")
    suspend fun allowChatbotNotice(
        @Path("chatbotUid") chatbotUid: String,
        @Body allowChatbotNoticeRequestBody: AllowChatbotNoticeRequestBody
    ): AllowChatbotNoticeResponse
    // endregion


    // region search
    @GET("search/user")
    suspend fun searchUsers(
        @Query("searchKeyword") keyword: String,
        @Query("cursor") cursor: String?
    ): SearchUsersResponse
    // endregion


    // region settings
    @GET("settings/share-links/{kind}")
    suspend fun getShareLinks(@Path("kind") kind: String): SettingShareLinksResponse

    /**
     * No return value: the outcome is only whether the call returns or throws.
     */
    @POST("settings/share-links/{kind}")
    suspend fun updateShareLinks(
        @Path("kind") kind: String,
        @Body request: SettingShareLinksRequest
    )

    /**
     * The return type is nullable, so callers must handle null.
     */
    @GET("settings/lbs-hostname")
    suspend fun getLinkBridgeServiceHostname(): LinkBridgeServiceHostnameResponse?

    @GET("settings/login-notice")
    suspend fun fetchLoginNotice(): FetchLoginNoticeResponse

    /**
     * Paired with setPaidPostConfig: GET reads and PUT writes the same path.
     */
    @GET("settings/my-charged-post-show-on-mobile")
    suspend fun getPaidPostConfig(): GetPaidPostConfigResponse

    /**
     * Uses PUT, unlike most writes in this interface, which use POST.
     */
    @PUT("settings/my-charged-post-show-on-mobile")
    suspend fun setPaidPostConfig(
        @Body request: SetPaidPostConfigRequest
    ): SetPaidPostConfigResponse
    // endregion


    // region setting
    @GET("user/setting")
    suspend fun fetchUserSetting(): FetchUserSettingResponse

    /**
     * updateUserSetting is overloaded. This form serializes the whole UserSetting model.
     */
    @POST("user/setting")
    suspend fun updateUserSetting(
        @Body request: UserSetting,
    ): FetchUserSettingResponse

    /**
     * Serializes only the given map entries as a JSON object: mapOf("k" to true) is sent as a
     * one-key object. Both overloads return the same model.
     */
    @POST("user/setting")
    suspend fun updateUserSetting(
        @Body request: Map<String, Boolean>
    ): FetchUserSettingResponse

    /**
     * Paired with updateUserWelcomeMsg on the same path.
     */
    @GET("user/welcome-msg")
    suspend fun fetchUserWelcomeMsg(): FetchWelcomeMessageConfigResponse

    /**
     * Returns the same config model that fetchUserWelcomeMsg reads.
     */
    @POST("user/welcome-msg")
    suspend fun updateUserWelcomeMsg(
        @Body request: UpdateWelcomeMessageRequest
    ): FetchWelcomeMessageConfigResponse
    // endregion


    // region store
    @GET("store/get-published-products/{celebUid}")
    suspend fun fetchStoreList(
        @Path("celebUid") uid: String,
        @Query("cursor") cursor: String? = null
    ): FetchStoreListResponse

    /**
     * productId fills one path segment.
     */
    @GET("store/product/{productId}")
    suspend fun fetchProduct(
        @Path("productId") productId: String
    ): FetchProductResponse

    /**
     * cursor is left out when null.
     */
    @GET("store/purchased-products")
    suspend fun fetchPurchasedProduct(
        @Query("cursor") cursor: String? = null
    ): FetchPurchasedProductResponse

    /**
     * productId goes in the path and the rating in the body.
     */
    @POST("store/rate-product/{productId}")
    suspend fun rateProduct(
        @Path("productId")  productId: String,
        @Body request : RateProductRequest
    ): RateProductResponse

    // 성공했으면 (http 코드 200) 별도의 응답 값은 없음
    @POST(
        "studio/store-product/paid-store-products/" +
        "update-shipping-invoice/{paidStoreProductId}"
    )
    /**
     * The path is joined from two constant string pieces in the annotation. Kotlin concatenates
     * them at compile time, so it is one constant path.
     */
    suspend fun updateStoreProductShippingInvoice(
        @Path("paidStoreProductId") paidStoreProductId: String,
        @Body request: UpdateStoreProductShippingInvoiceRequest
    )

    @GET
    suspend fun getProductDownloadableLink(
        @Url path: String
    ): GetProductDownloadableLinkResponse
    // endregion

    @GET("user/enabled-ai-twin/{uid}")
    suspend fun getEnabledMisaTo(
        @Path("uid") uid: String
    ): MisaToEnabledResponse?


    // region story
    @POST("story")
    suspend fun postStory(
        @Body postStoryRequest: PostStoryRequest
    ): PostStoryResponse

    /**
     * The Kotlin parameter targetUid fills the {uid} segment, as in the other story-of calls.
     */
    @POST("story/hide-story-of/{uid}")
    suspend fun hideStoryOf(
        @Path("uid") targetUid: String
    ): HideStoryOfResponse

    /**
     * A bodyless POST under stop-hiding-story-of.
     */
    @POST("story/stop-hiding-story-of/{uid}")
    suspend fun stopHidingStoryOf(
        @Path("uid") targetUid: String
    ): StopHidingStoryOfResponse

    /**
     * storyId fills one path segment.
     */
    @DELETE("story/{storyId}")
    suspend fun deleteStory(
        @Path("storyId") storyId: String
    ): DeleteStoryResponse

    /**
     * A bodyless POST keyed by storyId.
     */
    @POST("story/view/{storyId}")
    suspend fun setStoryViewed(
        @Path("storyId") storyId: String
    ): SetStoryViewedResponse

    /**
     * likeStory and unlikeStory are bodyless POSTs on sibling paths.
     */
    @POST("story/like/{storyId}")
    suspend fun likeStory(
        @Path("storyId") storyId: String
    ): LikeStoryResponse

    /**
     * Counterpart of likeStory.
     */
    @POST("story/unlike/{storyId}")
    suspend fun unlikeStory(
        @Path("storyId") storyId: String
    ): UnlikeStoryResponse

    /**
     * Single-story lookup by id.
     */
    @GET("story/{storyId}")
    suspend fun fetchAliveUserStoryByStoryId(
        @Path("storyId") storyId: String
    ): FetchAliveUserStoryByStoryIdResponse

    /**
     * Parameterless GET on all-alive-story-list.
     */
    @GET("story/all-alive-story-list")
    suspend fun fetchAliveUserStoryList(): FetchAliveUserStoryListResponse

    /**
     * targetUid fills {uid}.
     */
    @GET("story/alive-stories/{uid}")
    suspend fun fetchAliveUserStory(
        @Path("uid") targetUid: String
    ): FetchAliveUserStoryResponse

    /**
     * A GET on the same path that hideStoryOf POSTs to. The reply must be the bare JSON literal
     * true or false.
     */
    @GET("story/hide-story-of/{uid}")
    suspend fun fetchStoryHidden(
        @Path("uid") targetUid: String
    ): Boolean
    // endregion


    // region subscribe
    @GET("subscription/first-subscription")
    suspend fun checkSubscribedBefore(): CheckSubscribedBeforeResponse

    /**
     * Two path values, uid and membershipId.
     */
    @GET("subscription/{uid}/membership/{membershipId}")
    suspend fun getMembershipBenefit(
        @Path("uid") uid: String,
        @Path("membershipId") membershipId: String
    ): GetMembershipBenefitResponse

    /**
     * One path value, membershipPlanId.
     */
    @GET("subscription/membership/{membershipPlanId}")
    suspend fun fetchMembershipPlan(
        @Path("membershipPlanId") membershipPlanId: String
    ): FetchMembershipPlanResponse

    /**
     * The Kotlin dataTypeId fills the {type} segment.
     */
    @POST("subscription/{uid}/additional-data/{type}")
    suspend fun updateMembershipPlanAdditionalData(
        @Path("uid") uid: String,
        @Path("type") dataTypeId: String,
        @Body request: UpdateMembershipPlanAdditionalDataRequest
    ): FetchMembershipPlanAdditionalDataResponse

    /**
     * The GET counterpart of updateMembershipPlanAdditionalData on the same path.
     */
    @GET("subscription/{uid}/additional-data/{type}")
    suspend fun fetchMembershipPlanAdditionalData(
        @Path("uid") uid: String,
        @Path("type") dataTypeId: String
    ): FetchMembershipPlanAdditionalDataResponse

    /**
     * A fixed homeAddress segment where the generic form takes {type}. It has its own response
     * model.
     */
    @GET("subscription/{uid}/additional-data/homeAddress")
    suspend fun fetchMembershipPlanAdditionalDataHomeAddress(
        @Path("uid") uid: String
    ): FetchMembershipPlanAdditionalDataHomeAddressResponse

    /**
     * Writes the home address to the same path that fetchMembershipPlanAdditionalDataHomeAddress
     * reads.
     */
    @POST("subscription/{uid}/additional-data/homeAddress")
    suspend fun updateMembershipPlanAdditionalDataAddress(
        @Path("uid") uid: String,
        @Body request: UpdateMembershipPlanAdditionalDataHomeAddressRequest
    ): FetchMembershipPlanAdditionalDataHomeAddressResponse

    /**
     * ids is a single string value, not a list, so it is sent as one membershipIds parameter.
     */
    @GET("subscription/subscribers-count-by-membership")
    suspend fun fetchMembershipPlansSubscribersCount(
        @Query("membershipIds") ids: String,
        @Query("willBeExpiredGroup") isWillBeExpiredGroupOnly: Boolean? = null
    ): FetchMembershipPlansSubscribersCountResponse

    /**
     * willBeExpiredGroup is omitted when null.
     */
    @GET("subscription/subscriber-uids")
    suspend fun fetchMySubscriberUids(
        @Query("willBeExpiredGroup") isWillBeExpiredGroupOnly: Boolean? = null
    ): FetchMySubscriberUidsResponse

    /**
     * onlyExpired is omitted when null.
     */
    @GET("subscription/subscribers-count")
    suspend fun fetchMySubscribersCount(@Query("onlyExpired") isExpiredOnly: Boolean?=null): FetchSubscribersCountResponse

    /**
     * The per-user counterpart of fetchMySubscribersCount, with no filter.
     */
    @GET("subscription/subscribers-count/{uid}")
    suspend fun fetchSubscribersCount(@Path("uid") uid: String): FetchSubscribersCountResponse

    /**
     * Both optional values are omitted when null.
     */
    @GET("subscription/subscriptions")
    suspend fun fetchSubscriptionList(
        @Query("cursor") cursor: String? = null,
        @Query("onlyExpired") isExpiredOnly: Boolean? = null,
    ): FetchSubscriptionListResponse

    /**
     * The plan definition travels in CreateMembershipPlanRequest.
     */
    @POST("subscription/create-membership")
    suspend fun createMembershipPlan(
        @Body request: CreateMembershipPlanRequest
    ): CreateMembershipPlanResponse

    /**
     * Writes to the upsert-membership/{id} path that deleteMembershipPlan also uses.
     */
    @POST("subscription/upsert-membership/{id}")
    suspend fun updateMembershipPlan(
        @Path("id") id: String,
        @Body request: UpdateMembershipPlanRequest
    ): UpdateMembershipPlanResponse

    /**
     * Posts to the same upsert-membership/{id} path as updateMembershipPlan. The
     * DeleteMembershipPlanRequest body is what sets it apart.
     */
    @POST("subscription/upsert-membership/{id}")
    suspend fun deleteMembershipPlan(
        @Path("id") membershipPlanId: String,
        @Body request: DeleteMembershipPlanRequest
    ): DeleteMembershipPlanResponse

    /**
     * Lists the plans of the given uid.
     */
    @GET("subscription/{uid}/memberships")
    suspend fun fetchMembershipPlans(@Path("uid") uid: String): FetchMembershipPlansResponse

    /**
     * limit defaults to 50 and is always sent. cursor and onlyExpired are dropped when null.
     */
    @GET("subscription/subscribers-by-membership/{id}")
    suspend fun fetchSubscribersByPlan(
        @Path("id") id: String,
        @Query("cursor") cursor: String? = null,
        @Query("onlyExpired") isExpiredOnly: Boolean? = null,
        @Query("limit") limit: Int = 50,
    ): FetchMySubscriberListResponse

    /**
     * limit defaults to 500 here, ten times the default of the other subscriber lists.
     */
    @GET("subscription/subscribers/{uid}")
    suspend fun fetchSubscriberList(
        @Path("uid") uid: String,
        @Query("cursor") cursor: String? = null,
        @Query("limit") limit: Int = 500,
    ): FetchSubscriberListResponse

    /**
     * limit defaults to 50, as in fetchSubscribersByPlan.
     */
    @GET("subscription/subscribers")
    suspend fun fetchMySubscriberList(
        @Query("cursor") cursor: String? = null,
        @Query("onlyExpired") isExpiredOnly: Boolean? = null,
        @Query("limit") limit: Int = 50,
    ): FetchMySubscriberListResponse

    /**
     * onlyExpired is omitted when null.
     */
    @GET("subscription/subscriptions-count/{uid}")
    suspend fun fetchSubscriptionsCount(
        @Path("uid") uid: String,
        @Query("onlyExpired") isExpiredOnly: Boolean? = null,
    ): FetchSubscriptionsCountResponse

    /**
     * Parameterless GET.
     */
    @GET("subscription/has-subscription-will-price-increase")
    suspend fun fetchSubscriptionPriceIncreaseNotice(): FetchSubscriptionPriceIncreaseResponse

    /**
     * expired defaults to true and is always sent as expired=true unless overridden.
     */
    @GET("subscription/will-expire")
    suspend fun fetchSubscriptionReminders(
        @Query("cursor") cursor: String? = null,
        @Query("expired") expired: Boolean = true,
    ): FetchSubscriptionRemindersResponse

    /**
     * DELETE and GET share the subscription/{uid} path, one cancelling and one reading.
     */
    @DELETE("subscription/{uid}")
    suspend fun cancelSubscription(@Path("uid") uid: String): CancelSubscriptionResponse

    /**
     * The GET on the path that cancelSubscription deletes.
     */
    @GET("subscription/{uid}")
    suspend fun fetchSubscription(@Path("uid") uid: String): FetchSubscriptionResponse

    /**
     * The Kotlin parameter membershipId fills {id}. This is a bodyless POST.
     */
    @POST("subscription/subscribe-membership/{id}")
    suspend fun requestMemebershipSubscription(
        @Path("id") membershipId: String
    ): RequestSubscriptionResponse
    //endregion


    //region vimeo
    // The endpoint is a setting (ValrezaUrl.vimeoOEmbedUrl, https://vimeo.com/api/oembed.json).
    @GET
    suspend fun fetchVimeoOEmbed(
        @Url oEmbedUrl: String,
        @Header(refererHeader) referer: String,
        @Query("url") videoUrl: String,
        @Query("maxwidth") maxWidth: Int? = 1000
    ): FetchVimeoOEmbedResponse
    //endregion


    //region user
    @GET("user/{targetUid}/fan-layer-v3")
    suspend fun fetchFanLayer(
        @Path("targetUid") targetUid: String
    ): FanLayerResponse

    /**
     * Parameterless GET under the checkout-v2 payment path.
     */
    @GET("payment/checkout-v2/get-my-currency")
    suspend fun getMyCurrency(): MyCurrencyResponse

    /**
     * Validates the same ApplyUserTypeSwitchRequest that applyUserTypeSwitch posts.
     */
    @POST("user/apply-usertype-switch/validate")
    suspend fun validateUserTypeSwitchApplication(
        @Body request: ApplyUserTypeSwitchRequest
    ): ValidateUserTypeSwitchApplicationResponse

    /**
     * Parameterless GET under apply-usertype-switch.
     */
    @GET("user/apply-usertype-switch/prepare")
    suspend fun prepareUserTypeSwitch(): PrepareUserTypeSwitchResponse

    /**
     * Carries SubmitUserTypeSwitchRequest, not the apply request model.
     */
    @POST("user/apply-usertype-switch/submit")
    suspend fun submitUserTypeSwitch(
        @Body request: SubmitUserTypeSwitchRequest
    ): SubmitUserTypeSwitchResponse

    /**
     * Reads the apply-usertype-switch path that applyUserTypeSwitch posts to.
     */
    @GET("user/apply-usertype-switch")
    suspend fun fetchUserTypeSwitchApplication():FetchUserTypeSwitchApplicationResponse

    /**
     * The onboarding reads below are parameterless GETs under user/onboarding, except the
     * generated plan and popular-creator calls.
     */
    @GET("user/onboarding/state")
    suspend fun fetchQuareLinState(): FetchQuareLinStateResponse

    /**
     * Parameterless onboarding GET.
     */
    @GET("user/onboarding/profile")
    suspend fun fetchQuareLinProfileInfo(): FetchQuareLinProfileInfoResponse

    /**
     * Parameterless onboarding GET.
     */
    @GET("user/onboarding/membership-plan/info")
    suspend fun fetchQuareLinMembershipInfo(): FetchQuareLinMembershipPlanInfoResponse

    /**
     * Both values are single strings, sent as selectedRewards and selectedPostNumberOption.
     */
    @GET("user/onboarding/membership-plan/example")
    suspend fun fetchQuareLinMembershipPlanGenerated(
        @Query("selectedRewards") rewardOptionIds: String,
        @Query("selectedPostNumberOption") postOptionId: String
    ): FetchQuareLinMembershipPlanGeneratedResponse

    /**
     * Parameterless onboarding GET.
     */
    @GET("user/onboarding/welcome-message")
    suspend fun fetchQuareLinWelcomeMessageInfo(): FetchQuareLinWelcomeMessageInfoResponse

    /**
     * type fills one path segment before hot-creators.
     */
    @GET("user/onboarding/{type}/hot-creators")
    suspend fun fetchQuareLinPopularCreatorList(
        @Path("type") type: String
    ): FetchQuareLinPopularCreatorListResponse

    /**
     * The device token travels in the body.
     */
    @POST("user/device-token/insert")
    suspend fun insertMessageToken(
        @Body request: InsertMessageTokenRequest
    ): InsertMessageTokenResponse

    /**
     * The query key is startCursor, and it is omitted when null.
     */
    @GET("user/paid-media-chat")
    suspend fun fetchPaidMediaChat(
        @Query("startCursor") cursor: String?
    ): FetchPaidMediaChatResponse

    /**
     * Each feature name becomes its own features parameter, and an empty list sends none.
     */
    @GET("user/can-i-use-features")
    suspend fun getAllowedFeatures(@Query("features") features: List<String>) : AllowedFeaturesResponse

    /**
     * Parameterless GET.
     */
    @GET("user/certified-for-switch-usertype")
    suspend fun fetchIdentified() : FetchIdentifiedResponse

    /**
     * The connection state travels in SetConnectRequest.
     */
    @POST("user/connect")
    suspend fun setConnected(@Body request: SetConnectRequest): SetConnectResponse

    /**
     * Returns the same model that both fetchDmCondition overloads read.
     */
    @POST("user/dm-condition/{target}")
    suspend fun updateDmCondition(
        @Path("target") target: String,
        @Body request: UpdateDmConditionRequest
    ): FetchDmConditionResponse

    /**
     * The overload with only target.
     */
    @GET("user/dm-condition/{target}")
    suspend fun fetchDmCondition(
        @Path("target") target: String
    ): FetchDmConditionResponse

    /**
     * The overload that adds a uid segment after target.
     */
    @GET("user/dm-condition/{target}/{uid}")
    suspend fun fetchDmCondition(
        @Path("target") target: String,
        @Path("uid") uid: String
    ): FetchDmConditionResponse


    /**
     * Each region becomes its own regionTypeList parameter. limit defaults to 20 and is always
     * sent, and cursor is omitted when null.
     */
    @GET("user/explore/fans-list")
    suspend fun fetchFansList(
        @Query("order") order: String,
        @Query("regionTypeList") regionTypeList:List<String>,
        @Query("limit") limit: Int = 20,
        @Query("cursor") cursor: String? = null
    ):FetchFansListResponse

    /**
     * Parameterless GET.
     */
    @GET("user/explore/region-type-list")
    suspend fun fetchRegionTypeList(): FetchRegionTypeListResponse

    /**
     * Same path and body as completeSignUp, but without the distinct-id header.
     */
    @POST("user/profile")
    suspend fun updateProfile(
        @Body request: UpdateProfileRequest
    ): UpdateProfileResponse

    /**
     * Returns the same UpdateProfileResponse as updateProfile, on the images sub-path.
     */
    @POST("user/profile/images")
    suspend fun updateCelebProfile(@Body request: UpdateCelebProfileRequest): UpdateProfileResponse

    /**
     * Accepts either form in one percent-encoded segment.
     */
    @GET("user/profile/{uidOrUsername}")
    suspend fun fetchUser(
        @Path("uidOrUsername") uidOrUsername: String
    ): FetchUserResponse

    /**
     * The list of users is sent in the body, so it does not lengthen the URL.
     */
    @POST("user/bulk")
    suspend fun fetchProfiles(
        @Body request: BulkProfileRequest
    ): BulkProfileResponse

    /**
     * No return value. validateUserTypeSwitchApplication takes the same request model.
     */
    @POST("user/apply-usertype-switch")
    suspend fun applyUserTypeSwitch(@Body request: ApplyUserTypeSwitchRequest)

    /**
     * Each uid becomes its own uid query parameter.
     */
    @GET("user/settings/watermark")
    suspend fun fetchWatermarkConfig(
        @Query("uid") uidList: List<String>
    ): FetchWatermarkConfigResponse

    /**
     * The POST counterpart of fetchWatermarkConfig on the same path.
     */
    @POST("user/settings/watermark")
    suspend fun updateWatermarkConfig(
        @Body request: UpdateWatermarkConfigRequest
    ): UpdateWatermarkConfigResponse

    /**
     * Parameterless GET for the caller's own profile.
     */
    @GET("user/myself")
    suspend fun fetchMyProfile(): FetchMyProfileResponse
    //endregion


    //region live-streaming
    @GET("live/config")
    suspend fun fetchLiveCastConfig(): FetchLiveCastConfigResponse

    /**
     * fetchLiveStreamViewerList and getLiveStreamViewerCount send identical requests with the same
     * defaults. filterMembership=false and hasMembership=false are always sent unless the caller
     * passes null. Only the response model differs.
     */
    @GET("live/stream/{liveId}/watchers/{state}")
    suspend fun fetchLiveStreamViewerList(
        @Path("liveId") liveId: String,
        @Path("state") state: String,
        @Query("filterMembership") filterMembership: Boolean? = false,
        @Query("hasMembership") hasMembership: Boolean? = false,
        @Query("cursor") cursor: String? = null,
    ): FetchLiveStreamViewerListResponse

    /**
     * Same request as fetchLiveStreamViewerList, parsed into GetLiveStreamViewerCountResponse.
     */
    @GET("live/stream/{liveId}/watchers/{state}")
    suspend fun getLiveStreamViewerCount(
        @Path("liveId") liveId: String,
        @Path("state") state: String,
        @Query("filterMembership") filterMembership: Boolean? = false,
        @Query("hasMembership") hasMembership: Boolean? = false,
        @Query("cursor") cursor: String? = null,
    ): GetLiveStreamViewerCountResponse

    /**
     * The return type is nullable, so callers must handle null.
     */
    @POST("attachment/prepare")
    suspend fun prepareAttachmentUpload(@Body request: PrepareAttachmentUploadRequestPayload): PrepareAttachmentUploadResponse?

    @POST("attachment/uploaded")
    suspend fun uploadedAttachment(@Body uploadedAttachmentRequest: UploadedAttachmentRequest) : SetUploadedAttachmentResponse?
    //endregion


    // region common
    @GET("common/shipping-companies")
    suspend fun getShippingCarrierList(
        @Query("country") country: String
    ): List<GetShippingCarrierListResponse>
    //endregion

    // region media
    @POST("media/upload/prepareV2")
    suspend fun prepareUploadV2(@Body request: UploadPrepareRequest) : UploadPrepareV2Response
    //endregion

    @POST("media/upload/prepare")
    suspend fun prepareUpload(@Body request: UploadPrepareRequest) : UploadPrepareResponse

    /**
     * The upload details travel in UploadedProcessRequest.
     */
    @POST("media/uploaded/process")
    suspend fun processUploaded(@Body request: UploadedProcessRequest) : UploadedProcessResponse

    /**
     * The return type is nullable, so callers must handle null.
     */
    @POST("media/uploaded/process/transcode-audio")
    suspend fun transcodeAudio(@Body request: TranscodeAudioRequest): TranscodeAudioResponse?
    @Throws(Throwable::class)
    @GET("fan-memo")
    suspend fun getFanMemo(@Query("fanUids") fanUid:String): Map<String, FanMemoResponse>?
    @Throws(Throwable::class)
    @POST("fan-memo/{fanUid}")
    suspend fun submitFanMemo(@Path("fanUid") fanUid: String, @Body request:FanMemoRequest): FanMemoResponse


    /**
     * A bodyless POST keyed by liveId.
     */
    @POST("live/stream/{liveId}/stop")
    suspend fun stopLiveStream(
        @Path("liveId") liveId : String
    ): StopLiveStreamResponse

    /**
     * liveId goes in the path and the target in the body.
     */
    @POST("live/stream/{liveId}/target")
    suspend fun setLiveStreamTarget(
        @Path("liveId") liveId : String,
        @Body request: SetLiveStreamTargetRequest
    ): SetLiveStreamTargetResponse

    /**
     * Same shape as setLiveStreamTarget, on the notice sub-path.
     */
    @POST("live/stream/{liveId}/notice")
    suspend fun setLiveStreamNotice(
        @Path("liveId") liveId : String,
        @Body request: SetLiveStreamNoticeRequest
    ): SetLiveStreamNoticeResponse

    /**
     * Uses the same liveId and watcherUuid pair as joinLiveStreamAgora, with a leave suffix.
     */
    @POST("live/stream/{liveId}/watcher/{watcherUuid}/leave")
    suspend fun leaveLiveStream(
        @Path("liveId") liveId: String,
        @Path("watcherUuid") watcherUuid: String
    ): LeaveLiveStreamResponse

    /**
     * Two path values, liveId and uid, plus a JSON body.
     */
    @POST("live/stream/{liveId}/ban-user/{uid}")
    suspend fun banLiveStreamWatcher(
        @Path("liveId") liveId: String,
        @Path("uid") uid: String,
        @Body request: BanLiveStreamWatcherRequest
    ): BanLiveStreamWatcherResponse

    /**
     * The Kotlin parameter ablyChannelId fills the {cid} segment.
     */
    @POST("live/chat/{cid}/publish")
    suspend fun sendLiveMessage(
        @Path("cid") ablyChannelId: String,
        @Body request: SendLiveChatMessageRequest
    ): SendLiveChatMessageResponse


    /**
     * Holds the singleton service, the interceptors and client setup that createApi assembles, and
     * the state shared across all calls.
     */
    companion object {
        /**
         * The tag used by both debugLogInterceptor and the HttpLoggingInterceptor built in
         * createApi.
         */
        const val logTag = "ValrezaApi"

        @Volatile
        private var instance: ValrezaApi? = null

        /**
         * Throws IllegalStateException until getOrCreateApi has stored an instance, so
         * getOrCreateApi must run first.
         */
        val api: ValrezaApi
            get() = instance ?: throw IllegalStateException("ValrezaApi not initialized")

        /**
         * The forms the repositories call; both return the instance getOrCreateApi stored.
         */
        fun getInstance(): ValrezaApi = api

        fun create(): ValrezaApi = api

        /**
         * Read by deviceHeaderInterceptor on every request. While it is null, the x-device-info
         * header is not added.
         */
        internal var deviceInfo: DeviceInfo? = null
        private const val mixpanelDistinctIdHeader = "x-distinct-id"
        /**
         * A const for the same reason as mixpanelDistinctIdHeader.
         */
        private const val refererHeader = "Referer"


        /**
         * Runs the sharing coroutine that stateIn starts for httpCodeFlow, on the Default
         * dispatcher.
         */
        private val scope = CoroutineScope(Dispatchers.Default)
        /**
         * Created as a conflated channel: each send returns at once and keeps only the latest
         * value until the flow's collector takes it.
         */
        internal val httpCodeChannel = Channel<Int>(Channel.CONFLATED)

        // Latest HTTP status code seen by the client, starting at 200
        val httpCodeFlow: StateFlow<Int> =
            httpCodeChannel.receiveAsFlow().stateIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = 200,
            )


        /**
         * header() replaces any x-api-version value already on the request, so every call carries
         * exactly 2.
         */
        val versionHeaderInterceptor = Interceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("x-api-version", "2")
                    .build()
            )
        }
        /**
         * Serializes DeviceInfo to JSON on each request with the same Moshi instance Retrofit
         * uses.
         */
        val deviceHeaderInterceptor = Interceptor { chain ->
            val builder = chain.request().newBuilder()
            // Reads the companion field at request time, so an updateDeviceInfo call affects every
            // later request.
            deviceInfo?.let {
                // header() replaces any existing x-device-info value.
                builder.header("x-device-info", JsonUtils.moshi.adapter(DeviceInfo::class.java).toJson(it))
            }
            // Proceeds with or without the header, so a missing DeviceInfo never blocks a request.
            chain.proceed(builder.build())
        }
        /**
         * Logs one line per completed request.
         */
        val debugLogInterceptor = Interceptor { chain ->
            val request = chain.request()
            // Logging happens after proceed returns, so a call that throws, for example on a
            // timeout, is never logged here.
            val response = chain.proceed(request)
            // encodedPath includes the base URL's path, so with a base ending in api/ a call to
            // user/myself logs GET /api/user/myself -> 200.
            Log.d(logTag, "${request.method} ${request.url.encodedPath} -> ${response.code}")
            // Returns the response untouched, so later handling sees the same body.
            response
        }
        /**
         * Replaces User-Agent on every request with the http.agent system property, using
         * orEmpty() when that property is null.
         */
        val userAgentInterceptor = Interceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("User-Agent", System.getProperty("http.agent").orEmpty())
                    .build()
            )
        }
        /**
         * The lint suppression covers the locale lookup. Locale.getDefault() is read inside the
         * lambda on each request, so a locale change applies from the next call. For example,
         * Korean in Korea is sent as ko-KR.
         */
        @SuppressLint("ConstantLocale")
        val localeHeaderInterceptor = Interceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("Accept-Language", Locale.getDefault().toLanguageTag())
                    .build()
            )
        }
        /**
         * Reports every status that reaches it, including 4xx and 5xx. When proceed throws, no
         * code is reported.
         */
        val httpCodeInterceptor = Interceptor { chain ->
            val response = chain.proceed(chain.request())
            // Sends the code into httpCodeChannel through updateCurrentHttpCode, which cannot
            // suspend this OkHttp thread.
            updateCurrentHttpCode(response.code)
            // Passes the response on unchanged.
            response
        }

        /**
         * Double-checked creation. Only the first call's config is used, and later configs are
         * ignored once an instance exists.
         */
        fun getOrCreateApi(config: ValrezaApiConfig): ValrezaApi {
            // Fast path without locking when an instance already exists.
            return instance ?: synchronized(this) {
                // Checks again inside the lock so two racing threads cannot both build a client.
                instance ?: createApi(config).also { instance = it }
            }
        }

        /**
         * Stores the value read by deviceHeaderInterceptor.
         */
        fun updateDeviceInfo(deviceInfo: DeviceInfo) {
            // Plain assignment: requests built afterwards pick it up.
            this.deviceInfo = deviceInfo
        }

        /**
         * Bridges the interceptor's plain function to the suspending channel send.
         */
        internal fun updateCurrentHttpCode(code: Int) {
            // channel.send suspends, so it cannot run directly in the interceptor. It is launched
            // through valrezaLaunch on a new Main-dispatcher scope. While nobody collects
            // httpCodeFlow, the channel keeps only the latest code until collection resumes.
            CoroutineScope(Dispatchers.Main).valrezaLaunch {
                // Because httpCodeFlow is a StateFlow, a code equal to the current value, such as
                // a second 200, does not notify collectors again.
                httpCodeChannel.send(code)
            }
        }

        /**
         * Builds the one OkHttpClient and the Retrofit proxy. It is called only from inside
         * getOrCreateApi's lock.
         */
        private fun createApi(config: ValrezaApiConfig): ValrezaApi {
            // Routes any log line from this interceptor to Log.d under logTag.
            val loggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                // Called once per log line the interceptor emits.
                override fun log(message: String) {
                    // Uses the same tag as debugLogInterceptor.
                    Log.d(logTag, message)
                }
            }).apply {
                // With level NONE the interceptor passes requests through without writing
                // anything. Raising the level would send headers or bodies to Log.d.
                level = HttpLoggingInterceptor.Level.NONE
            }

            // Application interceptors run in the order added on the way out and in reverse on the
            // way back. RedirectInterceptor and AuthInterceptor are outermost, so
            // httpCodeInterceptor reports each code before they act on the response. locale and
            // User-Agent are added last, so the logging interceptors never see those two headers.
            // With redirects off, any 3xx reaches the chain instead of being followed by OkHttp.
            // Timeouts are 20 s to connect, 60 s to read and 20 s to write.
            val client = OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .followRedirects(false)
                .followSslRedirects(false)
                .addInterceptor(RedirectInterceptor())
                .addInterceptor(AuthInterceptor())
                .addInterceptor(versionHeaderInterceptor)
                .addInterceptor(deviceHeaderInterceptor)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(httpCodeInterceptor)
                .addInterceptor(debugLogInterceptor)
                .addInterceptor(localeHeaderInterceptor)
                .addInterceptor(userAgentInterceptor)
                .build()

            // Retrofit resolves each relative path against config.baseUrl, which must end in a slash.
            // A base ending in api/ plus user/myself gives api/user/myself.
            // CallAwaitAdapterFactory is consulted before Retrofit's built-in adapters, and
            // JsonUtils.moshi converts every body.
            val api = Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(client)
                .addCallAdapterFactory(CallAwaitAdapterFactory())
                .addConverterFactory(
                    MoshiConverterFactory.create(
                        JsonUtils.moshi
                    )
                )
                .build()
                .create(ValrezaApi::class.java)

            // The new proxy is stored as the singleton by the caller, getOrCreateApi.
            return api
        }
    }
}
