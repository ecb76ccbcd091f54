package to.valreza.android;

import mapper.ProfileImageInfoMapper;

import date.check.FutureDateChecker;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import mapper.BalanceHistoryMapper;

import app.chat.mapper.GroupMessageTargetMapper;
import app.chat.mapper.NoticeCtaMessageButtonMapper;
import app.chat.mapper.NoticeCtaMessageImageMapper;
import app.chat.mapper.NoticeCtaMessageMapper;
import app.chat.mapper.ParsedAudioMessageMapper;
import app.chat.mapper.ParsedMediaMessageMapper;
import app.chat.mapper.SetMediaDataMapper;
import app.chat.mapper.TextMessageMapper;
import app.chat.mapper2.ChatMediaContentMapper;
import app.chat.mapper2.ChatMediaGroupMapper;
import app.chat.mapper2.ChatUiMediaMsgMapper;
import app.chat2.NoticeCtaCommonMapper;
import app.chatui.AudioMsgCommonMapper;
import app.chatui.AudioMsgMapper;
import app.chatui.GroupAudioMsgMapper;
import app.chatui.MyAudioMsgMapper;
import app.chatui.OtherAudioMsgMapper;

import chat.attachment.mapper.AudioAttachmentLocalMapper;
import chat.attachment.mapper.AudioAttachmentMapper;
import chat.attachment.mapper.MediaAttachmentImageMapper;
import chat.attachment.mapper.MediaAttachmentMapper;
import chat.attachment.mapper.MediaAttachmentToUploadImageMapper;
import chat.attachment.mapper.MediaAttachmentToUploadMapper;
import chat.attachment.mapper.MediaAttachmentToUploadVideoMapper;
import chat.attachment.mapper.MediaAttachmentVideoMapper;
import chat.attachment.mapper.PayMediaDataMapper;
import chat.groupmsg.ChatGroupTargetMapper;
import chat.mapper.ChatUiTextMapper;
import chat.ui.ExpiredMessageFactory;

import eventaction.EventActionMapper;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import app.quarelin.membership.QuareLinMembershipPlanInfoMapper;
import app.quarelin.membership.QuareLinMembershipPlanMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.di.factory.CoroutineModule;
import app.di.factory.ApplicationScopeFactory;
import app.di.factory.DefaultDispatcherFactory;
import app.di.factory.IoDispatcherFactory;
import app.di.factory.DelegateModule;
import app.di.factory.CreateNotificationSettingsDelegateFactory;
import app.di.factory.NotificationSettingsFactory;
import app.di.factory.UpdateNotificationSettingDelegateFactory;
import app.di.factory.UseCaseModule;

import app.di.misc.UiMessageChannel;
import app.di.misc.DefaultUiMessageChannel;

import ui.messages.DefaultUiMessageEventStateProvider;

import explore.post.ExplorePostFactory;
import explore.post.ExplorePostChunker;

import fileinfo.FileInfoMapper;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import errormessage.CommonErrorMessageDelegate;

import live.stream.LiveStreamMapper;

import app.membership.mapper.MembershipPlanOptionsMapper;

import app.purchase.StatusLabelMapper;
import app.purchase.PendingPurchaseConfirmListItemMapper;

import pendingwithdraw.PendingWithdrawItemMapper;
import pendingwithdraw.PendingWithdrawListItemMapper;

import postaction.PostActionOptionsDelegate;

import mapper.PostEditorUploadItemMapper;

import profile.config.ProfileConfigMapper;

import app.purchaseconfirm.detail.PendingPurchaseConfirmDetailMapper;
import app.purchaseconfirm.detail.PendingPurchaseConfirmDetailUiMapper;

import identity.CidProvider;

import app.resources.ColorResolver;
import app.resources.StringResolver;

import search.SearchItemMapper;
import mapper.ChunkMapper;

import mapper.PostOptionMapper;
import mapper.RewardOptionMapper;

import app.story.mapper.StoryMapper;
import app.story.mapper.AttachmentMapper;
import app.story.mapper.UserStoryMapper;

import to.valreza.android.repo.AlarmRepository;
import to.valreza.android.repo.AlarmRepositoryImpl;
import to.valreza.android.repo.NotificationSettingsRepository;
import to.valreza.android.repo.AlarmSettingRepoImpl;
import to.valreza.android.repo.BalanceHistoryRepositoryImpl;
import to.valreza.android.repo.BookmarkManagementRepositoryImpl;
import to.valreza.android.repo.LiveCallRepository;
import to.valreza.android.repo.LiveCallRepositoryImpl;
import to.valreza.android.repo.PaymentHistoryRepositoryImpl;
import to.valreza.android.repo.ReportRepositoryImpl;
import to.valreza.android.repo.attachment.AttachmentRepositoryImpl;
import to.valreza.android.repo.authBridge.AuthBridgeRepositoryImpl;
import to.valreza.android.repo.channel.ChannelDefaultValuesRepositoryImpl;
import to.valreza.android.repo.channel.ChannelRepositoryImpl;
import to.valreza.android.repo.channel.ChatRoomListAdRepoImpl;
import to.valreza.android.repo.channel.NoticeChannelRepositoryImpl;
import to.valreza.android.repo.chat.ChatMessageRepository;
import to.valreza.android.repo.chat.ChatRepositoryImpl;
import to.valreza.android.repo.chat.ChatRoomDataRepositoryImpl;
import to.valreza.android.repo.chat.ChatRoomRepository;
import to.valreza.android.repo.chat.ChatRoomRepositoryImpl;
import to.valreza.android.repo.chat.FetchUpdatedMessagesDelegate;
import to.valreza.android.repo.chat.MessageRepositoryImpl;
import to.valreza.android.repo.chat.album.HamburgerAccessoryRepositoryImpl;
import to.valreza.android.repo.chat.album.ChatAlbumRepositoryImpl;
import to.valreza.android.repo.chat.dm.DmChatRoomRepositoryImpl;
import to.valreza.android.repo.chat.dm.DialogRerollRepositoryImpl;
import to.valreza.android.repo.chat.translate.TranslationRepositoryIml;
import to.valreza.android.repo.creator.CreatorRelationRepositoryImpl;
import to.valreza.android.repo.creator.FollowRepositoryImpl;
import to.valreza.android.repo.quareLin.QuareLinInfoRepositoryImpl;
import to.valreza.android.repo.quareLin.QuareLinMembershipPlanGenerationRepositoryImpl;
import to.valreza.android.repo.quareLin.QuareLinStateRepositoryImpl;
import to.valreza.android.repo.facefilter.FaceFilterRepository;
import to.valreza.android.repo.facefilter.FaceFilterRepoImpl;
import to.valreza.android.repo.gift.BirthdayGiftRepositoryImpl;
import to.valreza.android.repo.gift.GiftRepositoryV2Impl;
import to.valreza.android.repo.keyValue.KeyValueRepositoryImpl;
import to.valreza.android.repo.live.ActiveLiveStreamListRepository;
import to.valreza.android.repo.live.ActiveLiveStreamListRepositoryImpl;
import to.valreza.android.repo.memo.MemoRepositoryImpl;
import to.valreza.android.repo.payment.PaymentHistoryPendingPurchaseConfirmRepositoryImpl;
import to.valreza.android.repo.payment.PurchaseConfirmationRepositoryImpl;
import to.valreza.android.repo.pending.ExtendPurchaseConfirmRepositoryImpl;
import to.valreza.android.repo.pending.PendingPurchaseConfirmDetailRepositoryImpl;
import to.valreza.android.repo.pending.PendingWithdrawEditRepositoryImpl;
import to.valreza.android.repo.pending.PendingWithdrawRepositoryImpl;
import to.valreza.android.repo.pending.StopPurchaseConfirmRepositoryImpl;
import to.valreza.android.repo.post.ExplorePostRepositoryImpl;
import to.valreza.android.repo.post.PostCreateRepositoryImpl;
import to.valreza.android.repo.post.PostPinRepositoryImpl;
import to.valreza.android.repo.prohibitedWords.ProhibitedWordsRepositoryImpl;
import to.valreza.android.repo.rank.RankRepositoryV2Impl;
import to.valreza.android.repo.search.SearchRepositoryImpl;
import to.valreza.android.repo.setting.MyProfileConfigRepositoryImpl;
import to.valreza.android.repo.setting.SettingRepositoryImpl;
import to.valreza.android.repo.setting.WelcomeMessageRepositoryImpl;
import to.valreza.android.repo.story.StoryActionRepository;
import to.valreza.android.repo.story.AliveUserStoriesRepositoryImpl;
import to.valreza.android.repo.story.StoryConfigRepositoryImpl;
import to.valreza.android.repo.story.StoryLikeRepositoryImpl;
import to.valreza.android.repo.story.StoryRepositoryImpl;
import to.valreza.android.repo.story.UserStoryRepositoryImpl;
import to.valreza.android.repo.subscription.MySubscriberRepositoryImpl;
import to.valreza.android.repo.user.AllowedFeaturesRepositoryImpl;
import to.valreza.android.service.MessagingService;
import to.valreza.android.service.MessagingService_MembersInjector;
import to.valreza.android.service.VideoChatActionReceiver;
import to.valreza.android.service.VideoChatActionReceiver_MembersInjector;
import to.valreza.android.ui.adultCertification.AdultCertificationActivity;
import to.valreza.android.ui.adultCertification.AdultCertificationViewModel;
import to.valreza.android.ui.alarm.AlarmListActivity;
import to.valreza.android.ui.alarm.AlarmListViewModel;
import to.valreza.android.ui.billing.PaymentManagementActivity;
import to.valreza.android.ui.billing.PaymentManagementHomeFragment;
import to.valreza.android.ui.billing.PaymentManagementHomeViewModel;
import to.valreza.android.ui.billing.PaymentManagementViewModel;
import to.valreza.android.ui.chat.ChatListFragment;
import to.valreza.android.ui.chat.ChatListFragmentMembersInjector;
import to.valreza.android.ui.chat.chatRoomListScreen.ChatRoomListScreenViewModel;
import to.valreza.android.ui.chat.groupChatRoomList.ChatGroupListFragment;
import to.valreza.android.ui.chat.groupChatRoomList.ChatGroupListViewModel;
import to.valreza.android.ui.chatroom.ChatRoomActivity;
import to.valreza.android.ui.chatroom.DmChatRoomAlbumActivity;
import to.valreza.android.ui.chatroom.DmChatRoomAlbumActivityMembersInjector;
import to.valreza.android.ui.chatroom.DmChatRoomAlbumItemFragment;
import to.valreza.android.ui.chatroom.DmChatRoomAlbumItemFragmentMembersInjector;
import to.valreza.android.ui.chatroom.DmChatRoomAlbumSliderActivity;
import to.valreza.android.ui.chatroom.DmChatRoomAlbumSliderViewModel;
import to.valreza.android.ui.chatroom.DmChatRoomFragment;
import to.valreza.android.ui.chatroom.DmChatRoomViewModel;
import to.valreza.android.ui.chatroom.DmSendGiftActivity;
import to.valreza.android.ui.chatroom.DmSendGiftViewModel;
import to.valreza.android.ui.chatroom.NoticeChatRoomFragment;
import to.valreza.android.ui.chatroom.NoticeChatRoomViewModel;
import to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigActivity;
import to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigHomeFragment;
import to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigOptionalFragment;
import to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel;
import to.valreza.android.ui.quareLin.complete.QuareLinCompleteFragment;
import to.valreza.android.ui.quareLin.complete.QuareLinCompleteViewModel;
import to.valreza.android.ui.quareLin.completeAll.QuareLinCompleteAllFragment;
import to.valreza.android.ui.quareLin.completeAll.QuareLinCompleteAllViewModel;
import to.valreza.android.ui.quareLin.creatorProfileEditor.QuareLinProfileEditorFragment;
import to.valreza.android.ui.quareLin.creatorProfileEditor.QuareLinProfileEditorViewModel;
import to.valreza.android.ui.quareLin.home.QuareLinHomeFragment;
import to.valreza.android.ui.quareLin.home.QuareLinHomeViewModel;
import to.valreza.android.ui.quareLin.membershipPlanGenerator.QuareLinMembershipPlanGeneratorFragment;
import to.valreza.android.ui.quareLin.membershipPlanGenerator.generate.GenerateScreenViewModel;
import to.valreza.android.ui.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorScreenViewModel;
import to.valreza.android.ui.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishScreenViewModel;
import to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions.SelectOptionsViewModel;
import to.valreza.android.ui.quareLin.popularCreatorList.PopularCreatorListScreenViewModel;
import to.valreza.android.ui.quareLin.postEdtior.QuareLinPostEditorFragment;
import to.valreza.android.ui.quareLin.postEdtior.QuareLinPostEditorViewModel;
import to.valreza.android.ui.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorFragment;
import to.valreza.android.ui.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorViewModel;
import to.valreza.android.ui.delegate.action.HandleEventActionDelegate;
import to.valreza.android.ui.delegate.attachment.PrepareAttachmentDelegate;
import to.valreza.android.ui.delegate.attachment.UploadAttachmentDelegate;
import to.valreza.android.ui.delegate.chatRoom.ActiveChatRoomChecker;
import to.valreza.android.ui.delegate.chatRoom.CreateChatRoomStateDelegate;
import to.valreza.android.ui.delegate.chatRoom.CreateChatUiListDelegateImpl;
import to.valreza.android.ui.delegate.chatRoom.InitAutoScrollFlagDelegate;
import to.valreza.android.ui.delegate.chatRoom.InitIntroDmDialogDelegate;
import to.valreza.android.ui.delegate.chatRoom.LogMappingTimeDelegate;
import to.valreza.android.ui.delegate.creatorProfileEditor.CreatorProfileEditorStateDelegate;
import to.valreza.android.ui.delegate.faceFilter.CreateEnabledFilterKeysDelegate;
import to.valreza.android.ui.delegate.faceFilter.CreateFilterPanelStateDelegate;
import to.valreza.android.ui.delegate.feed.activeMediaList.CreateActiveMediaListStateDelegate;
import to.valreza.android.ui.delegate.liveCast.CreateLiveCastViewMainSideEffectDelegate;
import to.valreza.android.ui.delegate.liveCast.CreateLiveCastViewerMainStateDelegate;
import to.valreza.android.ui.delegate.liveCast.chat.BanLiveCastWatcherDelegate;
import to.valreza.android.ui.delegate.liveCast.chat.CreateLiveCastChatListFlowDelegate;
import to.valreza.android.ui.delegate.liveCast.chat.CreateLiveCastChatUiDelegate;
import to.valreza.android.ui.delegate.liveCast.chat.CreateTranslatedMsgDelegate;
import to.valreza.android.ui.delegate.liveCast.chat.GetAutoTranslationStateDelegate;
import to.valreza.android.ui.delegate.liveCast.chat.SendLiveCastMsgDelegate;
import to.valreza.android.ui.delegate.liveCast.chat.ToggleAutoTranslationStateDelegate;
import to.valreza.android.ui.delegate.liveCast.gift.AddGiftListDelegate;
import to.valreza.android.ui.delegate.post.wall.CreateActiveMediaByUidStateDelegate;
import to.valreza.android.ui.delegate.setting.common.CreateNotificationSettingsDelegate;
import to.valreza.android.ui.delegate.setting.notification.ManageNotificationSettingsDelegate;
import to.valreza.android.ui.delegate.setting.notification.UpdateNotificationSettingDelegate;
import to.valreza.android.ui.delegate.story.PrepareStoryMediaDelegate;
import to.valreza.android.ui.delegate.ui.SendCustomToastDelegate;
import to.valreza.android.ui.delegate.user.DmCidResolver;
import to.valreza.android.ui.delegate.user.LocalUserDelegate;
import to.valreza.android.ui.delegate.user.ProfileFetchDelegate;
import to.valreza.android.ui.delegate.user.NeedAdultVerificationDelegate;
import to.valreza.android.ui.delegate.user.DisplayNameDelegate;
import to.valreza.android.ui.delegate.welcomeMessage.WelcomeMessageEditorStateDelegate;
import to.valreza.android.ui.dialog.birthday.ReceivedBirthdayGiftDialogFragment;
import to.valreza.android.ui.dialog.birthday.ReceivedBirthdayGiftDialogViewModel;
import to.valreza.android.ui.dialog.createContent.CreateContentDialogFragment;
import to.valreza.android.ui.dialog.createContent.CreateContentDialogViewModel;
import to.valreza.android.ui.fanRank.FanRankActivity;
import to.valreza.android.ui.fanRank.FanRankMembersInjector;
import to.valreza.android.ui.feed.FeedFragment;
import to.valreza.android.ui.feed.FeedViewModel;
import to.valreza.android.ui.feed.PostActivity;
import to.valreza.android.ui.feed.PostDetailFragment;
import to.valreza.android.ui.feed.PostDetailViewModel;
import to.valreza.android.ui.feed.PostListFragment;
import to.valreza.android.ui.feed.PostListViewModel;
import to.valreza.android.ui.feed.PostViewModel;
import to.valreza.android.ui.home.HomeFragment;
import to.valreza.android.ui.home.HomeViewModel;
import to.valreza.android.ui.live.LiveAgoraActivity;
import to.valreza.android.ui.live.LiveAgoraViewModel;
import to.valreza.android.ui.live.LiveCastActivity;
import to.valreza.android.ui.live.LiveCastActivityMembersInjector;
import to.valreza.android.ui.live.LiveCastViewModel;
import to.valreza.android.ui.live.LiveNoticeEditorDialogFragment;
import to.valreza.android.ui.live.LiveNoticeEditorViewModel;
import to.valreza.android.ui.mapper.payment.PaymentHistoryItemMapper;
import to.valreza.android.ui.mapper.payment.PaymentManagementUiMapper;
import to.valreza.android.ui.mapper.pending.purchase.list.PendingPurchaseConfirmListUiMapper;
import to.valreza.android.ui.membership.management.MembershipManagementActivity;
import to.valreza.android.ui.membership.management.MembershipManagementHomeFragment;
import to.valreza.android.ui.membership.management.MembershipManagementHomeViewModel;
import to.valreza.android.ui.membership.management.popularCreatorList.MembershipPlanManagementPopularCreatorListFragment;
import to.valreza.android.ui.memo.FanMemoFragment;
import to.valreza.android.ui.memo.FanMemoViewModel;
import to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog.WithdrawInputConfirmDialogUiStateReducer;
import to.valreza.android.ui.myPage.MyPageCelebViewModel;
import to.valreza.android.ui.myPage.MyPageFragmentCeleb;
import to.valreza.android.ui.myPage.MyRankListActivity;
import to.valreza.android.ui.myPage.MyRankListViewModel;
import to.valreza.android.ui.myPage.PurchasedMediaListActivity;
import to.valreza.android.ui.myPage.bookmarkManagement.BookmarkManagementHomeFragment;
import to.valreza.android.ui.myPage.bookmarkManagement.BookmarkManagementHomeViewModel;
import to.valreza.android.ui.notification.NotificationHandleActivity;
import to.valreza.android.ui.notification.NotificationHandleActivity_MembersInjector;
import to.valreza.android.ui.pending.purchaseConfirm.PendingPurchaseConfirmFragment;
import to.valreza.android.ui.pending.purchaseConfirm.confirm.ConfirmPurchaseScreenViewModel;
import to.valreza.android.ui.pending.purchaseConfirm.detail.PendingPurchaseConfirmDetailViewModel;
import to.valreza.android.ui.pending.purchaseConfirm.extendPeriod.ExtendPurchaseConfirmPeriodScreenViewModel;
import to.valreza.android.ui.pending.purchaseConfirm.home.PendingPurchaseConfirmItemListScreenViewModel;
import to.valreza.android.ui.pending.purchaseConfirm.stopConfirm.StopPurchaseConfirmScreenViewModel;
import to.valreza.android.ui.pending.withdraw.PendingWithdrawHomeFragment;
import to.valreza.android.ui.pending.withdraw.detail.PendingWithdrawDetailViewModel;
import to.valreza.android.ui.pending.withdraw.edit.PendingWithdrawEditViewModel;
import to.valreza.android.ui.pending.withdraw.home.PendingWithdrawHomeViewModel;
import to.valreza.android.ui.profile.ProfileFanActivity;
import to.valreza.android.ui.profile.ProfileFanHomeFragment;
import to.valreza.android.ui.profile.ProfileFanHomeViewModel;
import to.valreza.android.ui.search.SearchHomeFragment;
import to.valreza.android.ui.search.SearchHomeViewModel;
import to.valreza.android.ui.setting.SettingActivity;
import to.valreza.android.ui.setting.chatSetting.welcomeMessage.SettingWelcomeMessageEditorFragment;
import to.valreza.android.ui.setting.chatSetting.welcomeMessage.SettingWelcomeMessageEditorViewModel;
import to.valreza.android.ui.setting.editProfile.SettingCreatorProfileEditorFragment;
import to.valreza.android.ui.setting.editProfile.SettingCreatorProfileEditorViewModel;
import to.valreza.android.ui.setting.editProfile.SettingProfileFanFragment;
import to.valreza.android.ui.setting.editProfile.SettingProfileFanViewModel;
import to.valreza.android.ui.setting.liveCall.celebSetting.CelebAudioCallSettingFragment;
import to.valreza.android.ui.setting.liveCall.celebSetting.CelebAudioCallSettingViewModel;
import to.valreza.android.ui.setting.liveCall.celebSetting.LiveCallCelebSettingMenuFragment;
import to.valreza.android.ui.setting.liveCall.celebSetting.LiveCallCelebSettingMenuViewModel;
import to.valreza.android.ui.setting.liveCall.fanSetting.LiveCallFanSettingFragment;
import to.valreza.android.ui.setting.liveCall.fanSetting.LiveCallFanSettingViewModel;
import to.valreza.android.ui.setting.notification.NotificationSettingEmailFragment;
import to.valreza.android.ui.setting.notification.NotificationSettingEmailViewModel;
import to.valreza.android.ui.setting.notification.NotificationSettingHomeViewModel;
import to.valreza.android.ui.setting.notification.NotificationSettingPushCelebFragment;
import to.valreza.android.ui.setting.notification.NotificationSettingPushFanFragment;
import to.valreza.android.ui.setting.notification.NotificationSettingPushViewModel;
import to.valreza.android.ui.setting.paidPost.PaidPostConfigFragment;
import to.valreza.android.ui.setting.paidPost.PaidPostConfigViewModel;
import to.valreza.android.ui.setting.videochat.VideoChatNoticeSettingFragment;
import to.valreza.android.ui.setting.videochat.VideoChatNoticeSettingViewModel;
import to.valreza.android.ui.setting.videochat.VideoChatSettingFragment;
import to.valreza.android.ui.setting.videochat.VideoChatSettingViewModel;
import to.valreza.android.ui.story.editor.StoryEditorFragment;
import to.valreza.android.ui.story.editor.StoryEditorHomeScreenViewModel;
import to.valreza.android.ui.story.viewer.StoryViewerFragment;
import to.valreza.android.ui.story.viewer.StoryViewerHomeScreenViewModel;
import to.valreza.android.ui.videoCalling.VideoCallingActivity;
import to.valreza.android.ui.videoCalling.VideoCallingViewModel;
import to.valreza.android.ui.withdraw.WithdrawActivity;
import to.valreza.android.ui.withdraw.WithdrawBalanceFragment;
import to.valreza.android.ui.withdraw.WithdrawBalanceViewModel;
import to.valreza.android.ui.withdraw.WithdrawGoldHistoryFragment;
import to.valreza.android.ui.withdraw.WithdrawGoldHistoryViewModel;
import to.valreza.android.ui.withdraw.WithdrawInputBankKrFragment;
import to.valreza.android.ui.withdraw.WithdrawInputBankKrViewModel;
import to.valreza.android.ui.withdraw.WithdrawViewModel;
import to.valreza.android.ui.withdraw.withdrawInputConfirmDialog.WithdrawConfirmBankKrDialogFragment;
import to.valreza.android.ui.withdraw.withdrawInputConfirmDialog.WithdrawConfirmBankKrDialogViewModel;

import app.attachment.RemoteMediaResourceMapper;
import app.attachment.PrepareAttachmentUploadMapper;

import misato.ChatbotNoticeApiImpl;
import misato.MisaToApiImpl;

import app.profile.mapper.ProfileMapper;

import welcome.message.WelcomeMessageMapper;

@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Returns a fresh Builder on every call; builders share no state, so two builders configured
   * separately lead to two unrelated object graphs once built.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects modules before the singleton component exists. Only the context module is actually
   * stored; the other module setters are accepted for API compatibility and leave the builder
   * unchanged.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called, and build() refuses to proceed
     * while it is null. After build() the same module object is handed to SingletonCImpl, which
     * reads it whenever a context is needed through provideApplication or provideContext.
     */
    public dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    public Builder() {
    }

    /**
     * The single required input of the whole graph: every view model, mapper and repository that
     * takes a context ultimately gets it from the module stored here, so skipping this call makes
     * build() fail before any component exists.
     */
    public Builder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Each call constructs a new SingletonCImpl, so calling build() twice gives two independent
     * graphs whose bind providers, application scope and toast delegate are not shared.
     */
    public AppComponents.SingletonC build() {
      // Dagger's checkBuilderRequirement throws IllegalStateException naming dagger.hilt.android.internal.modules.ApplicationContextModule when the
      // module was never set, so a missing setup call fails here at build time rather than later
      // inside some view model constructor.
      Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder coroutinesModule(CoroutineModule coroutinesModule) {
      // The module is never stored because its bindings are reached only through static factory
      // classes such as IoDispatcherFactory and
      // DefaultDispatcherFactory, which need no module instance.
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder delegateModule(DelegateModule delegateModule) {
      // As with the coroutine module, DelegateModule bindings are reached through static
      // DelegateModule_Provide...Factory calls inside SingletonCImpl.SwitchingProvider cases 11 to
      // 13, so a passed instance has nothing to feed.
      Preconditions.checkNotNull(delegateModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentGetContextFixModule(dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      Preconditions.checkNotNull(useCaseModule);
      return this;
    }
  }

  /**
   * Builds the component for a view that lives inside a fragment; it is handed out by
   * FragmentCImpl.viewWithFragmentComponentBuilder() already carrying the singleton, retained, activity and fragment components,
   * and only the View itself must be supplied.
   */
  public static final class ViewWithFragmentCBuilder implements AppComponents.ViewWithFragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    /**
     * Null until a(View) is called; build() checks it, so a builder used without a view fails
     * instead of producing a component.
     */
    public View view;

    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppComponents.ViewWithFragmentC build() {
      // checkBuilderRequirement throws IllegalStateException naming View if a(View) was skipped;
      // each successful build returns a new ViewWithFragmentCImpl bound to the same four
      // ancestors.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl,
          fragmentCImpl, view);
    }
  }

  /**
   * Builds the component for a view attached directly to an activity; ActivityCImpl.viewComponentBuilder() creates it
   * with three ancestors, so unlike ViewWithFragmentCBuilder it carries no fragment component.
   */
  public static final class ViewCBuilder implements AppComponents.ViewC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    public ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppComponents.ViewC build() {
      // Fails with IllegalStateException naming View when a(View) was not called first; otherwise
      // each call yields a separate ViewCImpl.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Built by ActivityRetainedCImpl.activityComponentBuilder(), so every activity component created through it shares that
   * retained component and, through it, the single SingletonCImpl.
   */
  public static final class ActivityCBuilder implements AppComponents.ActivityC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppComponents.ActivityC build() {
      // The Activity must be set through a(Activity) before this point, or checkBuilderRequirement
      // throws IllegalStateException naming Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Built by ActivityCImpl.getHiltInternalFactoryFactory() and ActivityCImpl.getViewModelComponentBuilder(); it needs two inputs, a SavedStateHandle and
   * an dagger.hilt.android.ViewModelLifecycle value, and hands both to the ViewModelCImpl it creates.
   */
  public static final class ViewModelCBuilder implements AppComponents.ViewModelC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until a(SavedStateHandle) is called; after build() this handle becomes
     * ViewModelCImpl.savedStateHandle, which many SwitchingProvider cases pass straight into view
     * model constructors.
     */
    public SavedStateHandle savedStateHandle;

    /**
     * Null until b(dagger.hilt.android.ViewModelLifecycle) is called; build() requires it to be present alongside the handle.
     */
    public dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AppComponents.ViewModelC build() {
      // Both checks must pass, in this order: with only the handle set, the first check passes and
      // the second throws IllegalStateException naming dagger.hilt.android.ViewModelLifecycle; with neither set, the
      // SavedStateHandle check throws first. The order in which a(...) and b(...) were called does
      // not matter.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
      // Each build creates a new ViewModelCImpl, so one view model's SwitchingProviders and its
      // per-call delegates are never shared with another's.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Component for activity-level views; it keeps references to its ancestors but declares no
   * bindings or inject methods of its own in this class.
   */
  public static final class ViewCImpl extends AppComponents.ViewC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final ViewCImpl viewCImpl = this;

    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Handed out by ActivityCImpl.fragmentComponentBuilder(); it captures the activity component so fragments can reach
   * activity-level methods such as ActivityCImpl.getHiltInternalFactoryFactory() through FragmentCImpl.getHiltInternalFactoryFactory().
   */
  public static final class FragmentCBuilder implements AppComponents.FragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AppComponents.FragmentC build() {
      // checkBuilderRequirement throws IllegalStateException naming Fragment unless a(Fragment)
      // ran first; each build makes a fresh FragmentCImpl per fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Component for views hosted inside fragments; it holds all four ancestors and adds no bindings
   * of its own.
   */
  public static final class ViewWithFragmentCImpl extends AppComponents.ViewWithFragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Per-fragment component: it field-injects the few fragments that declare members and forwards
   * view-model requests to its activity component.
   */
  public static final class FragmentCImpl extends AppComponents.FragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * A field initializer runs before the constructor body, so this self-reference is already set
     * when viewWithFragmentComponentBuilder() passes it to a ViewWithFragmentCBuilder.
     */
    public final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Delegates straight to activityCImpl.getHiltInternalFactoryFactory(), so fragments use the same key set and the same kind
     * of ViewModelCBuilder as their host activity, with no fragment-specific bindings added.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * A new builder on each call, carrying this fragment component so views created under the
     * fragment see it as their ancestor.
     */
    @Override
    public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * userActionRepository() builds a new MisaToApiImpl on each call, while the toast
     * delegate comes from sendCustomToastDelegateProvider, the wrapped provider set in
     * SingletonCImpl.initialize. The returned instance is ignored by the override that calls this
     * method.
     */
    @com.google.errorprone.annotations.CanIgnoreReturnValue
    public final DmChatRoomAlbumItemFragment injectDmChatRoomAlbumItemFragment2(DmChatRoomAlbumItemFragment instance) {
      DmChatRoomAlbumItemFragmentMembersInjector.injectMisaToEnabledRepo(instance, singletonCImpl.userActionRepository());
      DmChatRoomAlbumItemFragmentMembersInjector.injectSendCustomToastDelegate(instance, singletonCImpl.sendCustomToastDelegateProvider.get());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    public final ChatListFragment injectChatListFragment2(ChatListFragment instance) {
      // Each injection gets its own LocalUserDelegate built with no arguments; nothing ties it
      // to the delegates other fragments receive.
      ChatListFragmentMembersInjector.injectLocalUserDelegate(instance, new LocalUserDelegate());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    public final ChatRoomNavigationAnimFragment injectChatRoomNavigationAnimFragment2(
        ChatRoomNavigationAnimFragment instance) {
      // The profile delegate and the cid resolver are built independently for each fragment.
      ChatRoomNavigationAnimFragmentInjector.injectProfileDelegate(instance, new ProfileFetchDelegate());
      ChatRoomNavigationAnimFragmentInjector.injectOtherUidFromCidDelegate(instance, new DmCidResolver(new LocalUserDelegate()));
      return instance;
    }

    /**
     * This and the other empty inject overrides below receive no field injection from this
     * component; only ChatRoomNavigationAnimFragment, ChatListFragment and
     * DmChatRoomAlbumItemFragment have bodies that forward to a private-style ...2 method.
     */
    @Override
    public void injectCelebAudioCallSettingFragment(CelebAudioCallSettingFragment celebAudioCallSettingFragment) {
    }

    @Override
    public void injectFragment(CreateContentDialogFragment createContentDialogFragment) {
    }

    @Override
    public void injectFragment(QuareLinHomeFragment quareLinHomeFragment) {
    }

    @Override
    public void injectQuareLinCompleteFragment(QuareLinCompleteFragment quareLinCompleteFragment) {
    }

    @Override
    public void inject(FeedFragment feedFragment) {
    }

    @Override
    public void injectPopularCreatorListFragment(
        MembershipPlanManagementPopularCreatorListFragment membershipPlanManagementPopularCreatorListFragment) {
    }

    @Override
    public void inject(PaidPostConfigFragment paidPostConfigFragment) {
    }

    @Override
    public void inject(NotificationSettingPushFanFragment notificationSettingPushFanFragment) {
    }

    @Override
    public void injectChatRoomNavigationAnimFragment(ChatRoomNavigationAnimFragment chatRoomNavigationAnimFragment) {
      // Forwards to the ...2 variant, which sets both delegates and returns the instance; the
      // return value is dropped here.
      injectChatRoomNavigationAnimFragment2(chatRoomNavigationAnimFragment);
    }

    @Override
    public void injectFragment(
        QuareLinMembershipPlanGeneratorFragment quareLinMembershipPlanGeneratorFragment) {
    }

    @Override
    public void injectFragment(StoryEditorFragment storyEditorFragment) {
    }

    @Override
    public void inject(PaymentManagementHomeFragment paymentManagementHomeFragment) {
    }

    @Override
    public void injectMembershipManagementHomeFragment(MembershipManagementHomeFragment membershipManagementHomeFragment) {
    }

    @Override
    public void injectCreatorProfileEditorFragment(SettingCreatorProfileEditorFragment settingCreatorProfileEditorFragment) {
    }

    @Override
    public void inject(PostListFragment postListFragment) {
    }

    @Override
    public void injectFragment(DmChatRoomFragment dmChatRoomFragment) {
    }

    @Override
    public void inject(VideoChatSettingFragment videoChatSettingFragment) {
    }

    @Override
    public void inject(NotificationSettingEmailFragment notificationSettingEmailFragment) {
    }

    @Override
    public void inject(VideoChatNoticeSettingFragment videoChatNoticeSettingFragment) {
    }

    @Override
    public void injectSendMediaConfigHomeFragment(SendMediaConfigHomeFragment sendMediaConfigHomeFragment) {
    }

    @Override
    public void injectFragment(PendingWithdrawHomeFragment pendingWithdrawHomeFragment) {
    }

    @Override
    public void inject(NotificationSettingPushCelebFragment notificationSettingPushCelebFragment) {
    }

    @Override
    public void injectFragment(QuareLinPostEditorFragment quareLinPostEditorFragment) {
    }

    @Override
    public void injectSettingWelcomeMessageEditorFragment(SettingWelcomeMessageEditorFragment settingWelcomeMessageEditorFragment) {
    }

    @Override
    public void inject(ChatGroupListFragment chatGroupListFragment) {
    }

    @Override
    public void inject(HomeFragment homeFragment) {
    }

    @Override
    public void inject(MyPageFragmentCeleb myPageFragmentCeleb) {
    }

    @Override
    public void injectFragment(StoryViewerFragment storyViewerFragment) {
    }

    @Override
    public void injectProfileFanFragment(SettingProfileFanFragment settingProfileFanFragment) {
    }

    @Override
    public void inject(ProfileFanHomeFragment profileFanHomeFragment) {
    }

    @Override
    public void injectFragment(QuareLinProfileEditorFragment quareLinProfileEditorFragment) {
    }

    @Override
    public void injectWithdrawGoldHistoryFragment(WithdrawGoldHistoryFragment withdrawGoldHistoryFragment) {
    }

    @Override
    public void injectSearchHomeFragment(SearchHomeFragment searchHomeFragment) {
    }

    @Override
    public void injectSendMediaConfigOptionalFragment(SendMediaConfigOptionalFragment sendMediaConfigOptionalFragment) {
    }

    @Override
    public void inject(ChatListFragment chatListFragment) {
      // Forwards to injectChatListFragment2, which sets a fresh LocalUserDelegate on the
      // fragment.
      injectChatListFragment2(chatListFragment);
    }

    @Override
    public void injectFragment(WithdrawConfirmBankKrDialogFragment withdrawConfirmBankKrDialogFragment) {
    }

    @Override
    public void injectWithdrawInputBankKrFragment(WithdrawInputBankKrFragment withdrawInputBankKrFragment) {
    }

    @Override
    public void inject(PendingPurchaseConfirmFragment pendingPurchaseConfirmFragment) {
    }

    @Override
    public void injectFragment(QuareLinCompleteAllFragment quareLinCompleteAllFragment) {
    }

    @Override
    public void injectDmChatRoomAlbumItemFragment(DmChatRoomAlbumItemFragment dmChatRoomAlbumItemFragment) {
      // Forwards to injectDmChatRoomAlbumItemFragment2, which sets the user-action repository and
      // toast delegate.
      injectDmChatRoomAlbumItemFragment2(dmChatRoomAlbumItemFragment);
    }

    @Override
    public void injectFragment(
        QuareLinWelcomeMessageEditorFragment quareLinWelcomeMessageEditorFragment) {
    }

    @Override
    public void inject(FanMemoFragment fanMemoFragment) {
    }

    @Override
    public void inject(PostDetailFragment postDetailFragment) {
    }

    @Override
    public void injectFragment(LiveNoticeEditorDialogFragment liveNoticeEditorDialogFragment) {
    }

    @Override
    public void inject(BookmarkManagementHomeFragment bookmarkManagementHomeFragment) {
    }

    @Override
    public void injectNoticeChatRoomFragment(NoticeChatRoomFragment noticeChatRoomFragment) {
    }

    @Override
    public void injectWithdrawBalanceFragment(WithdrawBalanceFragment withdrawBalanceFragment) {
    }

    @Override
    public void injectFragment(
        ReceivedBirthdayGiftDialogFragment receivedBirthdayGiftDialogFragment) {
    }

    @Override
    public void inject(LiveCallFanSettingFragment liveCallFanSettingFragment) {
    }

    @Override
    public void injectLiveCallCelebSettingMenuFragment(LiveCallCelebSettingMenuFragment liveCallCelebSettingMenuFragment) {
    }
  }

  /**
   * Per-activity component: it field-injects four activities, exposes builders for fragments,
   * views and view models, and owns the key set that must line up with ViewModelCImpl's map.
   */
  public static final class ActivityCImpl extends AppComponents.ActivityC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void inject(NotificationHandleActivity notificationHandleActivity) {
      // Forwards to injectNotificationHandleActivity2, which sets the application-wide coroutine
      // scope.
      injectNotificationHandleActivity2(notificationHandleActivity);
    }

    /**
     * Like the empty fragment overrides, this and the other empty activity overrides do no field
     * injection; only NotificationHandleActivity, LiveCastActivity, DmChatRoomAlbumActivity and
     * FanRankActivity forward to a ...2 method with a body.
     */
    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
    }

    @Override
    public void inject(MyRankListActivity myRankListActivity) {
    }

    @Override
    public void injectDmSendGiftActivity(DmSendGiftActivity dmSendGiftActivity) {
    }

    @Override
    public void inject(ProfileFanActivity profileFanActivity) {
    }

    @Override
    public void injectSendMediaConfigActivity(SendMediaConfigActivity sendMediaConfigActivity) {
    }

    @Override
    public void injectVideoCallingActivity(VideoCallingActivity videoCallingActivity) {
    }

    @Override
    public void inject(LiveAgoraActivity liveAgoraActivity) {
    }

    @Override
    public void inject(AdultCertificationActivity adultCertificationActivity) {
    }

    @Override
    public void inject(PurchasedMediaListActivity purchasedMediaListActivity) {
    }

    @Override
    public void injectActivity(LiveCastActivity liveCastActivity) {
      injectLiveCastActivity2(liveCastActivity);
    }

    @Override
    public void injectActivity(DmChatRoomAlbumActivity dmChatRoomAlbumActivity) {
      injectDmChatRoomAlbumActivity2(dmChatRoomAlbumActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void inject(AlarmListActivity alarmListActivity) {
    }

    @Override
    public void inject(PostActivity postActivity) {
    }

    @Override
    public void injectActivity(ChatRoomActivity chatRoomActivity) {
    }

    @Override
    public void injectMembershipManagementActivity(MembershipManagementActivity membershipManagementActivity) {
    }

    @Override
    public void injectWithdrawActivity(WithdrawActivity withdrawActivity) {
    }

    @Override
    public void inject(PaymentManagementActivity paymentManagementActivity) {
    }

    @Override
    public void injectActivity(FanRankActivity fanRankActivity) {
      injectFanRankActivity2(fanRankActivity);
    }

    @Override
    public void injectDmChatRoomAlbumSliderActivity(DmChatRoomAlbumSliderActivity dmChatRoomAlbumSliderActivity) {
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the 68-key set from getViewModelKeys() with a new ViewModelCBuilder tied to this activity's
      // retained component and passes both to DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance. If a
      // key in getViewModelKeys() had no entry in ViewModelCImpl.getHiltViewModelMap(), the two would disagree about which view
      // models exist.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Another fresh ViewModelCBuilder, separate from the one built inside getHiltInternalFactoryFactory(); callers each get
      // their own builder.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call gives a new FragmentCBuilder bound to this activity, so every fragment in the
      // activity is created against the same activity component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
      // Each call gives a new ViewCBuilder for views attached directly to this activity.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    public final NotificationHandleActivity injectNotificationHandleActivity2(
        NotificationHandleActivity instance) {
      // applicationScopeProvider is SingletonCImpl's wrapped provider for SwitchingProvider id 3,
      // which builds the scope from the default dispatcher.
      NotificationHandleActivity_MembersInjector.injectAppScope(instance, singletonCImpl.applicationScopeProvider.get());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    public final DmChatRoomAlbumActivity injectDmChatRoomAlbumActivity2(DmChatRoomAlbumActivity instance) {
      // chatRoomDataRepositoryImpl() builds a new repository on this call, and the fetch delegate
      // comes from this activity component's own fetchUpdatedMessagesDelegate().
      DmChatRoomAlbumActivityMembersInjector.injectChatRoomDataRepository(instance, singletonCImpl.chatRoomDataRepositoryImpl());
      DmChatRoomAlbumActivityMembersInjector.injectFetchUpdatedMessagesDelegate(instance, fetchUpdatedMessagesDelegate());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    public final LiveCastActivity injectLiveCastActivity2(LiveCastActivity instance) {
      // A fresh LocalUserDelegate with no dependencies.
      LiveCastActivityMembersInjector.injectGetLocalUserDelegate(instance, new LocalUserDelegate());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    public final FanRankActivity injectFanRankActivity2(FanRankActivity instance) {
      // Gets a new MisaToApiImpl and a new LocalUserDelegate; neither is shared with the
      // fragment-level injections above.
      FanRankMembersInjector.injectMisaToEnabledRepo(instance, singletonCImpl.userActionRepository());
      FanRankMembersInjector.injectLocalUserDelegate(instance, new LocalUserDelegate());
      return instance;
    }

    public final FetchUpdatedMessagesDelegate fetchUpdatedMessagesDelegate() {
      // Built the same way as ViewModelCImpl.fetchUpdatedMessagesDelegate(): the chat room
      // repository from bindChatRoomRepositoryProvider plus a new KeyValueRepositoryImpl. Changing
      // one construction without the other would make the activity and its view models disagree.
      return new FetchUpdatedMessagesDelegate(singletonCImpl.bindChatRoomRepositoryProvider.get(), singletonCImpl.keyValueRepositoryImpl());
    }

    // Keys of all Hilt view models, in the same order as ViewModelCImpl's map.
    @Override
    public Set<String> getViewModelKeys() {
      // Guava's ImmutableSet.of overload takes six elements followed by a varargs array, so 6
      // leading keys plus 62 in the array give 68, matching builderWithExpectedSize(68) in
      // ViewModelCImpl.getHiltViewModelMap(). ImmutableSet keeps one copy of any duplicate, so a repeated key would
      // silently shrink the set.
      return ImmutableSet.of(
          to.valreza.android.ui.adultCertification.AdultCertificationKeySetFactory.provideKeySet(),
          to.valreza.android.ui.alarm.AlarmListKeySetFactory.provideKeySet(),
          to.valreza.android.ui.myPage.bookmarkManagement.BookmarkManagementHomeViewModelKeySet.provideKeySet(),
          to.valreza.android.ui.setting.liveCall.celebSetting.CelebAudioCallSettingViewModelKeySetProvider.provideKeySet(),
          to.valreza.android.ui.chat.groupChatRoomList.ChatGroupListKeySetFactory.provideKeySet(),
          to.valreza.android.ui.chat.chatRoomListScreen.ChatRoomListScreenKeySetFactory.provideKeySet(),
          new String[]{
              to.valreza.android.ui.pending.purchaseConfirm.confirm.ConfirmPurchaseScreenViewModelKeySet.provideKeySet(),
              to.valreza.android.ui.dialog.createContent.CreateContentViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.quareLin.completeAll.QuareLinCompleteAllViewModelKeySetProvider.provideKey(),
              to.valreza.android.ui.quareLin.complete.QuareLinCompleteViewModelKeySet_Factory.provideKeySet(),
              to.valreza.android.ui.quareLin.home.QuareLinHomeViewModelKeySetFactory.provideKeySet(),
              to.valreza.android.ui.quareLin.postEdtior.QuareLinPostEditorKeySetFactory.provideKeySet(),
              to.valreza.android.ui.quareLin.creatorProfileEditor.QuareLinProfileEditorViewModelKeySetProvider.provideKey(),
              to.valreza.android.ui.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorKeySetFactory.provideKeySet(),
              to.valreza.android.ui.chatroom.DmChatRoomAlbumSliderViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.chatroom.DmChatRoomViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.chatroom.DmSendGiftViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.pending.purchaseConfirm.extendPeriod.ExtendPeriodKeySetProvider.keySet(),
              to.valreza.android.ui.memo.FanMemoViewModelKeysProvider.provideKeys(),
              to.valreza.android.ui.feed.FeedViewModelKeysFactory.provideKeySet(),
              to.valreza.android.ui.quareLin.membershipPlanGenerator.generate.GenerateScreenViewModelKeySetFactory.provideKeySet(),
              to.valreza.android.ui.home.HomeViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.live.LiveAgoraViewModelKeySetProvider.keySet(),
              to.valreza.android.ui.setting.liveCall.celebSetting.LiveCallCelebSettingMenuViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.setting.liveCall.fanSetting.LiveCallFanSettingViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.live.LiveCastViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.live.LiveNoticeEditorViewModelKeySetProvider.keySet(),
              MainViewModelKeySetProvider.keySet(),
              to.valreza.android.ui.membership.management.ViewModelKeySetFactory.provideKeySet(),
              to.valreza.android.ui.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorViewModelKeySet.getKeySet(),
              to.valreza.android.ui.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishViewModelKeySet.getKeySet(),
              to.valreza.android.ui.myPage.MyPageCelebViewModelKeysProvider.provideKeys(),
              to.valreza.android.ui.myPage.MyRankListViewModelKeysProvider.provideKeys(),
              to.valreza.android.ui.chatroom.NoticeChatRoomViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.setting.notification.NotificationSettingEmailViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.setting.notification.NotificationSettingHomeViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.setting.notification.NotificationSettingPushViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.setting.paidPost.PaidPostViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.billing.PaymentManagementHomeKeySetProvider.provideKeySet(),
              to.valreza.android.ui.billing.PaymentManagementKeySetProvider.provideKeySet(),
              to.valreza.android.ui.pending.purchaseConfirm.detail.PendingPurchaseConfirmDetailKeySetProvider.keySet(),
              to.valreza.android.ui.pending.purchaseConfirm.home.PendingPurchaseConfirmItemListKeySetProvider.keySet(),
              to.valreza.android.ui.pending.withdraw.detail.PendingWithdrawDetailKeySetProvider.keySet(),
              to.valreza.android.ui.pending.withdraw.edit.PendingWithdrawEditKeySetProvider.keySet(),
              to.valreza.android.ui.pending.withdraw.home.PendingWithdrawHomeViewModelKeySet.provideKeySet(),
              to.valreza.android.ui.quareLin.popularCreatorList.PopularCreatorListKeySetFactory.provideKeySet(),
              to.valreza.android.ui.feed.PostDetailViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.feed.PostListViewModelKeysFactory.provideKeySet(),
              to.valreza.android.ui.feed.PostViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.profile.ProfileFanHomeViewModelKeySet.provideKeySet(),
              to.valreza.android.ui.dialog.birthday.ReceivedBirthdayGiftDialogViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.search.SearchHomeViewModelKeySet_Factory.provideKeySet(),
              to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions.SelectOptionsViewModelKeySet.getKeySet(),
              to.valreza.android.ui.chatroom.sendMedia.SendMediaViewModelKeySet_Factory.provideKeySet(),
              to.valreza.android.ui.setting.editProfile.CreatorProfileEditorViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.setting.editProfile.ProfileFanViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.setting.chatSetting.welcomeMessage.SettingWelcomeMessageEditorViewModelKeySet_Factory.provideKeySet(),
              to.valreza.android.ui.pending.purchaseConfirm.stopConfirm.StopPurchaseConfirmKeySetProvider.keySet(),
              to.valreza.android.ui.story.editor.StoryEditorKeySetProvider.provideKeySet(),
              to.valreza.android.ui.story.viewer.StoryViewerKeySetProvider.provideKeySet(),
              to.valreza.android.ui.videoCalling.VideoCallingViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.setting.videochat.VideoChatNoticeSettingViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.setting.videochat.VideoChatSettingViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.withdraw.WithdrawBalanceViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.withdraw.withdrawInputConfirmDialog.WithdrawConfirmBankKrDialogViewModel_HiltKeySetFactory.provideKeySet(),
              to.valreza.android.ui.withdraw.WithdrawGoldHistoryViewModel_HiltKeySetFactory.provideKeySet(),
              to.valreza.android.ui.withdraw.WithdrawInputBankKrViewModelKeySetProvider.provideKeySet(),
              to.valreza.android.ui.withdraw.WithdrawViewModelKeySetProvider.provideKeySet()});
    }
  }

  /**
   * One instance per view model creation request: it owns 68 provider fields, one per view model
   * class, plus helper methods that construct delegates, mappers and providers new on each call.
   */
  public static final class ViewModelCImpl extends AppComponents.ViewModelC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set by the field initializer before the constructor body, so initialize() can already hand
     * this reference to every SwitchingProvider.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * Assigned before initialize() runs; SwitchingProvider cases read it as
     * viewModelCImpl.savedStateHandle, so every view model created through this component shares
     * the one handle from the builder.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * These fields are declared in no particular order; what ties each field to its view model is
     * the SwitchingProvider id assigned in initialize(), not its position here.
     */
    public javax.inject.Provider<LiveAgoraViewModel> liveAgoraViewModelProvider;

    public javax.inject.Provider<LiveCallCelebSettingMenuViewModel> liveCallCelebSettingMenuViewModelProvider;

    public javax.inject.Provider<LiveCallFanSettingViewModel> liveCallFanSettingViewModelProvider;

    public javax.inject.Provider<LiveCastViewModel> liveCastViewModelProvider;

    public javax.inject.Provider<LiveNoticeEditorViewModel> liveNoticeEditorViewModelProvider;

    public javax.inject.Provider<MainViewModel> mainViewModelProvider;

    public javax.inject.Provider<MembershipManagementHomeViewModel> membershipManagementHomeViewModelProvider;

    public javax.inject.Provider<MembershipPlanEditorScreenViewModel> membershipPlanEditorScreenViewModelProvider;

    public javax.inject.Provider<MembershipPlanPublishScreenViewModel> membershipPlanPublishScreenViewModelProvider;

    public javax.inject.Provider<MyPageCelebViewModel> myPageCelebViewModelProvider;

    public javax.inject.Provider<MyRankListViewModel> myRankListViewModelProvider;

    public javax.inject.Provider<NoticeChatRoomViewModel> noticeChatRoomViewModelProvider;

    public javax.inject.Provider<NotificationSettingEmailViewModel> notificationSettingEmailViewModelProvider;

    public javax.inject.Provider<NotificationSettingHomeViewModel> notificationSettingHomeViewModelProvider;

    public javax.inject.Provider<NotificationSettingPushViewModel> notificationSettingPushViewModelProvider;

    public javax.inject.Provider<PaidPostConfigViewModel> paidPostConfigViewModelProvider;

    public javax.inject.Provider<PaymentManagementHomeViewModel> paymentManagementHomeViewModelProvider;

    public javax.inject.Provider<PaymentManagementViewModel> paymentManagementViewModelProvider;

    public javax.inject.Provider<PendingPurchaseConfirmDetailViewModel> pendingPurchaseConfirmDetailViewModelProvider;

    public javax.inject.Provider<PendingPurchaseConfirmItemListScreenViewModel> pendingPurchaseConfirmItemListScreenViewModelProvider;

    public javax.inject.Provider<PendingWithdrawDetailViewModel> pendingWithdrawDetailViewModelProvider;

    public javax.inject.Provider<PendingWithdrawEditViewModel> pendingWithdrawEditViewModelProvider;

    public javax.inject.Provider<PendingWithdrawHomeViewModel> pendingWithdrawHomeViewModelProvider;

    public javax.inject.Provider<PopularCreatorListScreenViewModel> popularCreatorListScreenViewModelProvider;

    public javax.inject.Provider<PostDetailViewModel> postDetailViewModelProvider;

    public javax.inject.Provider<PostListViewModel> postListViewModelProvider;

    public javax.inject.Provider<PostViewModel> postViewModelProvider;

    public javax.inject.Provider<ProfileFanHomeViewModel> profileFanHomeViewModelProvider;

    public javax.inject.Provider<ReceivedBirthdayGiftDialogViewModel> receivedBirthdayGiftDialogViewModelProvider;

    public javax.inject.Provider<SearchHomeViewModel> searchHomeViewModelProvider;

    public javax.inject.Provider<AdultCertificationViewModel> adultCertificationViewModelProvider;

    public javax.inject.Provider<SelectOptionsViewModel> selectOptionsViewModelProvider;

    public javax.inject.Provider<AlarmListViewModel> alarmListViewModelProvider;

    public javax.inject.Provider<SendMediaConfigViewModel> sendMediaConfigViewModelProvider;

    public javax.inject.Provider<BookmarkManagementHomeViewModel> bookmarkManagementHomeViewModelProvider;

    public javax.inject.Provider<SettingCreatorProfileEditorViewModel> settingCreatorProfileEditorViewModelProvider;

    public javax.inject.Provider<CelebAudioCallSettingViewModel> celebAudioCallSettingViewModelProvider;

    public javax.inject.Provider<SettingProfileFanViewModel> settingProfileFanViewModelProvider;

    public javax.inject.Provider<ChatGroupListViewModel> chatGroupListViewModelProvider;

    public javax.inject.Provider<SettingWelcomeMessageEditorViewModel> settingWelcomeMessageEditorViewModelProvider;

    public javax.inject.Provider<ChatRoomListScreenViewModel> chatRoomListScreenViewModelProvider;

    public javax.inject.Provider<StopPurchaseConfirmScreenViewModel> stopPurchaseConfirmScreenViewModelProvider;

    public javax.inject.Provider<ConfirmPurchaseScreenViewModel> confirmPurchaseScreenViewModelProvider;

    public javax.inject.Provider<StoryEditorHomeScreenViewModel> storyEditorHomeScreenViewModelProvider;

    public javax.inject.Provider<CreateContentDialogViewModel> createContentDialogViewModelProvider;

    public javax.inject.Provider<StoryViewerHomeScreenViewModel> storyViewerHomeScreenViewModelProvider;

    public javax.inject.Provider<QuareLinCompleteAllViewModel> quareLinCompleteAllViewModelProvider;

    public javax.inject.Provider<VideoCallingViewModel> videoCallingViewModelProvider;

    public javax.inject.Provider<QuareLinCompleteViewModel> quareLinCompleteViewModelProvider;

    public javax.inject.Provider<VideoChatNoticeSettingViewModel> videoChatNoticeSettingViewModelProvider;

    public javax.inject.Provider<QuareLinHomeViewModel> quareLinHomeViewModelProvider;

    public javax.inject.Provider<VideoChatSettingViewModel> videoChatSettingViewModelProvider;

    public javax.inject.Provider<QuareLinPostEditorViewModel> quareLinPostEditorViewModelProvider;

    public javax.inject.Provider<WithdrawBalanceViewModel> withdrawBalanceViewModelProvider;

    public javax.inject.Provider<QuareLinProfileEditorViewModel> quareLinProfileEditorViewModelProvider;

    public javax.inject.Provider<WithdrawConfirmBankKrDialogViewModel> withdrawConfirmBankKrDialogViewModelProvider;

    public javax.inject.Provider<QuareLinWelcomeMessageEditorViewModel> quareLinWelcomeMessageEditorViewModelProvider;

    public javax.inject.Provider<WithdrawGoldHistoryViewModel> withdrawGoldHistoryViewModelProvider;

    public javax.inject.Provider<DmChatRoomAlbumSliderViewModel> dmChatRoomAlbumSliderViewModelProvider;

    public javax.inject.Provider<WithdrawInputBankKrViewModel> withdrawInputBankKrViewModelProvider;

    public javax.inject.Provider<DmChatRoomViewModel> dmChatRoomViewModelProvider;

    public javax.inject.Provider<WithdrawViewModel> withdrawViewModelProvider;

    public javax.inject.Provider<DmSendGiftViewModel> dmSendGiftViewModelProvider;

    public javax.inject.Provider<ExtendPurchaseConfirmPeriodScreenViewModel> extendPurchaseConfirmPeriodScreenViewModelProvider;

    public javax.inject.Provider<FanMemoViewModel> fanMemoViewModelProvider;

    public javax.inject.Provider<FeedViewModel> feedViewModelProvider;

    public javax.inject.Provider<GenerateScreenViewModel> generateScreenViewModelProvider;

    public javax.inject.Provider<HomeViewModel> homeViewModelProvider;

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Runs after the handle is stored; initialize() only constructs providers, so no view model
      // is built during construction and the handle is in place before any get() can read it.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    public final AddGiftListDelegate addGiftListDelegate() {
      // liveCastMessageDelegate() builds a new CommonErrorMessageDelegate on each call, so the
      // gift-list delegate wraps its own message delegate rather than one shared with the send or
      // ban delegates.
      return new AddGiftListDelegate(liveCastMessageDelegate());
    }

    public final BanLiveCastWatcherDelegate banLiveCastWatcherDelegate() {
      // Gets its own StringResolver and its own CommonErrorMessageDelegate; cases 22 and 25 both
      // call this, each getting a separate instance.
      return new BanLiveCastWatcherDelegate(singletonCImpl.resourceProvider(), liveCastMessageDelegate());
    }

    public final CreateActiveMediaByUidStateDelegate createActiveMediaByUidStateDelegate() {
      // Reads live streams through the wrapped bindActiveLiveStreamListRepositoryProvider but
      // builds a new UserStoryRepositoryImpl for stories, unlike
      // createActiveMediaListStateDelegate(), which uses bindAliveUserStoriesRepositoryProvider.
      // Used by PostListViewModel in case 47.
      return new CreateActiveMediaByUidStateDelegate(DefaultDispatcherFactory.provideDefaultDispatcher(),
          IoDispatcherFactory.provideIoDispatcher(),
          singletonCImpl.bindActiveLiveStreamListRepositoryProvider.get(), singletonCImpl.userStoryRepositoryImpl(),
          new ProfileImageInfoMapper());
    }

    public final CreateActiveMediaListStateDelegate createActiveMediaListStateDelegate() {
      // Feeds FeedViewModel in case 19; both repository arguments come from wrapped provider
      // fields, while the mapper and key-value repository are built new.
      return new CreateActiveMediaListStateDelegate(DefaultDispatcherFactory.provideDefaultDispatcher(),
          IoDispatcherFactory.provideIoDispatcher(),
          singletonCImpl.bindActiveLiveStreamListRepositoryProvider.get(),
          singletonCImpl.bindAliveUserStoriesRepositoryProvider.get(), new ProfileImageInfoMapper(),
          singletonCImpl.keyValueRepositoryImpl());
    }

    public final CreateChatRoomStateDelegate createChatRoomStateDelegate() {
      // Builds a chain: initIntroDmDialogDelegate() creates needAdultVerificationDelegate() and a
      // key-value repository, all new per call. Both DmChatRoomViewModel (case 15) and
      // NoticeChatRoomViewModel (case 33) call this, so each room view model gets its own state
      // delegate tree.
      return new CreateChatRoomStateDelegate(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
          DefaultDispatcherFactory.provideDefaultDispatcher(),
          IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.resourceProvider(),
          singletonCImpl.keyValueRepositoryImpl(), singletonCImpl.userActionRepository(),
          singletonCImpl.sendCustomToastDelegateProvider.get(), new LocalUserDelegate(), initIntroDmDialogDelegate(),
          singletonCImpl.dmChatRoomRepositoryImpl());
    }

    public final DefaultUiMessageEventStateProvider appEventDelegate() {
      // Each caller gets a new DefaultUiMessageEventStateProvider, but every one is built from
      // bindUiMessageChannelProvider, the same provider field in SingletonCImpl. Twelve view
      // model cases pass this delegate, among them 6, 16, 17, 27, 38 and 59.
      return new DefaultUiMessageEventStateProvider(singletonCImpl.bindUiMessageChannelProvider.get());
    }

    public final CreateEnabledFilterKeysDelegate createEnabledFilterKeysDelegate() {
      // Built from bindFaceFilterRepoProvider (SingletonCImpl id 9) and the default dispatcher;
      // used alongside createFilterPanelStateDelegate() in cases 25 and 60.
      return new CreateEnabledFilterKeysDelegate(singletonCImpl.bindFaceFilterRepoProvider.get(),
          DefaultDispatcherFactory.provideDefaultDispatcher());
    }

    public final CreateFilterPanelStateDelegate createFilterPanelStateDelegate() {
      // Shares the face filter repository provider with createEnabledFilterKeysDelegate() but
      // receives its own new LocalUserDelegate.
      return new CreateFilterPanelStateDelegate(DefaultDispatcherFactory.provideDefaultDispatcher(),
          singletonCImpl.bindFaceFilterRepoProvider.get(), new LocalUserDelegate());
    }

    public final CreateLiveCastChatListFlowDelegate createLiveCastChatListFlowDelegate() {
      // Nests createLiveCastChatUiDelegate(), which in turn builds a DisplayNameDelegate and a
      // CreateTranslatedMsgDelegate, so one call constructs four delegates plus two
      // LocalUserDelegate instances.
      return new CreateLiveCastChatListFlowDelegate(DefaultDispatcherFactory.provideDefaultDispatcher(),
          createLiveCastChatUiDelegate(), new LocalUserDelegate());
    }

    public final CreateLiveCastChatUiDelegate createLiveCastChatUiDelegate() {
      // Both the label delegate and the translated-message delegate are built fresh for this call;
      // nothing here is reused from a previous chat UI delegate.
      return new CreateLiveCastChatUiDelegate(singletonCImpl.resourceProvider(), userLabelDelegate(),
          createTranslatedMsgDelegate(), new LocalUserDelegate());
    }

    public final CreateLiveCastViewerMainStateDelegate createLiveCastViewerMainStateDelegate() {
      // Calls userLabelDelegate() directly and again indirectly through
      // createLiveCastChatListFlowDelegate(), so the viewer state ends up holding two distinct
      // DisplayNameDelegate objects. It also builds its own GetAutoTranslationStateDelegate,
      // separate from the one inside toggleAutoTranslationStateDelegate().
      return new CreateLiveCastViewerMainStateDelegate(DefaultDispatcherFactory.provideDefaultDispatcher(),
          userLabelDelegate(), createLiveCastChatListFlowDelegate(), new LocalUserDelegate(),
          getAutoTranslationStateDelegate());
    }

    public final CreateTranslatedMsgDelegate createTranslatedMsgDelegate() {
      // The translation repository is new per call, while the coroutine scope comes from
      // applicationScopeProvider, so translation work can be launched in the application-wide
      // scope supplied by SingletonCImpl id 3.
      return new CreateTranslatedMsgDelegate(singletonCImpl.translationRepositoryIml(),
          singletonCImpl.applicationScopeProvider.get());
    }

    public final CreatorProfileEditorStateDelegate creatorProfileEditorStateDelegate() {
      // Used by QuareLinProfileEditorViewModel (case 12) and
      // SettingCreatorProfileEditorViewModel (case 54); each gets its own delegate with new
      // profile, prohibited-words and creator-setting repositories.
      return new CreatorProfileEditorStateDelegate(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
          DefaultDispatcherFactory.provideDefaultDispatcher(),
          IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.myProfileConfigRepositoryImpl(),
          singletonCImpl.prohibitedWordsRepositoryImpl(), singletonCImpl.quareLinInfoRepositoryImpl());
    }

    public final FetchUpdatedMessagesDelegate fetchUpdatedMessagesDelegate() {
      // Mirrors ActivityCImpl.fetchUpdatedMessagesDelegate(); view models in cases 14, 15 and 33
      // get a new delegate from this copy.
      return new FetchUpdatedMessagesDelegate(singletonCImpl.bindChatRoomRepositoryProvider.get(),
          singletonCImpl.keyValueRepositoryImpl());
    }

    public final GetAutoTranslationStateDelegate getAutoTranslationStateDelegate() {
      // Built with the application scope as well as the default dispatcher;
      // toggleAutoTranslationStateDelegate() and createLiveCastViewerMainStateDelegate() each
      // construct their own instance via this method.
      return new GetAutoTranslationStateDelegate(singletonCImpl.keyValueRepositoryImpl(),
          DefaultDispatcherFactory.provideDefaultDispatcher(),
          singletonCImpl.applicationScopeProvider.get());
    }

    public final CommonErrorMessageDelegate liveCastMessageDelegate() {
      // The one StringResolver argument is itself new per call, since
      // SingletonCImpl.resourceProvider() constructs a new StringResolver each time.
      return new CommonErrorMessageDelegate(singletonCImpl.resourceProvider());
    }

    public final PostActionOptionsDelegate postUiTextProvider() {
      // Passes the application from provideApplication on the singleton's module; PostDetailViewModel,
      // PostListViewModel and FeedViewModel each get their own options delegate.
      return new PostActionOptionsDelegate(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
    }

    public final DisplayNameDelegate userLabelDelegate() {
      // A new StringResolver-backed label delegate per call; shared by nothing, even within the
      // same view model.
      return new DisplayNameDelegate(singletonCImpl.resourceProvider());
    }

    public final HandleEventActionDelegate handleEventActionDelegate() {
      // Combines the context, the IO dispatcher and a new AuthBridgeRepositoryImpl; called by
      // cases 5 and 15.
      return new HandleEventActionDelegate(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
          IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.authBridgeRepositoryImpl());
    }

    public final InitAutoScrollFlagDelegate initAutoScrollFlagDelegate() {
      // Used by the DM and notice room view models (cases 15 and 33); each gets its own
      // LocalUserDelegate inside.
      return new InitAutoScrollFlagDelegate(new LocalUserDelegate(),
          DefaultDispatcherFactory.provideDefaultDispatcher());
    }

    public final InitIntroDmDialogDelegate initIntroDmDialogDelegate() {
      // Only reached through createChatRoomStateDelegate(); it in turn builds
      // needAdultVerificationDelegate(), so the adult-verification delegate is new for every chat
      // room state delegate.
      return new InitIntroDmDialogDelegate(DefaultDispatcherFactory.provideDefaultDispatcher(),
          needAdultVerificationDelegate(), singletonCImpl.keyValueRepositoryImpl());
    }

    /**
     * Assigns ids 0 to 67 in alphabetical order of view model class name; the same id must select
     * the same class in SwitchingProvider.get(). For example, feedViewModelProvider gets id 19,
     * and get() case 19 builds FeedViewModel; changing one side without the other would hand
     * callers the wrong view model type at runtime.
     */
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      this.adultCertificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.alarmListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.bookmarkManagementHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.celebAudioCallSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.chatGroupListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.chatRoomListScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.confirmPurchaseScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.createContentDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.quareLinCompleteAllViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.quareLinCompleteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.quareLinHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.quareLinPostEditorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.quareLinProfileEditorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.quareLinWelcomeMessageEditorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.dmChatRoomAlbumSliderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.dmChatRoomViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.dmSendGiftViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.extendPurchaseConfirmPeriodScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.fanMemoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.feedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.generateScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.liveAgoraViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.liveCallCelebSettingMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.liveCallFanSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.liveCastViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.liveNoticeEditorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.membershipManagementHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.membershipPlanEditorScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.membershipPlanPublishScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.myPageCelebViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.myRankListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.noticeChatRoomViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.notificationSettingEmailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.notificationSettingHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.notificationSettingPushViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.paidPostConfigViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.paymentManagementHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.paymentManagementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.pendingPurchaseConfirmDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.pendingPurchaseConfirmItemListScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.pendingWithdrawDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.pendingWithdrawEditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.pendingWithdrawHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.popularCreatorListScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.postDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.postListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.postViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.profileFanHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.receivedBirthdayGiftDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.searchHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.selectOptionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.sendMediaConfigViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.settingCreatorProfileEditorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.settingProfileFanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.settingWelcomeMessageEditorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.stopPurchaseConfirmScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.storyEditorHomeScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.storyViewerHomeScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.videoCallingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
      this.videoChatNoticeSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
      this.videoChatSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
      this.withdrawBalanceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
      this.withdrawConfirmBankKrDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
      this.withdrawGoldHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
      this.withdrawInputBankKrViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66);
      this.withdrawViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67);
    }

    public final NeedAdultVerificationDelegate needAdultVerificationDelegate() {
      // Only dependency is the default dispatcher; built new inside every
      // initIntroDmDialogDelegate() call.
      return new NeedAdultVerificationDelegate(DefaultDispatcherFactory.provideDefaultDispatcher());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names and each value is the matching provider field cast to
      // a raw type. A lookup for "to.valreza.android.ui.feed.FeedViewModel" returns
      // feedViewModelProvider, whose get() runs case 19 and constructs a new FeedViewModel. Sized
      // for 68 entries, matching the 68 keys returned by ActivityCImpl.getViewModelKeys().
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(68)
          .put("to.valreza.android.ui.adultCertification.AdultCertificationViewModel", (javax.inject.Provider) adultCertificationViewModelProvider)
          .put("to.valreza.android.ui.alarm.AlarmListViewModel", (javax.inject.Provider) alarmListViewModelProvider)
          .put("to.valreza.android.ui.myPage.bookmarkManagement.BookmarkManagementHomeViewModel", (javax.inject.Provider) bookmarkManagementHomeViewModelProvider)
          .put("to.valreza.android.ui.setting.liveCall.celebSetting.CelebAudioCallSettingViewModel", (javax.inject.Provider) celebAudioCallSettingViewModelProvider)
          .put("to.valreza.android.ui.chat.groupChatRoomList.ChatGroupListViewModel", (javax.inject.Provider) chatGroupListViewModelProvider)
          .put("to.valreza.android.ui.chat.chatRoomListScreen.ChatRoomListScreenViewModel", (javax.inject.Provider) chatRoomListScreenViewModelProvider)
          .put("to.valreza.android.ui.pending.purchaseConfirm.confirm.ConfirmPurchaseScreenViewModel", (javax.inject.Provider) confirmPurchaseScreenViewModelProvider)
          .put("to.valreza.android.ui.dialog.createContent.CreateContentDialogViewModel", (javax.inject.Provider) createContentDialogViewModelProvider)
          .put("to.valreza.android.ui.quareLin.completeAll.QuareLinCompleteAllViewModel", (javax.inject.Provider) quareLinCompleteAllViewModelProvider)
          .put("to.valreza.android.ui.quareLin.complete.QuareLinCompleteViewModel", (javax.inject.Provider) quareLinCompleteViewModelProvider)
          .put("to.valreza.android.ui.quareLin.home.QuareLinHomeViewModel", (javax.inject.Provider) quareLinHomeViewModelProvider)
          .put("to.valreza.android.ui.quareLin.postEdtior.QuareLinPostEditorViewModel", (javax.inject.Provider) quareLinPostEditorViewModelProvider)
          .put("to.valreza.android.ui.quareLin.creatorProfileEditor.QuareLinProfileEditorViewModel", (javax.inject.Provider) quareLinProfileEditorViewModelProvider)
          .put("to.valreza.android.ui.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorViewModel", (javax.inject.Provider) quareLinWelcomeMessageEditorViewModelProvider)
          .put("to.valreza.android.ui.chatroom.DmChatRoomAlbumSliderViewModel", (javax.inject.Provider) dmChatRoomAlbumSliderViewModelProvider)
          .put("to.valreza.android.ui.chatroom.DmChatRoomViewModel", (javax.inject.Provider) dmChatRoomViewModelProvider)
          .put("to.valreza.android.ui.chatroom.DmSendGiftViewModel", (javax.inject.Provider) dmSendGiftViewModelProvider)
          .put("to.valreza.android.ui.pending.purchaseConfirm.extendPeriod.ExtendPurchaseConfirmPeriodScreenViewModel", (javax.inject.Provider) extendPurchaseConfirmPeriodScreenViewModelProvider)
          .put("to.valreza.android.ui.memo.FanMemoViewModel", (javax.inject.Provider) fanMemoViewModelProvider)
          .put("to.valreza.android.ui.feed.FeedViewModel", (javax.inject.Provider) feedViewModelProvider)
          .put("to.valreza.android.ui.quareLin.membershipPlanGenerator.generate.GenerateScreenViewModel", (javax.inject.Provider) generateScreenViewModelProvider)
          .put("to.valreza.android.ui.home.HomeViewModel", (javax.inject.Provider) homeViewModelProvider)
          .put("to.valreza.android.ui.live.LiveAgoraViewModel", (javax.inject.Provider) liveAgoraViewModelProvider)
          .put("to.valreza.android.ui.setting.liveCall.celebSetting.LiveCallCelebSettingMenuViewModel", (javax.inject.Provider) liveCallCelebSettingMenuViewModelProvider)
          .put("to.valreza.android.ui.setting.liveCall.fanSetting.LiveCallFanSettingViewModel", (javax.inject.Provider) liveCallFanSettingViewModelProvider)
          .put("to.valreza.android.ui.live.LiveCastViewModel", (javax.inject.Provider) liveCastViewModelProvider)
          .put("to.valreza.android.ui.live.LiveNoticeEditorViewModel", (javax.inject.Provider) liveNoticeEditorViewModelProvider)
          .put("to.valreza.android.MainViewModel", (javax.inject.Provider) mainViewModelProvider)
          .put("to.valreza.android.ui.membership.management.MembershipManagementHomeViewModel", (javax.inject.Provider) membershipManagementHomeViewModelProvider)
          .put("to.valreza.android.ui.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorScreenViewModel", (javax.inject.Provider) membershipPlanEditorScreenViewModelProvider)
          .put("to.valreza.android.ui.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishScreenViewModel", (javax.inject.Provider) membershipPlanPublishScreenViewModelProvider)
          .put("to.valreza.android.ui.myPage.MyPageCelebViewModel", (javax.inject.Provider) myPageCelebViewModelProvider)
          .put("to.valreza.android.ui.myPage.MyRankListViewModel", (javax.inject.Provider) myRankListViewModelProvider)
          .put("to.valreza.android.ui.chatroom.NoticeChatRoomViewModel", (javax.inject.Provider) noticeChatRoomViewModelProvider)
          .put("to.valreza.android.ui.setting.notification.NotificationSettingEmailViewModel", (javax.inject.Provider) notificationSettingEmailViewModelProvider)
          .put("to.valreza.android.ui.setting.notification.NotificationSettingHomeViewModel", (javax.inject.Provider) notificationSettingHomeViewModelProvider)
          .put("to.valreza.android.ui.setting.notification.NotificationSettingPushViewModel", (javax.inject.Provider) notificationSettingPushViewModelProvider)
          .put("to.valreza.android.ui.setting.paidPost.PaidPostConfigViewModel", (javax.inject.Provider) paidPostConfigViewModelProvider)
          .put("to.valreza.android.ui.billing.PaymentManagementHomeViewModel", (javax.inject.Provider) paymentManagementHomeViewModelProvider)
          .put("to.valreza.android.ui.billing.PaymentManagementViewModel", (javax.inject.Provider) paymentManagementViewModelProvider)
          .put("to.valreza.android.ui.pending.purchaseConfirm.detail.PendingPurchaseConfirmDetailViewModel", (javax.inject.Provider) pendingPurchaseConfirmDetailViewModelProvider)
          .put("to.valreza.android.ui.pending.purchaseConfirm.home.PendingPurchaseConfirmItemListScreenViewModel", (javax.inject.Provider) pendingPurchaseConfirmItemListScreenViewModelProvider)
          .put("to.valreza.android.ui.pending.withdraw.detail.PendingWithdrawDetailViewModel", (javax.inject.Provider) pendingWithdrawDetailViewModelProvider)
          .put("to.valreza.android.ui.pending.withdraw.edit.PendingWithdrawEditViewModel", (javax.inject.Provider) pendingWithdrawEditViewModelProvider)
          .put("to.valreza.android.ui.pending.withdraw.home.PendingWithdrawHomeViewModel", (javax.inject.Provider) pendingWithdrawHomeViewModelProvider)
          .put("to.valreza.android.ui.quareLin.popularCreatorList.PopularCreatorListScreenViewModel", (javax.inject.Provider) popularCreatorListScreenViewModelProvider)
          .put("to.valreza.android.ui.feed.PostDetailViewModel", (javax.inject.Provider) postDetailViewModelProvider)
          .put("to.valreza.android.ui.feed.PostListViewModel", (javax.inject.Provider) postListViewModelProvider)
          .put("to.valreza.android.ui.feed.PostViewModel", (javax.inject.Provider) postViewModelProvider)
          .put("to.valreza.android.ui.profile.ProfileFanHomeViewModel", (javax.inject.Provider) profileFanHomeViewModelProvider)
          .put("to.valreza.android.ui.dialog.birthday.ReceivedBirthdayGiftDialogViewModel", (javax.inject.Provider) receivedBirthdayGiftDialogViewModelProvider)
          .put("to.valreza.android.ui.search.SearchHomeViewModel", (javax.inject.Provider) searchHomeViewModelProvider)
          .put("to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions.SelectOptionsViewModel", (javax.inject.Provider) selectOptionsViewModelProvider)
          .put("to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel", (javax.inject.Provider) sendMediaConfigViewModelProvider)
          .put("to.valreza.android.ui.setting.editProfile.SettingCreatorProfileEditorViewModel", (javax.inject.Provider) settingCreatorProfileEditorViewModelProvider)
          .put("to.valreza.android.ui.setting.editProfile.SettingProfileFanViewModel", (javax.inject.Provider) settingProfileFanViewModelProvider)
          .put("to.valreza.android.ui.setting.chatSetting.welcomeMessage.SettingWelcomeMessageEditorViewModel", (javax.inject.Provider) settingWelcomeMessageEditorViewModelProvider)
          .put("to.valreza.android.ui.pending.purchaseConfirm.stopConfirm.StopPurchaseConfirmScreenViewModel", (javax.inject.Provider) stopPurchaseConfirmScreenViewModelProvider)
          .put("to.valreza.android.ui.story.editor.StoryEditorHomeScreenViewModel", (javax.inject.Provider) storyEditorHomeScreenViewModelProvider)
          .put("to.valreza.android.ui.story.viewer.StoryViewerHomeScreenViewModel", (javax.inject.Provider) storyViewerHomeScreenViewModelProvider)
          .put("to.valreza.android.ui.videoCalling.VideoCallingViewModel", (javax.inject.Provider) videoCallingViewModelProvider)
          .put("to.valreza.android.ui.setting.videochat.VideoChatNoticeSettingViewModel", (javax.inject.Provider) videoChatNoticeSettingViewModelProvider)
          .put("to.valreza.android.ui.setting.videochat.VideoChatSettingViewModel", (javax.inject.Provider) videoChatSettingViewModelProvider)
          .put("to.valreza.android.ui.withdraw.WithdrawBalanceViewModel", (javax.inject.Provider) withdrawBalanceViewModelProvider)
          .put("to.valreza.android.ui.withdraw.withdrawInputConfirmDialog.WithdrawConfirmBankKrDialogViewModel", (javax.inject.Provider) withdrawConfirmBankKrDialogViewModelProvider)
          .put("to.valreza.android.ui.withdraw.WithdrawGoldHistoryViewModel", (javax.inject.Provider) withdrawGoldHistoryViewModelProvider)
          .put("to.valreza.android.ui.withdraw.WithdrawInputBankKrViewModel", (javax.inject.Provider) withdrawInputBankKrViewModelProvider)
          .put("to.valreza.android.ui.withdraw.WithdrawViewModel", (javax.inject.Provider) withdrawViewModelProvider)
          .buildOrThrow();
    }

    public final PaymentManagementUiMapper paymentManagementUiMapper() {
      // Takes only the context; PaymentManagementHomeViewModel (case 38) is its only caller here.
      return new PaymentManagementUiMapper(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    public final PendingPurchaseConfirmDetailUiMapper pendingPurchaseConfirmDetailUiMapper() {
      // Built new for PendingPurchaseConfirmDetailViewModel in case 40.
      return new PendingPurchaseConfirmDetailUiMapper(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    public final PendingPurchaseConfirmListUiMapper pendingPurchaseConfirmListUiMapper() {
      // Built new for PendingPurchaseConfirmItemListScreenViewModel in case 41.
      return new PendingPurchaseConfirmListUiMapper(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    public final PrepareAttachmentDelegate prepareAttachmentDelegate() {
      // Gets both dispatchers plus the context; used only by StoryEditorHomeScreenViewModel (case
      // 58) alongside prepareStoryMediaDelegate() and uploadAttachmentDelegate().
      return new PrepareAttachmentDelegate(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
          DefaultDispatcherFactory.provideDefaultDispatcher(),
          IoDispatcherFactory.provideIoDispatcher());
    }

    public final PrepareStoryMediaDelegate prepareStoryMediaDelegate() {
      // Same inputs as prepareAttachmentDelegate(), built separately for the story editor.
      return new PrepareStoryMediaDelegate(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
          DefaultDispatcherFactory.provideDefaultDispatcher(),
          IoDispatcherFactory.provideIoDispatcher());
    }

    public final ChunkMapper searchItemUiMapper() {
      // Wraps a new SearchItemMapper; only SearchHomeViewModel (case 51) uses it.
      return new ChunkMapper(new SearchItemMapper());
    }

    public final SendLiveCastMsgDelegate sendLiveCastMsgDelegate() {
      // Its CommonErrorMessageDelegate is new, so sent messages are not routed through the same
      // message delegate object that the gift-list or ban delegates hold.
      return new SendLiveCastMsgDelegate(liveCastMessageDelegate());
    }

    public final ToggleAutoTranslationStateDelegate toggleAutoTranslationStateDelegate() {
      // Holds its own GetAutoTranslationStateDelegate and a new key-value repository, plus the
      // application scope and IO dispatcher, so a toggle can outlive the screen's own coroutines.
      return new ToggleAutoTranslationStateDelegate(singletonCImpl.applicationScopeProvider.get(),
          IoDispatcherFactory.provideIoDispatcher(), getAutoTranslationStateDelegate(),
          singletonCImpl.keyValueRepositoryImpl());
    }

    public final UploadAttachmentDelegate uploadAttachmentDelegate() {
      // AttachmentRepositoryImpl is new per call and gets the context, the IO dispatcher and a new
      // PrepareAttachmentUploadMapper.
      return new UploadAttachmentDelegate(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
          IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.attachmentRepositoryImpl());
    }

    public final WelcomeMessageEditorStateDelegate welcomeMessageEditorStateDelegate() {
      // Used by cases 13 and 56; each caller gets its own welcome-message and creator-setting
      // repositories.
      return new WelcomeMessageEditorStateDelegate(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
          IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.welcomeMessageRepositoryImpl(),
          singletonCImpl.quareLinInfoRepositoryImpl());
    }

    public final WithdrawInputConfirmDialogUiStateReducer withdrawInputConfirmDialogUiStateReducer() {
      // Built new for WithdrawConfirmBankKrDialogViewModel (case 64), the only view model here
      // that receives no context directly.
      return new WithdrawInputConfirmDialogUiStateReducer(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * A single provider class standing in for all 68 view model providers: each instance remembers
     * only an id and the three components, and get() chooses what to build from that id. Nothing
     * is cached, so every get() constructs a new view model.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction from the number passed in initialize(); valid values are 0 to 67.
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dispatches on id each time get() runs; the unchecked (T) casts are sound only because
        // initialize() pairs each typed field with the id of the class it builds.
        switch (id) {
          case 0: // to.valreza.android.ui.adultCertification.AdultCertificationViewModel 
          // Receives the context from provideApplication and the saved state handle shared by this
          // ViewModelCImpl.
          return (T) new AdultCertificationViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 1: // to.valreza.android.ui.alarm.AlarmListViewModel 
          // bindAlarmRepositoryProvider is the wrapped provider for SingletonCImpl id 5; cases 5,
          // 19 and 21 read the same field.
          return (T) new AlarmListViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.bindAlarmRepositoryProvider.get());

          case 2: // to.valreza.android.ui.myPage.bookmarkManagement.BookmarkManagementHomeViewModel 
          // The bookmark repository is constructed new in SingletonCImpl for this view model.
          return (T) new BookmarkManagementHomeViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.bookmarkManagementRepositoryImpl());

          case 3: // to.valreza.android.ui.setting.liveCall.celebSetting.CelebAudioCallSettingViewModel 
          // Takes only the live-call repository from bindLiveCallRepositoryProvider,
          // SingletonCImpl id 0; no context is passed.
          return (T) new CelebAudioCallSettingViewModel(singletonCImpl.bindLiveCallRepositoryProvider.get());

          case 4: // to.valreza.android.ui.chat.groupChatRoomList.ChatGroupListViewModel 
          // Passes the saved state handle and three singleton-method repositories; the notice
          // channel repository internally builds its own MySubscriberRepositoryImpl.
          return (T) new ChatGroupListViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.allowedFeaturesRepositoryImpl(), singletonCImpl.noticeChannelRepositoryImpl(), singletonCImpl.keyValueRepositoryImpl());

          case 5: // to.valreza.android.ui.chat.chatRoomListScreen.ChatRoomListScreenViewModel 
          // Uses the context from provideContext rather than provideApplication, plus fourteen other dependencies;
          // the LocalUserDelegate, mappers and event-action delegate are all built for this view
          // model alone.
          return (T) new ChatRoomListScreenViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), DefaultDispatcherFactory.provideDefaultDispatcher(), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.bindAlarmRepositoryProvider.get(), singletonCImpl.channelRepositoryImpl(), singletonCImpl.mySubscriberRepositoryImpl(), singletonCImpl.bookmarkManagementRepositoryImpl(), singletonCImpl.chatRoomListAdRepoImpl(), singletonCImpl.allowedFeaturesRepositoryImpl(), singletonCImpl.keyValueRepositoryImpl(), new LocalUserDelegate(), viewModelCImpl.userLabelDelegate(), viewModelCImpl.handleEventActionDelegate(), new FileInfoMapper(), new ProfileImageInfoMapper());

          case 6: // to.valreza.android.ui.pending.purchaseConfirm.confirm.ConfirmPurchaseScreenViewModel 
          // Shares nothing with other purchase-confirm screens except providers: its
          // pending-purchase repository builds a fresh PendingPurchaseConfirmListItemMapper with an item
          // mapper inside.
          return (T) new ConfirmPurchaseScreenViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, DefaultDispatcherFactory.provideDefaultDispatcher(), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.paymentHistoryPendingPurchaseConfirmRepositoryImpl(), singletonCImpl.purchaseConfirmationRepositoryImpl(), viewModelCImpl.appEventDelegate());

          case 7: // to.valreza.android.ui.dialog.createContent.CreateContentDialogViewModel 
          // Only the key-value repository is passed besides context, handle and dispatchers.
          return (T) new CreateContentDialogViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, DefaultDispatcherFactory.provideDefaultDispatcher(), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.keyValueRepositoryImpl());

          case 8: // to.valreza.android.ui.quareLin.completeAll.QuareLinCompleteAllViewModel 
          // No repositories at all; just context and both dispatchers.
          return (T) new QuareLinCompleteAllViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), DefaultDispatcherFactory.provideDefaultDispatcher(), IoDispatcherFactory.provideIoDispatcher());

          case 9: // to.valreza.android.ui.quareLin.complete.QuareLinCompleteViewModel 
          // Only context and the default dispatcher.
          return (T) new QuareLinCompleteViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), DefaultDispatcherFactory.provideDefaultDispatcher());

          case 10: // to.valreza.android.ui.quareLin.home.QuareLinHomeViewModel 
          // QuareLinStateRepositoryImpl is built new here, as it is for cases 11, 12, 13, 30
          // and 31; none of those view models share an instance.
          return (T) new QuareLinHomeViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.quareLinStateRepositoryImpl(), singletonCImpl.keyValueRepositoryImpl());

          case 11: // to.valreza.android.ui.quareLin.postEdtior.QuareLinPostEditorViewModel 
          // Receives two post repositories and a new PostEditorUploadItemMapper alongside the creator
          // setting state repository.
          return (T) new QuareLinPostEditorViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.postCreateRepositoryImpl(), singletonCImpl.postPinRepositoryImpl(), singletonCImpl.quareLinStateRepositoryImpl(), new PostEditorUploadItemMapper());

          case 12: // to.valreza.android.ui.quareLin.creatorProfileEditor.QuareLinProfileEditorViewModel 
          // Gets its editor state from creatorProfileEditorStateDelegate(), the same construction
          // SettingCreatorProfileEditorViewModel uses in case 54.
          return (T) new QuareLinProfileEditorViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.quareLinStateRepositoryImpl(), viewModelCImpl.creatorProfileEditorStateDelegate());

          case 13: // to.valreza.android.ui.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorViewModel 
          // Shares the delegate construction with case 56 but additionally receives the creator
          // setting state repository.
          return (T) new QuareLinWelcomeMessageEditorViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, IoDispatcherFactory.provideIoDispatcher(), viewModelCImpl.welcomeMessageEditorStateDelegate(), singletonCImpl.quareLinStateRepositoryImpl());

          case 14: // to.valreza.android.ui.chatroom.DmChatRoomAlbumSliderViewModel 
          // ChatAlbumRepositoryImpl is constructed here directly with no arguments instead of
          // through a SingletonCImpl method.
          return (T) new DmChatRoomAlbumSliderViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, new ChatAlbumRepositoryImpl(), viewModelCImpl.fetchUpdatedMessagesDelegate());

          case 15: // to.valreza.android.ui.chatroom.DmChatRoomViewModel 
          // Receives two context arguments, first from provideContext and later from provideApplication, in the
          // order the constructor declares them. The chat room repository comes from
          // bindChatRoomRepositoryProvider, while createChatUiListDelegateImpl() builds a full
          // tree of message mappers new for this view model.
          return (T) new DmChatRoomViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), IoDispatcherFactory.provideIoDispatcher(), DefaultDispatcherFactory.provideDefaultDispatcher(), viewModelCImpl.savedStateHandle, singletonCImpl.bindLiveCallRepositoryProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.bindChatRoomRepositoryProvider.get(), singletonCImpl.dmChatRoomRepositoryImpl(), singletonCImpl.messageRepositoryImpl(), singletonCImpl.memoRepositoryImpl(), singletonCImpl.bookmarkManagementRepositoryImpl(), singletonCImpl.reportRepositoryImpl(), singletonCImpl.createChatUiListDelegateImpl(), viewModelCImpl.handleEventActionDelegate(), viewModelCImpl.createChatRoomStateDelegate(), singletonCImpl.keyValueRepositoryImpl(), viewModelCImpl.fetchUpdatedMessagesDelegate(), viewModelCImpl.initAutoScrollFlagDelegate(), new LocalUserDelegate(), new ChatbotNoticeApiImpl(), new DialogRerollRepositoryImpl(), singletonCImpl.sendCustomToastDelegateProvider.get(), new HamburgerAccessoryRepositoryImpl());

          case 16: // to.valreza.android.ui.chatroom.DmSendGiftViewModel 
          // GiftRepositoryV2Impl is built new; the app event delegate wraps the shared app event
          // repository provider.
          return (T) new DmSendGiftViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, DefaultDispatcherFactory.provideDefaultDispatcher(), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.giftRepositoryV2Impl(), viewModelCImpl.appEventDelegate());

          case 17: // to.valreza.android.ui.pending.purchaseConfirm.extendPeriod.ExtendPurchaseConfirmPeriodScreenViewModel 
          // The extension repository is constructed per view model with only the IO dispatcher.
          return (T) new ExtendPurchaseConfirmPeriodScreenViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.extendPurchaseConfirmRepositoryImpl(), viewModelCImpl.appEventDelegate());

          case 18: // to.valreza.android.ui.memo.FanMemoViewModel 
          // One memo repository instance for this view model; cases 15 and 49 get their own.
          return (T) new FanMemoViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.memoRepositoryImpl());

          case 19: // to.valreza.android.ui.feed.FeedViewModel 
          // Mixes shared and per-call inputs: the alarm repository comes from a provider field,
          // while creator setting, key-value and birthday gift repositories, the post text
          // provider and the active media list delegate are new.
          return (T) new FeedViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, DefaultDispatcherFactory.provideDefaultDispatcher(), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.bindAlarmRepositoryProvider.get(), singletonCImpl.quareLinStateRepositoryImpl(), singletonCImpl.keyValueRepositoryImpl(), singletonCImpl.birthdayGiftRepositoryImpl(), viewModelCImpl.postUiTextProvider(), viewModelCImpl.createActiveMediaListStateDelegate());

          case 20: // to.valreza.android.ui.quareLin.membershipPlanGenerator.generate.GenerateScreenViewModel 
          // The generation repository builds a QuareLinMembershipPlanMapper around a new
          // MembershipPlanOptionsMapper.
          return (T) new GenerateScreenViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.quareLinMembershipPlanGenerationRepositoryImpl());

          case 21: // to.valreza.android.ui.home.HomeViewModel 
          // Both repositories come from provider fields: alarms from id 5 and live streams from id
          // 7.
          return (T) new HomeViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.bindAlarmRepositoryProvider.get(), singletonCImpl.bindActiveLiveStreamListRepositoryProvider.get());

          case 22: // to.valreza.android.ui.live.LiveAgoraViewModel 
          // The largest live view model: it holds a liveCastMessageDelegate() of its own plus
          // separate message delegates inside the ban, send and gift delegates, so four distinct
          // CommonErrorMessageDelegate objects exist per instance. FutureDateChecker and the side-effect
          // delegate are constructed directly here.
          return (T) new LiveAgoraViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, DefaultDispatcherFactory.provideDefaultDispatcher(), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.translationRepositoryIml(), new LocalUserDelegate(), singletonCImpl.keyValueRepositoryImpl(), new FutureDateChecker(), viewModelCImpl.createLiveCastViewerMainStateDelegate(), new CreateLiveCastViewMainSideEffectDelegate(), viewModelCImpl.banLiveCastWatcherDelegate(), viewModelCImpl.sendLiveCastMsgDelegate(), viewModelCImpl.addGiftListDelegate(), viewModelCImpl.toggleAutoTranslationStateDelegate(), viewModelCImpl.liveCastMessageDelegate());

          case 23: // to.valreza.android.ui.setting.liveCall.celebSetting.LiveCallCelebSettingMenuViewModel 
          // Takes only the context.
          return (T) new LiveCallCelebSettingMenuViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 24: // to.valreza.android.ui.setting.liveCall.fanSetting.LiveCallFanSettingViewModel 
          // Takes only the live-call repository from bindLiveCallRepositoryProvider.
          return (T) new LiveCallFanSettingViewModel(singletonCImpl.bindLiveCallRepositoryProvider.get());

          case 25: // to.valreza.android.ui.live.LiveCastViewModel 
          // Shares much of case 22's wiring but adds the face filter delegates and a direct
          // StringResolver and key-value repository, while omitting a direct
          // CommonErrorMessageDelegate.
          return (T) new LiveCastViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, DefaultDispatcherFactory.provideDefaultDispatcher(), IoDispatcherFactory.provideIoDispatcher(), viewModelCImpl.createFilterPanelStateDelegate(), viewModelCImpl.createEnabledFilterKeysDelegate(), viewModelCImpl.banLiveCastWatcherDelegate(), viewModelCImpl.createLiveCastViewerMainStateDelegate(), new CreateLiveCastViewMainSideEffectDelegate(), viewModelCImpl.toggleAutoTranslationStateDelegate(), viewModelCImpl.sendLiveCastMsgDelegate(), viewModelCImpl.addGiftListDelegate(), singletonCImpl.resourceProvider(), singletonCImpl.keyValueRepositoryImpl());

          case 26: // to.valreza.android.ui.live.LiveNoticeEditorViewModel 
          // Gets a message delegate of its own, not one shared with any live cast view model.
          return (T) new LiveNoticeEditorViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, viewModelCImpl.liveCastMessageDelegate());

          case 27: // to.valreza.android.MainViewModel 
          // Only the context and an app event delegate.
          return (T) new MainViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.appEventDelegate());

          case 28: // to.valreza.android.ui.membership.management.MembershipManagementHomeViewModel 
          // Context, IO dispatcher and a key-value repository.
          return (T) new MembershipManagementHomeViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.keyValueRepositoryImpl());

          case 29: // to.valreza.android.ui.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorScreenViewModel 
          // Context, handle and both dispatchers; no repository.
          return (T) new MembershipPlanEditorScreenViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, DefaultDispatcherFactory.provideDefaultDispatcher(), IoDispatcherFactory.provideIoDispatcher());

          case 30: // to.valreza.android.ui.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishScreenViewModel 
          // The plan mapper is constructed directly here, separately from the one inside
          // QuareLinMembershipPlanMapper.
          return (T) new MembershipPlanPublishScreenViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.quareLinStateRepositoryImpl(), new MembershipPlanOptionsMapper());

          case 31: // to.valreza.android.ui.myPage.MyPageCelebViewModel 
          // Context, IO dispatcher and creator setting state repository.
          return (T) new MyPageCelebViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.quareLinStateRepositoryImpl());

          case 32: // to.valreza.android.ui.myPage.MyRankListViewModel 
          // RankRepositoryV2Impl is built new with the IO dispatcher.
          return (T) new MyRankListViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.rankRepositoryV2Impl());

          case 33: // to.valreza.android.ui.chatroom.NoticeChatRoomViewModel 
          // Like case 15 it receives two context arguments, provideContext first and provideApplication after the
          // handle. Chat room repository and live-call repository come from provider fields;
          // message, subscriber, channel and key-value repositories are new.
          return (T) new NoticeChatRoomViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), IoDispatcherFactory.provideIoDispatcher(), DefaultDispatcherFactory.provideDefaultDispatcher(), viewModelCImpl.savedStateHandle, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.bindLiveCallRepositoryProvider.get(), singletonCImpl.bindChatRoomRepositoryProvider.get(), singletonCImpl.messageRepositoryImpl(), singletonCImpl.mySubscriberRepositoryImpl(), singletonCImpl.channelDefaultValuesRepositoryImpl(), singletonCImpl.noticeChannelRepositoryImpl(), singletonCImpl.keyValueRepositoryImpl(), singletonCImpl.createChatUiListDelegateImpl(), viewModelCImpl.createChatRoomStateDelegate(), singletonCImpl.resourceProvider(), viewModelCImpl.fetchUpdatedMessagesDelegate(), viewModelCImpl.initAutoScrollFlagDelegate());

          case 34: // to.valreza.android.ui.setting.notification.NotificationSettingEmailViewModel 
          // notificationSettingDelegateProvider is SingletonCImpl id 11, which is built from ids
          // 12 and 13, so both notification view models receive the delegate through the same
          // provider field.
          return (T) new NotificationSettingEmailViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.bindAlarmSettingRepoProvider.get(), singletonCImpl.notificationSettingDelegateProvider.get());

          case 35: // to.valreza.android.ui.setting.notification.NotificationSettingHomeViewModel 
          // Takes only the context.
          return (T) new NotificationSettingHomeViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 36: // to.valreza.android.ui.setting.notification.NotificationSettingPushViewModel 
          // Same inputs as case 34, from the same two provider fields.
          return (T) new NotificationSettingPushViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.bindAlarmSettingRepoProvider.get(), singletonCImpl.notificationSettingDelegateProvider.get());

          case 37: // to.valreza.android.ui.setting.paidPost.PaidPostConfigViewModel 
          // SettingRepositoryImpl is built new for this view model.
          return (T) new PaidPostConfigViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.settingRepositoryImpl());

          case 38: // to.valreza.android.ui.billing.PaymentManagementHomeViewModel 
          // Payment history repository and UI mapper are both new; the mapper gets the context
          // from provideContext.
          return (T) new PaymentManagementHomeViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.paymentHistoryRepositoryImpl(), viewModelCImpl.paymentManagementUiMapper(), viewModelCImpl.appEventDelegate());

          case 39: // to.valreza.android.ui.billing.PaymentManagementViewModel 
          // Context plus an app event delegate only.
          return (T) new PaymentManagementViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.appEventDelegate());

          case 40: // to.valreza.android.ui.pending.purchaseConfirm.detail.PendingPurchaseConfirmDetailViewModel 
          // Detail repository with its own mapper, a UI mapper and an app event delegate.
          return (T) new PendingPurchaseConfirmDetailViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.pendingPurchaseConfirmDetailRepositoryImpl(), viewModelCImpl.pendingPurchaseConfirmDetailUiMapper(), viewModelCImpl.appEventDelegate());

          case 41: // to.valreza.android.ui.pending.purchaseConfirm.home.PendingPurchaseConfirmItemListScreenViewModel 
          // Receives only the default dispatcher, not the IO one, plus the same kind of repository
          // used by case 6.
          return (T) new PendingPurchaseConfirmItemListScreenViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, DefaultDispatcherFactory.provideDefaultDispatcher(), singletonCImpl.paymentHistoryPendingPurchaseConfirmRepositoryImpl(), viewModelCImpl.pendingPurchaseConfirmListUiMapper());

          case 42: // to.valreza.android.ui.pending.withdraw.detail.PendingWithdrawDetailViewModel 
          // PendingWithdrawRepositoryImpl builds its own KeyValueRepositoryImpl and
          // PendingWithdrawItemMapper.
          return (T) new PendingWithdrawDetailViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.pendingWithdrawRepositoryImpl(), viewModelCImpl.appEventDelegate());

          case 43: // to.valreza.android.ui.pending.withdraw.edit.PendingWithdrawEditViewModel 
          // PendingWithdrawEditRepositoryImpl is constructed here directly with no arguments
          // rather than through SingletonCImpl.
          return (T) new PendingWithdrawEditViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, new PendingWithdrawEditRepositoryImpl(), viewModelCImpl.appEventDelegate());

          case 44: // to.valreza.android.ui.pending.withdraw.home.PendingWithdrawHomeViewModel 
          // Shares the repository construction with case 42 and adds a new
          // PendingWithdrawListItemMapper.
          return (T) new PendingWithdrawHomeViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), DefaultDispatcherFactory.provideDefaultDispatcher(), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.pendingWithdrawRepositoryImpl(), new PendingWithdrawListItemMapper(), viewModelCImpl.appEventDelegate());

          case 45: // to.valreza.android.ui.quareLin.popularCreatorList.PopularCreatorListScreenViewModel 
          // Context, handle, IO dispatcher and creator setting info repository.
          return (T) new PopularCreatorListScreenViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.quareLinInfoRepositoryImpl());

          case 46: // to.valreza.android.ui.feed.PostDetailViewModel 
          // The post pin and creator relation repositories are new; the text provider comes from
          // postUiTextProvider().
          return (T) new PostDetailViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, DefaultDispatcherFactory.provideDefaultDispatcher(), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.postPinRepositoryImpl(), singletonCImpl.creatorRelationRepositoryImpl(), viewModelCImpl.postUiTextProvider());

          case 47: // to.valreza.android.ui.feed.PostListViewModel 
          // Story repositories split between the wrapped bindAliveUserStoriesRepositoryProvider
          // and a new StoryConfigRepositoryImpl; the chat room data repository builds its own
          // ProfileMapper.
          return (T) new PostListViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, DefaultDispatcherFactory.provideDefaultDispatcher(), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.birthdayGiftRepositoryImpl(), singletonCImpl.reportRepositoryImpl(), singletonCImpl.postPinRepositoryImpl(), viewModelCImpl.postUiTextProvider(), singletonCImpl.chatRoomDataRepositoryImpl(), singletonCImpl.bindAliveUserStoriesRepositoryProvider.get(), singletonCImpl.storyConfigRepositoryImpl(), new LocalUserDelegate(), viewModelCImpl.createActiveMediaByUidStateDelegate());

          case 48: // to.valreza.android.ui.feed.PostViewModel 
          // Context plus an app event delegate only.
          return (T) new PostViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.appEventDelegate());

          case 49: // to.valreza.android.ui.profile.ProfileFanHomeViewModel 
          // Memo, bookmark and report repositories are each built new for this view model.
          return (T) new ProfileFanHomeViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.memoRepositoryImpl(), singletonCImpl.bookmarkManagementRepositoryImpl(), singletonCImpl.reportRepositoryImpl());

          case 50: // to.valreza.android.ui.dialog.birthday.ReceivedBirthdayGiftDialogViewModel 
          // The birthday gift repository builds its own key-value repository and ProfileMapper.
          return (T) new ReceivedBirthdayGiftDialogViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.birthdayGiftRepositoryImpl());

          case 51: // to.valreza.android.ui.search.SearchHomeViewModel 
          // The handle comes first here, before the context from provideContext, following this
          // constructor's parameter order.
          return (T) new SearchHomeViewModel(viewModelCImpl.savedStateHandle, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.searchRepositoryImpl(), singletonCImpl.explorePostRepositoryImpl(), viewModelCImpl.searchItemUiMapper());

          case 52: // to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions.SelectOptionsViewModel 
          // Two mappers are constructed directly; the creator setting info repository builds its
          // own QuareLinMembershipPlanInfoMapper.
          return (T) new SelectOptionsViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, DefaultDispatcherFactory.provideDefaultDispatcher(), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.quareLinInfoRepositoryImpl(), new RewardOptionMapper(), new PostOptionMapper());

          case 53: // to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel 
          // Channel defaults and chat room data repositories are new per view model.
          return (T) new SendMediaConfigViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.channelDefaultValuesRepositoryImpl(), singletonCImpl.chatRoomDataRepositoryImpl());

          case 54: // to.valreza.android.ui.setting.editProfile.SettingCreatorProfileEditorViewModel 
          // Handle plus the profile editor state delegate also used by case 12.
          return (T) new SettingCreatorProfileEditorViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, viewModelCImpl.creatorProfileEditorStateDelegate());

          case 55: // to.valreza.android.ui.setting.editProfile.SettingProfileFanViewModel 
          // Uses the provideContext context and a new profile config repository with its own mapper.
          return (T) new SettingProfileFanViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.myProfileConfigRepositoryImpl());

          case 56: // to.valreza.android.ui.setting.chatSetting.welcomeMessage.SettingWelcomeMessageEditorViewModel 
          // Handle plus the welcome message editor state delegate also used by case 13.
          return (T) new SettingWelcomeMessageEditorViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, viewModelCImpl.welcomeMessageEditorStateDelegate());

          case 57: // to.valreza.android.ui.pending.purchaseConfirm.stopConfirm.StopPurchaseConfirmScreenViewModel 
          // Stop repository is new; dispatchers are both passed.
          return (T) new StopPurchaseConfirmScreenViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, DefaultDispatcherFactory.provideDefaultDispatcher(), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.stopPurchaseConfirmRepositoryImpl(), viewModelCImpl.appEventDelegate());

          case 58: // to.valreza.android.ui.story.editor.StoryEditorHomeScreenViewModel 
          // Uses the alive-stories provider field and a new story repository, plus three
          // preparation and upload delegates built just for this view model.
          return (T) new StoryEditorHomeScreenViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, DefaultDispatcherFactory.provideDefaultDispatcher(), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.bindAliveUserStoriesRepositoryProvider.get(), singletonCImpl.storyRepositoryImpl(), viewModelCImpl.prepareStoryMediaDelegate(), viewModelCImpl.prepareAttachmentDelegate(), viewModelCImpl.uploadAttachmentDelegate(), viewModelCImpl.appEventDelegate());

          case 59: // to.valreza.android.ui.story.viewer.StoryViewerHomeScreenViewModel 
          // Draws on nine repositories; only the alive-stories repository comes from a provider
          // field, the rest are constructed new in SingletonCImpl methods.
          return (T) new StoryViewerHomeScreenViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, DefaultDispatcherFactory.provideDefaultDispatcher(), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.bindAliveUserStoriesRepositoryProvider.get(), singletonCImpl.userStoryRepositoryImpl(), singletonCImpl.storyLikeRepositoryImpl(), singletonCImpl.storyRepositoryImpl(), singletonCImpl.storyConfigRepositoryImpl(), singletonCImpl.followRepositoryImpl(), singletonCImpl.reportRepositoryImpl(), singletonCImpl.keyValueRepositoryImpl(), viewModelCImpl.appEventDelegate());

          case 60: // to.valreza.android.ui.videoCalling.VideoCallingViewModel 
          // The application scope is passed alongside both dispatchers, so call-related work may
          // be launched in the application-wide scope.
          return (T) new VideoCallingViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.bindLiveCallRepositoryProvider.get(), viewModelCImpl.createFilterPanelStateDelegate(), viewModelCImpl.createEnabledFilterKeysDelegate(), DefaultDispatcherFactory.provideDefaultDispatcher(), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.applicationScopeProvider.get());

          case 61: // to.valreza.android.ui.setting.videochat.VideoChatNoticeSettingViewModel 
          // Context, handle and the live-call repository provider field.
          return (T) new VideoChatNoticeSettingViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.bindLiveCallRepositoryProvider.get());

          case 62: // to.valreza.android.ui.setting.videochat.VideoChatSettingViewModel 
          // Only the live-call repository.
          return (T) new VideoChatSettingViewModel(singletonCImpl.bindLiveCallRepositoryProvider.get());

          case 63: // to.valreza.android.ui.withdraw.WithdrawBalanceViewModel 
          // Takes only the context.
          return (T) new WithdrawBalanceViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 64: // to.valreza.android.ui.withdraw.withdrawInputConfirmDialog.WithdrawConfirmBankKrDialogViewModel 
          // No context is passed directly; the reducer carries it.
          return (T) new WithdrawConfirmBankKrDialogViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.withdrawInputConfirmDialogUiStateReducer());

          case 65: // to.valreza.android.ui.withdraw.WithdrawGoldHistoryViewModel 
          // Only the default dispatcher is passed, with a new BalanceHistoryRepositoryImpl that
          // uses IO internally.
          return (T) new WithdrawGoldHistoryViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), DefaultDispatcherFactory.provideDefaultDispatcher(), singletonCImpl.balanceHistoryRepositoryImpl());

          case 66: // to.valreza.android.ui.withdraw.WithdrawInputBankKrViewModel 
          // Takes only the context.
          return (T) new WithdrawInputBankKrViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 67: // to.valreza.android.ui.withdraw.WithdrawViewModel 
          // Takes only the context.
          return (T) new WithdrawViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // Reached only if a SwitchingProvider was created with an id outside 0 to 67; for
          // example id 68 throws AssertionError(68) on the first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Takes no inputs: build() only needs the singleton component it was created with, and each call
   * yields a new ActivityRetainedCImpl.
   */
  public static final class ActivityRetainedCBuilder implements AppComponents.ActivityRetainedC.Builder {
    public final SingletonCImpl singletonCImpl;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public AppComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Sits between the singleton and activity components; it owns one provider, for the dagger.hilt.android.ActivityRetainedLifecycle value
   * returned by getActivityRetainedLifecycle().
   */
  public static final class ActivityRetainedCImpl extends AppComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned in initialize() to SwitchingProvider id 0 wrapped with DoubleCheck.provider.
     */
    public javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // Runs during construction so getActivityRetainedLifecycle() can be called as soon as the component is returned.
      initialize();
    }

    public final void initialize() {
      // Only id 0 is defined below; any other id would throw AssertionError on get().
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<dagger.hilt.android.ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Each call gives a new ActivityCBuilder, and every activity built through it shares this
      // retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Reads through the wrapped provider set in initialize(), which resolves to case 0 of the
      // nested SwitchingProvider.
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the view model provider, but with a single case.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Returns whatever dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() yields; no component
          // state is passed in.
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id but 0 throws AssertionError with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Handed out by SingletonCImpl.serviceComponentBuilder(); the Service must be supplied through service(Service) before
   * build().
   */
  public static final class ServiceCBuilder implements AppComponents.ServiceC.Builder {
    public final SingletonCImpl singletonCImpl;

    public Service service;

    public ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppComponents.ServiceC build() {
      // Throws IllegalStateException naming Service when a(Service) was skipped; each build makes
      // a new ServiceCImpl.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Per-service component; it field-injects MessagingService and offers no child builders.
   */
  public static final class ServiceCImpl extends AppComponents.ServiceC {
    public final SingletonCImpl singletonCImpl;

    public final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    public final ActiveChatRoomChecker chatPushMessageDelegate() {
      // A new delegate and a new CidProvider for every injected service.
      return new ActiveChatRoomChecker(new CidProvider());
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    public final MessagingService injectMessagingService2(MessagingService instance) {
      // The live-call repository comes from bindLiveCallRepositoryProvider, the same field
      // VideoChatActionReceiver and several view models read.
      MessagingService_MembersInjector.injectLiveCallRepository(instance, singletonCImpl.bindLiveCallRepositoryProvider.get());
      MessagingService_MembersInjector.injectIsActiveChatRoomDelegate(instance, chatPushMessageDelegate());
      return instance;
    }

    @Override
    public void inject(MessagingService messagingService) {
      // Forwards to injectMessagingService2; the returned instance is ignored.
      injectMessagingService2(messagingService);
    }
  }

  /**
   * Root component: holds the context module and 23 provider fields set once in initialize(), and
   * exposes methods that build most repositories and mappers new on each call.
   */
  public static final class SingletonCImpl extends AppComponents.SingletonC {
    /**
     * The module stored by Builder.build(); every context argument in the graph is derived from it
     * through provideApplication or provideContext.
     */
    public final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    /**
     * Set by the field initializer before the constructor body, so initialize() can pass it to
     * each SwitchingProvider.
     */
    public final SingletonCImpl singletonCImpl = this;

    /**
     * Provider fields come in pairs: an ...ImplProvider pointing at a SwitchingProvider id, and a
     * bind...Provider that wraps it and is typed by the interface; other code reads only the
     * bind... field.
     */
    public javax.inject.Provider<LiveCallRepositoryImpl> liveCallRepositoryImplProvider;

    public javax.inject.Provider<LiveCallRepository> bindLiveCallRepositoryProvider;

    public javax.inject.Provider<ChatRepositoryImpl> chatRepositoryImplProvider;

    public javax.inject.Provider<ChatMessageRepository> bindChatRepositoryProvider;

    public javax.inject.Provider<ChatRoomRepositoryImpl> chatRoomRepositoryImplProvider;

    public javax.inject.Provider<ChatRoomRepository> bindChatRoomRepositoryProvider;

    /**
     * Wraps SwitchingProvider id 3; the scope is built on the default dispatcher and is handed to
     * the toast delegate, face filter repository, translation and video calling code.
     */
    public javax.inject.Provider<CoroutineScope> applicationScopeProvider;

    /**
     * Wraps id 4, which itself reads applicationScopeProvider, so id 3 must be resolvable before
     * the toast delegate is first requested.
     */
    public javax.inject.Provider<SendCustomToastDelegate> sendCustomToastDelegateProvider;

    public javax.inject.Provider<AlarmRepositoryImpl> alarmRepositoryImplProvider;

    public javax.inject.Provider<AlarmRepository> bindAlarmRepositoryProvider;

    public javax.inject.Provider<DefaultUiMessageChannel> appEventRepositoryImplProvider;

    public javax.inject.Provider<UiMessageChannel> bindUiMessageChannelProvider;

    public javax.inject.Provider<ActiveLiveStreamListRepositoryImpl> activeLiveStreamListRepositoryImplProvider;

    public javax.inject.Provider<ActiveLiveStreamListRepository> bindActiveLiveStreamListRepositoryProvider;

    public javax.inject.Provider<AliveUserStoriesRepositoryImpl> aliveUserStoriesRepositoryImplProvider;

    public javax.inject.Provider<StoryActionRepository> bindAliveUserStoriesRepositoryProvider;

    public javax.inject.Provider<FaceFilterRepoImpl> faceFilterRepoImplProvider;

    public javax.inject.Provider<FaceFilterRepository> bindFaceFilterRepoProvider;

    public javax.inject.Provider<AlarmSettingRepoImpl> alarmSettingRepoImplProvider;

    public javax.inject.Provider<NotificationSettingsRepository> bindAlarmSettingRepoProvider;

    public javax.inject.Provider<CreateNotificationSettingsDelegate> createNotificationSettingsDelegateProvider;

    public javax.inject.Provider<UpdateNotificationSettingDelegate> updateNotificationSettingDelegateProvider;

    /**
     * Wraps id 11, whose construction reads createNotificationSettingsDelegateProvider and
     * updateNotificationSettingDelegateProvider.
     */
    public javax.inject.Provider<ManageNotificationSettingsDelegate> notificationSettingDelegateProvider;

    public SingletonCImpl(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // All provider fields must be assigned before any get() runs, since SwitchingProvider cases
      // read sibling fields; calling initialize() inside the constructor guarantees this before
      // the component is returned.
      initialize(applicationContextModuleParam);
    }

    public final ChatRoomDataRepositoryImpl chatRoomDataRepositoryImpl() {
      // New repository per call, with its own ProfileMapper; used by DmChatRoomAlbumActivity and
      // cases 47 and 53.
      return new ChatRoomDataRepositoryImpl(IoDispatcherFactory.provideIoDispatcher(), new ProfileMapper());
    }

    public final ReportRepositoryImpl reportRepositoryImpl() {
      return new ReportRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final ChatRoomListAdRepoImpl chatRoomListAdRepoImpl() {
      return new ChatRoomListAdRepoImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final SearchRepositoryImpl searchRepositoryImpl() {
      return new SearchRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final SettingRepositoryImpl settingRepositoryImpl() {
      return new SettingRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final StopPurchaseConfirmRepositoryImpl stopPurchaseConfirmRepositoryImpl() {
      return new StopPurchaseConfirmRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final AttachmentMapper storyMediaMapper() {
      // Story media mapping is built from a RemoteMediaResourceMapper; storyItemMapper() and
      // userStoryMapper() nest this.
      return new AttachmentMapper(new RemoteMediaResourceMapper());
    }

    public final StoryConfigRepositoryImpl storyConfigRepositoryImpl() {
      return new StoryConfigRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final StoryLikeRepositoryImpl storyLikeRepositoryImpl() {
      return new StoryLikeRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final StoryMapper storyItemMapper() {
      // Builds a new AttachmentMapper underneath on each call.
      return new StoryMapper(storyMediaMapper());
    }

    public final StoryRepositoryImpl storyRepositoryImpl() {
      return new StoryRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final TranslationRepositoryIml translationRepositoryIml() {
      return new TranslationRepositoryIml(IoDispatcherFactory.provideIoDispatcher());
    }

    public final UserStoryMapper userStoryMapper() {
      // Nests storyItemMapper(), so each call builds ProfileMapper, StoryMapper,
      // AttachmentMapper and RemoteMediaResourceMapper anew; used by both story repositories.
      return new UserStoryMapper(new ProfileMapper(), storyItemMapper());
    }

    public final UserStoryRepositoryImpl userStoryRepositoryImpl() {
      // Builds its own UserStoryMapper tree rather than sharing the one inside the alive-stories
      // repository.
      return new UserStoryRepositoryImpl(IoDispatcherFactory.provideIoDispatcher(), userStoryMapper());
    }

    public final CreateChatUiListDelegateImpl createChatUiListDelegateImpl() {
      // Assembles the whole chat message rendering pipeline: the parsers of text, media, audio and
      // notice CTA messages, their chat UI mappers, the expired-message factory, and the string and
      // color resolvers. Only the chat room repository comes from a provider field; every mapper is
      // new on each call, so cases 15 and 33 each hold a separate tree.
      return new CreateChatUiListDelegateImpl(new LocalUserDelegate(), resourceProvider(), dateTextProvider(),
          new TextMessageMapper(new GroupMessageTargetMapper()),
          new ParsedMediaMessageMapper(new SetMediaDataMapper(), new GroupMessageTargetMapper(),
              new MediaAttachmentMapper(new MediaAttachmentImageMapper(new PayMediaDataMapper()), new MediaAttachmentVideoMapper(new PayMediaDataMapper())),
              new MediaAttachmentToUploadMapper(new MediaAttachmentToUploadImageMapper(), new MediaAttachmentToUploadVideoMapper())),
          new ParsedAudioMessageMapper(new GroupMessageTargetMapper(), new AudioAttachmentMapper(new PayMediaDataMapper()), new AudioAttachmentLocalMapper()),
          new NoticeCtaMessageMapper(new NoticeCtaMessageImageMapper(), new NoticeCtaMessageButtonMapper(new EventActionMapper())),
          new ChatUiTextMapper(new ChatGroupTargetMapper()),
          new ChatUiMediaMsgMapper(new ChatMediaGroupMapper(new ChatMediaContentMapper(), new ChatGroupTargetMapper()), new ChatMediaContentMapper()),
          new AudioMsgMapper(new GroupAudioMsgMapper(new AudioMsgCommonMapper(), new ChatGroupTargetMapper()), new MyAudioMsgMapper(new AudioMsgCommonMapper()), new OtherAudioMsgMapper(new AudioMsgCommonMapper())),
          new ExpiredMessageFactory(), new app.chat2.NoticeCtaMessageMapper(new NoticeCtaCommonMapper()),
          bindChatRoomRepositoryProvider.get(), new LogMappingTimeDelegate(),
          DefaultDispatcherFactory.provideDefaultDispatcher());
    }

    public final WelcomeMessageRepositoryImpl welcomeMessageRepositoryImpl() {
      // Welcome message repository with its own mapper; welcomeMessageEditorStateDelegate() calls
      // this.
      return new WelcomeMessageRepositoryImpl(IoDispatcherFactory.provideIoDispatcher(), new WelcomeMessageMapper());
    }

    public final CreatorRelationRepositoryImpl creatorRelationRepositoryImpl() {
      return new CreatorRelationRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final QuareLinInfoRepositoryImpl quareLinInfoRepositoryImpl() {
      return new QuareLinInfoRepositoryImpl(IoDispatcherFactory.provideIoDispatcher(), new QuareLinMembershipPlanInfoMapper());
    }

    public final QuareLinMembershipPlanGenerationRepositoryImpl quareLinMembershipPlanGenerationRepositoryImpl() {
      // Wraps membershipPlanGenerationMapper(), which builds a MembershipPlanOptionsMapper of its own.
      return new QuareLinMembershipPlanGenerationRepositoryImpl(IoDispatcherFactory.provideIoDispatcher(), membershipPlanGenerationMapper());
    }

    public final QuareLinMembershipPlanMapper membershipPlanGenerationMapper() {
      return new QuareLinMembershipPlanMapper(new MembershipPlanOptionsMapper());
    }

    public final QuareLinStateRepositoryImpl quareLinStateRepositoryImpl() {
      return new QuareLinStateRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final DmChatRoomRepositoryImpl dmChatRoomRepositoryImpl() {
      // Each DM room repository builds its own key-value repository.
      return new DmChatRoomRepositoryImpl(IoDispatcherFactory.provideIoDispatcher(), keyValueRepositoryImpl());
    }

    public final ExplorePostRepositoryImpl explorePostRepositoryImpl() {
      // Two mappers, for posts and creators, are built new with the repository.
      return new ExplorePostRepositoryImpl(IoDispatcherFactory.provideIoDispatcher(), new ExplorePostChunker(), new ExplorePostFactory());
    }

    public final ExtendPurchaseConfirmRepositoryImpl extendPurchaseConfirmRepositoryImpl() {
      return new ExtendPurchaseConfirmRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final FollowRepositoryImpl followRepositoryImpl() {
      return new FollowRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final ColorResolver dateTextProvider() {
      // Builds a new ColorResolver from the provideContext context each call.
      return new ColorResolver(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    public final StringResolver resourceProvider() {
      // Called from many delegates and view models; each call returns a new StringResolver, so
      // no instance is shared among them.
      return new StringResolver(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    public final GiftRepositoryV2Impl giftRepositoryV2Impl() {
      return new GiftRepositoryV2Impl(IoDispatcherFactory.provideIoDispatcher());
    }

    // Repository providers are double-checked and exposed through their interfaces.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void initialize(final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam) {
      this.liveCallRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 0);
      // The Impl-typed provider is cast raw so its wrapped result can be stored in a field typed
      // by the interface, LiveCallRepository.
      this.bindLiveCallRepositoryProvider = DoubleCheck.provider((javax.inject.Provider) liveCallRepositoryImplProvider);
      // Id 2 is assigned before id 1 on purpose of nothing at construction time; only get() reads
      // fields, and case 1 reads bindChatRepositoryProvider, which is set by then because all
      // assignments finish before initialize() returns.
      this.chatRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 2);
      this.bindChatRepositoryProvider = DoubleCheck.provider((javax.inject.Provider) chatRepositoryImplProvider);
      this.chatRoomRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 1);
      this.bindChatRoomRepositoryProvider = DoubleCheck.provider((javax.inject.Provider) chatRoomRepositoryImplProvider);
      // Wrapped directly with a typed SwitchingProvider, without a separate ...ImplProvider field,
      // since there is no interface binding for the scope.
      this.applicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 3));
      this.sendCustomToastDelegateProvider = DoubleCheck.provider(new SwitchingProvider<SendCustomToastDelegate>(singletonCImpl, 4));
      this.alarmRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 5);
      this.bindAlarmRepositoryProvider = DoubleCheck.provider((javax.inject.Provider) alarmRepositoryImplProvider);
      this.appEventRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 6);
      this.bindUiMessageChannelProvider = DoubleCheck.provider((javax.inject.Provider) appEventRepositoryImplProvider);
      this.activeLiveStreamListRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 7);
      this.bindActiveLiveStreamListRepositoryProvider = DoubleCheck.provider((javax.inject.Provider) activeLiveStreamListRepositoryImplProvider);
      this.aliveUserStoriesRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 8);
      this.bindAliveUserStoriesRepositoryProvider = DoubleCheck.provider((javax.inject.Provider) aliveUserStoriesRepositoryImplProvider);
      this.faceFilterRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 9);
      this.bindFaceFilterRepoProvider = DoubleCheck.provider((javax.inject.Provider) faceFilterRepoImplProvider);
      this.alarmSettingRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 10);
      this.bindAlarmSettingRepoProvider = DoubleCheck.provider((javax.inject.Provider) alarmSettingRepoImplProvider);
      // Ids 12 and 13 are assigned before id 11 here, though case 11 only reads them when get() is
      // called, after initialize() has completed.
      this.createNotificationSettingsDelegateProvider = DoubleCheck.provider(new SwitchingProvider<CreateNotificationSettingsDelegate>(singletonCImpl, 12));
      this.updateNotificationSettingDelegateProvider = DoubleCheck.provider(new SwitchingProvider<UpdateNotificationSettingDelegate>(singletonCImpl, 13));
      this.notificationSettingDelegateProvider = DoubleCheck.provider(new SwitchingProvider<ManageNotificationSettingsDelegate>(singletonCImpl, 11));
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      // Each call gives a new ServiceCBuilder; services are children of the singleton directly,
      // with no retained or activity component.
      return new ServiceCBuilder(singletonCImpl);
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    public final VideoChatActionReceiver injectVideoChatActionReceiver2(VideoChatActionReceiver instance) {
      // Gets the live-call repository from the same provider field MessagingService and the call
      // settings view models use.
      VideoChatActionReceiver_MembersInjector.injectLiveCallRepository(instance, bindLiveCallRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(VideoChatActionReceiver videoChatActionReceiver) {
      // Forwards to injectVideoChatActionReceiver2; the return value is dropped.
      injectVideoChatActionReceiver2(videoChatActionReceiver);
    }

    public final KeyValueRepositoryImpl keyValueRepositoryImpl() {
      // Unlike most repositories here, it is constructed with the default dispatcher rather than
      // the IO one; roughly twenty call sites construct their own instance.
      return new KeyValueRepositoryImpl(DefaultDispatcherFactory.provideDefaultDispatcher());
    }

    /**
     * The application gets no field injection from this component.
     */
    @Override
    public void injectValrezaApplication(ValrezaApplication valrezaApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Always returns an empty immutable set.
      return ImmutableSet.of();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call builds a new ActivityRetainedCBuilder bound to this singleton component.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    public final MemoRepositoryImpl memoRepositoryImpl() {
      return new MemoRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final MessageRepositoryImpl messageRepositoryImpl() {
      return new MessageRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final MyProfileConfigRepositoryImpl myProfileConfigRepositoryImpl() {
      return new MyProfileConfigRepositoryImpl(IoDispatcherFactory.provideIoDispatcher(), new ProfileConfigMapper());
    }

    public final MySubscriberRepositoryImpl mySubscriberRepositoryImpl() {
      return new MySubscriberRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final NoticeChannelRepositoryImpl noticeChannelRepositoryImpl() {
      // Builds a MySubscriberRepositoryImpl of its own through mySubscriberRepositoryImpl(), so it
      // does not share one with the subscriber repository passed separately to case 33.
      return new NoticeChannelRepositoryImpl(IoDispatcherFactory.provideIoDispatcher(), mySubscriberRepositoryImpl());
    }

    public final MisaToApiImpl userActionRepository() {
      // Used by DmChatRoomAlbumItemFragment, FanRankActivity and createChatRoomStateDelegate();
      // each gets its own instance.
      return new MisaToApiImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final PendingPurchaseConfirmListItemMapper pendingPurchaseConfirmMapper() {
      // Builds the item mapper inside; paymentHistoryPendingPurchaseConfirmRepositoryImpl() uses
      // this.
      return new PendingPurchaseConfirmListItemMapper(new StatusLabelMapper());
    }

    public final AllowedFeaturesRepositoryImpl allowedFeaturesRepositoryImpl() {
      return new AllowedFeaturesRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final PaymentHistoryPendingPurchaseConfirmRepositoryImpl paymentHistoryPendingPurchaseConfirmRepositoryImpl() {
      return new PaymentHistoryPendingPurchaseConfirmRepositoryImpl(IoDispatcherFactory.provideIoDispatcher(), pendingPurchaseConfirmMapper());
    }

    public final AttachmentRepositoryImpl attachmentRepositoryImpl() {
      // Needs the context as well as the IO dispatcher; used only by uploadAttachmentDelegate().
      return new AttachmentRepositoryImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), IoDispatcherFactory.provideIoDispatcher(), new PrepareAttachmentUploadMapper());
    }

    public final PaymentHistoryRepositoryImpl paymentHistoryRepositoryImpl() {
      return new PaymentHistoryRepositoryImpl(IoDispatcherFactory.provideIoDispatcher(), new PaymentHistoryItemMapper());
    }

    public final PendingPurchaseConfirmDetailRepositoryImpl pendingPurchaseConfirmDetailRepositoryImpl() {
      return new PendingPurchaseConfirmDetailRepositoryImpl(IoDispatcherFactory.provideIoDispatcher(), new PendingPurchaseConfirmDetailMapper());
    }

    public final AuthBridgeRepositoryImpl authBridgeRepositoryImpl() {
      return new AuthBridgeRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final PendingWithdrawRepositoryImpl pendingWithdrawRepositoryImpl() {
      // Builds its own key-value repository and PendingWithdrawItemMapper on each call.
      return new PendingWithdrawRepositoryImpl(IoDispatcherFactory.provideIoDispatcher(), keyValueRepositoryImpl(), new PendingWithdrawItemMapper());
    }

    public final BalanceHistoryRepositoryImpl balanceHistoryRepositoryImpl() {
      return new BalanceHistoryRepositoryImpl(IoDispatcherFactory.provideIoDispatcher(), new BalanceHistoryMapper());
    }

    public final PostCreateRepositoryImpl postCreateRepositoryImpl() {
      // Takes the context plus both dispatchers, unlike most repositories here that take only IO.
      return new PostCreateRepositoryImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), DefaultDispatcherFactory.provideDefaultDispatcher(), IoDispatcherFactory.provideIoDispatcher());
    }

    public final BirthdayGiftRepositoryImpl birthdayGiftRepositoryImpl() {
      // Its parameter order puts the key-value repository before the IO dispatcher, the reverse of
      // other repositories taking both.
      return new BirthdayGiftRepositoryImpl(keyValueRepositoryImpl(), IoDispatcherFactory.provideIoDispatcher(), new ProfileMapper());
    }

    public final PostPinRepositoryImpl postPinRepositoryImpl() {
      return new PostPinRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final BookmarkManagementRepositoryImpl bookmarkManagementRepositoryImpl() {
      return new BookmarkManagementRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final ProhibitedWordsRepositoryImpl prohibitedWordsRepositoryImpl() {
      return new ProhibitedWordsRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final ChannelDefaultValuesRepositoryImpl channelDefaultValuesRepositoryImpl() {
      return new ChannelDefaultValuesRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final PurchaseConfirmationRepositoryImpl purchaseConfirmationRepositoryImpl() {
      return new PurchaseConfirmationRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final ChannelRepositoryImpl channelRepositoryImpl() {
      return new ChannelRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());
    }

    public final RankRepositoryV2Impl rankRepositoryV2Impl() {
      return new RankRepositoryV2Impl(IoDispatcherFactory.provideIoDispatcher());
    }

    /**
     * Id-switching provider for the singleton bindings 0 to 13; like the view model version, its
     * get() constructs on every call and leaves any reuse to the wrapping applied in initialize().
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids here do not follow field order in initialize(); each case number must match the id
        // passed where the field is assigned.
        switch (id) {
          case 0: // to.valreza.android.repo.LiveCallRepositoryImpl 
          return (T) new LiveCallRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());

          case 1: // to.valreza.android.repo.chat.ChatRoomRepositoryImpl 
          // Resolving the chat room repository reads bindChatRepositoryProvider, so it constructs
          // or reuses a ChatRepositoryImpl (case 2) first; it also builds new message and
          // key-value repositories.
          return (T) new ChatRoomRepositoryImpl(IoDispatcherFactory.provideIoDispatcher(), DefaultDispatcherFactory.provideDefaultDispatcher(), singletonCImpl.messageRepositoryImpl(), singletonCImpl.bindChatRepositoryProvider.get(), singletonCImpl.keyValueRepositoryImpl());

          case 2: // to.valreza.android.repo.chat.ChatRepositoryImpl 
          return (T) new ChatRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());

          case 3: // kotlinx.coroutines.CoroutineScope 
          // The application scope is created from the default dispatcher by the static
          // CoroutineModule factory.
          return (T) ApplicationScopeFactory.provideApplicationScope(DefaultDispatcherFactory.provideDefaultDispatcher());

          case 4: // to.valreza.android.ui.delegate.ui.SendCustomToastDelegate 
          // Depends on the scope from case 3 through applicationScopeProvider, plus a new
          // StringResolver.
          return (T) new SendCustomToastDelegate(singletonCImpl.applicationScopeProvider.get(), singletonCImpl.resourceProvider());

          case 5: // to.valreza.android.repo.AlarmRepositoryImpl 
          return (T) new AlarmRepositoryImpl(IoDispatcherFactory.provideIoDispatcher());

          case 6: // event.DefaultUiMessageChannel 
          // The only repository built with no arguments.
          return (T) new DefaultUiMessageChannel();

          case 7: // to.valreza.android.repo.live.ActiveLiveStreamListRepositoryImpl 
          return (T) new ActiveLiveStreamListRepositoryImpl(IoDispatcherFactory.provideIoDispatcher(), new LiveStreamMapper());

          case 8: // to.valreza.android.repo.story.AliveUserStoriesRepositoryImpl 
          // Receives both dispatchers and a new UserStoryMapper tree.
          return (T) new AliveUserStoriesRepositoryImpl(DefaultDispatcherFactory.provideDefaultDispatcher(), IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.userStoryMapper());

          case 9: // to.valreza.android.repo.facefilter.FaceFilterRepoImpl 
          // Besides the IO dispatcher it receives the application scope, so filter loading can run
          // in the application-wide scope.
          return (T) new FaceFilterRepoImpl(IoDispatcherFactory.provideIoDispatcher(), singletonCImpl.applicationScopeProvider.get());

          case 10: // to.valreza.android.repo.AlarmSettingRepoImpl 
          return (T) new AlarmSettingRepoImpl(IoDispatcherFactory.provideIoDispatcher());

          case 11: // to.valreza.android.ui.delegate.setting.notification.NotificationSettingDelegate 
          // Combines the create and update delegates from cases 12 and 13, read through their
          // provider fields.
          return (T) NotificationSettingsFactory.provideNotificationSettings(singletonCImpl.createNotificationSettingsDelegateProvider.get(), singletonCImpl.updateNotificationSettingDelegateProvider.get());

          case 12: // to.valreza.android.ui.delegate.setting.common.CreateNotificationSettingsDelegate 
          // Both notification delegates are built on the default dispatcher by static
          // DelegateModule factories.
          return (T) CreateNotificationSettingsDelegateFactory.provideCreateNotificationSettingsDelegate(DefaultDispatcherFactory.provideDefaultDispatcher());

          case 13: // to.valreza.android.ui.delegate.setting.notification.UpdateNotificationSettingDelegate 
          return (T) UpdateNotificationSettingDelegateFactory.provideUpdateNotificationSettingDelegate(DefaultDispatcherFactory.provideDefaultDispatcher());

          // Thrown for any id outside 0 to 13, for example AssertionError(14).
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
