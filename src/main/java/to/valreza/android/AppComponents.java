/*
 * Declares the dependency graph Dagger builds for the app as one root component and seven nested
 * subcomponents: singleton, then activity-retained and service, then activity and view model, then
 * fragment and view, then view-with-fragment. A parent gains a child only through a small builder
 * module. That module names the child in its subcomponents list and binds the concrete builder to
 * the general builder type, which the parent exposes through an entry-point interface. The long
 * interface lists give screens their inject methods. The ViewModel modules are split into key
 * modules at the activity-retained level and binding modules at the ViewModel level.
 */
package to.valreza.android;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;
import app.di.factory.CoroutineModule;
import app.di.factory.DelegateModule;
import app.di.factory.RepositoryBindingModule;
import app.di.factory.RepositoryBindingModuleCompanion;
import app.di.factory.UseCaseModule;
import javax.inject.Singleton;
import to.valreza.android.ui.chatroom.DmChatRoomAlbumItemFragmentInjector;
import to.valreza.android.ui.chatroom.DmChatRoomAlbumSliderActivityInjector;
import to.valreza.android.ui.chatroom.DmChatRoomAlbumSliderViewModelHiltModule;
import to.valreza.android.ui.chatroom.DmChatRoomViewModelHiltModule;
import to.valreza.android.ui.chatroom.DmSendGiftActivityInjector;
import to.valreza.android.ui.chatroom.DmSendGiftViewModelHiltModule;
import to.valreza.android.ui.chatroom.NoticeChatRoomFragmentInjector;
import to.valreza.android.ui.chatroom.NoticeChatRoomHiltModule;
import to.valreza.android.ui.feed.PostDetailFragmentComponent;
import to.valreza.android.ui.feed.PostDetailViewModelHiltModule;
import to.valreza.android.ui.feed.PostListFragmentComponent;
import to.valreza.android.ui.feed.PostListViewModelHiltModule;
import to.valreza.android.ui.feed.PostViewModelHiltModule;
import to.valreza.android.ui.live.LiveNoticeEditorDialogFragmentInjector;
import to.valreza.android.ui.live.LiveNoticeEditorViewModelHiltModule;
import to.valreza.android.ui.withdraw.WithdrawInputBankKrFragmentComponent;
import to.valreza.android.ui.withdraw.WithdrawInputBankKrViewModelModule;
import to.valreza.android.ui.withdraw.WithdrawViewModelModule;

/** Hilt component hierarchy of the application and the modules binding its subcomponent builders. */
public final class AppComponents {
    @Subcomponent
    @ViewScoped
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        /**
         * Dagger implements this builder; it adds no methods to ViewWithFragmentComponentBuilder,
         * so callers only see what that interface declares.
         */
        @Subcomponent.Builder
        public interface Builder extends ViewWithFragmentComponentBuilder {}
    }

    @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
    @FragmentScoped
    public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, ChatRoomFragmentInjector,
            to.valreza.android.ui.billing.PaymentManagementHomeFragmentComponent,
            to.valreza.android.ui.chat.ChatListFragmentComponent,
            to.valreza.android.ui.chat.groupChatRoomList.ChatGroupListFragmentComponent, DmChatRoomAlbumItemFragmentInjector,
            to.valreza.android.ui.chatroom.DmChatRoomFragmentComponent, NoticeChatRoomFragmentInjector,
            to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigHomeFragmentComponent,
            to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigOptionalFragmentComponent,
            to.valreza.android.ui.quareLin.complete.QuareLinCompleteComponent,
            to.valreza.android.ui.quareLin.completeAll.QuareLinCompleteAllFragmentInjector,
            to.valreza.android.ui.quareLin.creatorProfileEditor.QuareLinProfileEditorFragmentInjector,
            to.valreza.android.ui.quareLin.home.QuareLinHomeFragmentInjector,
            to.valreza.android.ui.quareLin.membershipPlanGenerator.QuareLinMembershipPlanGeneratorFragmentInjector,
            to.valreza.android.ui.quareLin.postEdtior.QuareLinPostEditorFragmentComponent,
            to.valreza.android.ui.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorFragmentComponent,
            to.valreza.android.ui.dialog.birthday.BirthdayDialogFragmentComponent,
            to.valreza.android.ui.dialog.createContent.CreateContentDialogFragmentComponent,
            to.valreza.android.ui.feed.FeedFragmentComponent, PostDetailFragmentComponent, PostListFragmentComponent,
            to.valreza.android.ui.home.HomeFragmentComponent, LiveNoticeEditorDialogFragmentInjector,
            to.valreza.android.ui.membership.management.MembershipManagementHomeFragmentInjector,
            to.valreza.android.ui.membership.management.popularCreatorList.PopularCreatorListFragmentInjector,
            to.valreza.android.ui.memo.FanMemoFragmentInjector,
            to.valreza.android.ui.myPage.MyPageFragmentCelebInjector,
            to.valreza.android.ui.myPage.bookmarkManagement.BookmarkManagementHomeFragmentComponent,
            to.valreza.android.ui.pending.purchaseConfirm.PendingPurchaseConfirmFragmentComponent,
            to.valreza.android.ui.pending.withdraw.PendingWithdrawHomeFragmentComponent,
            to.valreza.android.ui.profile.ProfileFanHomeFragmentComponent,
            to.valreza.android.ui.search.SearchHomeFragmentInjector,
            to.valreza.android.ui.setting.chatSetting.welcomeMessage.SettingWelcomeMessageEditorFragmentInjector,
            to.valreza.android.ui.setting.editProfile.CreatorProfileEditorFragmentComponent,
            to.valreza.android.ui.setting.editProfile.ProfileFanComponent,
            to.valreza.android.ui.setting.liveCall.celebSetting.CelebAudioCallSettingComponent,
            to.valreza.android.ui.setting.liveCall.celebSetting.LiveCallCelebSettingMenuComponent,
            to.valreza.android.ui.setting.liveCall.fanSetting.LiveCallFanSettingFragmentComponent,
            to.valreza.android.ui.setting.notification.NotificationSettingEmailFragmentComponent,
            to.valreza.android.ui.setting.notification.NotificationSettingPushCelebFragmentComponent,
            to.valreza.android.ui.setting.notification.NotificationSettingPushFanFragmentComponent,
            to.valreza.android.ui.setting.paidPost.PaidPostConfigFragmentComponent,
            to.valreza.android.ui.setting.videochat.VideoChatNoticeSettingFragmentComponent,
            to.valreza.android.ui.setting.videochat.VideoChatSettingFragmentComponent,
            to.valreza.android.ui.story.editor.StoryEditorFragmentComponent,
            to.valreza.android.ui.story.viewer.StoryViewerFragmentComponent,
            to.valreza.android.ui.withdraw.WithdrawBalanceFragmentComponent,
            to.valreza.android.ui.withdraw.WithdrawGoldHistoryFragmentComponent, WithdrawInputBankKrFragmentComponent,
            to.valreza.android.ui.withdraw.withdrawInputConfirmDialog.WithdrawConfirmBankKrDialogFragment_GeneratedInjector {
        // Concrete builder behind FragmentComponentBuilder; FragmentCBuilderModule binds it, so
        // ActivityC answers requests for the general type with this one.
        @Subcomponent.Builder
        public interface Builder extends FragmentComponentBuilder {}
    }

    @Subcomponent
    @ViewScoped
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {
        /**
         * Adds nothing to ViewComponentBuilder; ViewCBuilderModule makes it the answer to requests
         * for that type inside ActivityC.
         */
        @Subcomponent.Builder
        public interface Builder extends ViewComponentBuilder {}
    }

    @Subcomponent(modules = {
            to.valreza.android.ui.adultCertification.AdultCertificationModule.AdultCertificationViewModelBindsModule.class,
            to.valreza.android.ui.alarm.AlarmListModule.AlarmListViewModelBindsModule.class,
            to.valreza.android.ui.myPage.bookmarkManagement.BookmarkManagementHomeViewModelHiltModule.BookmarkManagementHomeViewModelBindingModule.class,
            to.valreza.android.ui.setting.liveCall.celebSetting.CelebAudioCallSettingViewModelModule.CelebAudioCallSettingViewModelBinding.class,
            to.valreza.android.ui.chat.groupChatRoomList.ChatGroupListViewModelHiltModule.ChatGroupListViewModelBindings.class,
            to.valreza.android.ui.chat.chatRoomListScreen.ChatRoomListScreenViewModelHiltModule.ChatRoomListScreenViewModelBindings.class,
            to.valreza.android.ui.pending.purchaseConfirm.confirm.ConfirmPurchaseScreenViewModelHiltModule.ConfirmPurchaseScreenViewModelBindingModule.class,
            to.valreza.android.ui.dialog.createContent.CreateContentDialogViewModelModule.BindsModule.class,
            to.valreza.android.ui.quareLin.completeAll.QuareLinCompleteAllViewModelHiltModule.BindsModule.class,
            to.valreza.android.ui.quareLin.complete.QuareLinCompleteViewModelModules.ViewModelBindingModule.class,
            to.valreza.android.ui.quareLin.home.QuareLinHomeViewModelHiltModules.ViewModelBindingModule.class,
            to.valreza.android.ui.quareLin.postEdtior.QuareLinPostEditorViewModelModules.QuareLinPostEditorViewModelBindingModule.class,
            to.valreza.android.ui.quareLin.creatorProfileEditor.QuareLinProfileEditorViewModelHiltModule.BindsModule.class,
            to.valreza.android.ui.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorViewModelModules.QuareLinWelcomeMessageEditorViewModelBindingModule.class,
            DmChatRoomAlbumSliderViewModelHiltModule.DmChatRoomAlbumSliderViewModelBindsModule.class,
            DmChatRoomViewModelHiltModule.DmChatRoomViewModelBindsModule.class,
            DmSendGiftViewModelHiltModule.DmSendGiftViewModelBindsModule.class,
            to.valreza.android.ui.pending.purchaseConfirm.extendPeriod.ExtendPurchaseConfirmPeriodScreenViewModelModule.ViewModelBindingModule.class,
            to.valreza.android.ui.memo.FanMemoViewModelModule.FanMemoViewModelBindsModule.class,
            to.valreza.android.ui.feed.FeedViewModelHiltModule.FeedViewModelBindingModule.class,
            to.valreza.android.ui.quareLin.membershipPlanGenerator.generate.GenerateScreenViewModelHiltModules.ViewModelBindingModule.class,
            HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
            to.valreza.android.ui.home.HomeViewModelHiltModule.HomeViewModelBinding.class,
            to.valreza.android.ui.live.LiveAgoraViewModelHiltModule.LiveAgoraViewModelBindsModule.class,
            to.valreza.android.ui.setting.liveCall.celebSetting.LiveCallCelebSettingMenuViewModelModule.LiveCallCelebSettingMenuViewModelBinding.class,
            to.valreza.android.ui.setting.liveCall.fanSetting.LiveCallFanSettingViewModelModule.LiveCallFanSettingViewModelBinding.class,
            to.valreza.android.ui.live.LiveCastViewModelHiltModule.LiveCastViewModelBinding.class,
            LiveNoticeEditorViewModelHiltModule.LiveNoticeEditorViewModelBindsModule.class,
            MainViewModelModule.MainViewModelBindingModule.class,
            to.valreza.android.ui.membership.management.MembershipManagementViewModelModule.ViewModelBindingModule.class,
            to.valreza.android.ui.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorHiltModule.ViewModelBinding.class,
            to.valreza.android.ui.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishHiltModule.ViewModelBinding.class,
            to.valreza.android.ui.myPage.MyPageCelebViewModelModule.MyPageCelebViewModelBindsModule.class,
            to.valreza.android.ui.myPage.MyRankListViewModelModule.MyRankListViewModelBindsModule.class,
            NoticeChatRoomHiltModule.NoticeChatRoomViewModelBindsModule.class,
            to.valreza.android.ui.setting.notification.NotificationSettingEmailViewModelModule.NotificationSettingEmailViewModelBinding.class,
            to.valreza.android.ui.setting.notification.NotificationSettingHomeViewModelModule.NotificationSettingHomeViewModelBinding.class,
            to.valreza.android.ui.setting.notification.NotificationSettingPushViewModelModule.NotificationSettingPushViewModelBinding.class,
            to.valreza.android.ui.setting.paidPost.PaidPostViewModelModule.PaidPostViewModelBindsModule.class,
            to.valreza.android.ui.billing.PaymentManagementHomeViewModelHiltModule.HomeViewModelBindingModule.class,
            to.valreza.android.ui.billing.PaymentManagementViewModelHiltModule.ViewModelBindingModule.class,
            to.valreza.android.ui.pending.purchaseConfirm.detail.PendingPurchaseConfirmDetailViewModelModule.ViewModelBindingModule.class,
            to.valreza.android.ui.pending.purchaseConfirm.home.PendingPurchaseConfirmItemListViewModelModule.ViewModelBindingModule.class,
            to.valreza.android.ui.pending.withdraw.detail.PendingWithdrawDetailViewModelModule.BindsModule.class,
            to.valreza.android.ui.pending.withdraw.edit.PendingWithdrawEditViewModelModule.BindsModule.class,
            to.valreza.android.ui.pending.withdraw.home.PendingWithdrawHomeViewModelHiltModules.PendingWithdrawHomeViewModelBindsModule.class,
            to.valreza.android.ui.quareLin.popularCreatorList.PopularCreatorListViewModelModules.PopularCreatorListViewModelBindingModule.class,
            PostDetailViewModelHiltModule.BindModule.class, PostListViewModelHiltModule.PostListViewModelBindingModule.class,
            PostViewModelHiltModule.BindModule.class,
            to.valreza.android.ui.profile.ProfileFanHomeViewModelHiltModules.ProfileFanHomeViewModelBindsModule.class,
            to.valreza.android.ui.dialog.birthday.ReceivedBirthdayGiftDialogViewModelModule.BindsModule.class,
            to.valreza.android.ui.search.SearchHomeViewModelHiltModule.SearchHomeViewModelBinds.class,
            to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions.SelectOptionsHiltModule.ViewModelBinding.class,
            to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModelModules.ViewModelBindingModule.class,
            to.valreza.android.ui.setting.editProfile.CreatorProfileEditorViewModelModule.CreatorProfileEditorViewModelBinding.class,
            to.valreza.android.ui.setting.editProfile.ProfileFanViewModelModule.ProfileFanViewModelBinding.class,
            to.valreza.android.ui.setting.chatSetting.welcomeMessage.SettingWelcomeMessageEditorViewModelHiltModule.SettingWelcomeMessageEditorViewModelBinds.class,
            to.valreza.android.ui.pending.purchaseConfirm.stopConfirm.StopPurchaseConfirmViewModelModule.BindsModule.class,
            to.valreza.android.ui.story.editor.StoryEditorViewModelModule.BindsModule.class,
            to.valreza.android.ui.story.viewer.StoryViewerViewModelModule.BindsModule.class,
            to.valreza.android.ui.videoCalling.VideoCallingViewModelModule.VideoCallingViewModelBinds.class,
            to.valreza.android.ui.setting.videochat.VideoChatNoticeSettingViewModelModule.VideoChatNoticeSettingViewModelBindsModule.class,
            to.valreza.android.ui.setting.videochat.VideoChatSettingViewModelModule.VideoChatSettingViewModelBindsModule.class,
            to.valreza.android.ui.withdraw.WithdrawBalanceViewModelModule.WithdrawBalanceViewModelBinds.class,
            to.valreza.android.ui.withdraw.withdrawInputConfirmDialog.WithdrawConfirmBankKrDialogViewModel_HiltModules.BindsModule.class,
            to.valreza.android.ui.withdraw.WithdrawGoldHistoryViewModel_HiltModules.BindsModule.class,
            WithdrawInputBankKrViewModelModule.WithdrawInputBankKrViewModelBinds.class,
            WithdrawViewModelModule.WithdrawViewModelBinds.class})
    @ViewModelScoped
    public abstract static class ViewModelC implements ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        // Because ViewModelCBuilderModule is installed in ActivityRetainedC, this component's
        // parent is the activity-retained level. Activity, fragment and view bindings are out of
        // reach for anything a ViewModel depends on.
        @Subcomponent.Builder
        public interface Builder extends ViewModelComponentBuilder {}
    }

    @Subcomponent(modules = {HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
            FragmentCBuilderModule.class, ViewCBuilderModule.class})
    @ActivityScoped
    public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivityInjector,
            to.valreza.android.ui.adultCertification.AdultCertificationActivityComponent,
            to.valreza.android.ui.alarm.AlarmListActivityComponent,
            to.valreza.android.ui.billing.PaymentManagementActivityComponent,
            to.valreza.android.ui.chatroom.NoticeChatRoomInjectorComponent,
            to.valreza.android.ui.chatroom.DmChatRoomAlbumActivityComponent, DmChatRoomAlbumSliderActivityInjector,
            DmSendGiftActivityInjector, to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigActivityComponent,
            to.valreza.android.ui.fanRank.FanRankComponent, to.valreza.android.ui.feed.PostActivityComponent,
            to.valreza.android.ui.live.LiveAgoraActivityComponent, to.valreza.android.ui.live.LiveCastActivityInjector,
            to.valreza.android.ui.membership.management.MembershipManagementActivityInjector,
            to.valreza.android.ui.myPage.MyRankListActivityInjector,
            to.valreza.android.ui.myPage.PurchasedMediaListActivityInjector,
            to.valreza.android.ui.notification.NotificationHandleActivityComponent,
            to.valreza.android.ui.profile.ProfileFanActivityComponent, to.valreza.android.ui.setting.SettingActivityInjector,
            to.valreza.android.ui.videoCalling.VideoCallingActivityComponent,
            to.valreza.android.ui.withdraw.WithdrawActivityComponent {
        // Adds nothing to ActivityComponentBuilder; ActivityCBuilderModule binds it in
        // ActivityRetainedC, whose ActivityComponentBuilderEntryPoint hands it out.
        @Subcomponent.Builder
        public interface Builder extends ActivityComponentBuilder {}
    }

    @Subcomponent(modules = {
            to.valreza.android.ui.adultCertification.AdultCertificationModule.AdultCertificationViewModelKeyModule.class,
            to.valreza.android.ui.alarm.AlarmListModule.AlarmListViewModelKeyModule.class,
            to.valreza.android.ui.myPage.bookmarkManagement.BookmarkManagementHomeViewModelHiltModule.BookmarkManagementHomeViewModelKeyModule.class,
            to.valreza.android.ui.setting.liveCall.celebSetting.CelebAudioCallSettingViewModelModule.CelebAudioCallSettingViewModelKey.class,
            to.valreza.android.ui.chat.groupChatRoomList.ChatGroupListViewModelHiltModule.ChatGroupListViewModelKeyModule.class,
            to.valreza.android.ui.chat.chatRoomListScreen.ChatRoomListScreenViewModelHiltModule.ChatRoomListScreenViewModelKeyModule.class,
            to.valreza.android.ui.pending.purchaseConfirm.confirm.ConfirmPurchaseScreenViewModelHiltModule.ConfirmPurchaseScreenViewModelKeyModule.class,
            to.valreza.android.ui.dialog.createContent.CreateContentDialogViewModelModule.CreateContentDialogViewModelKeyHolder.class,
            to.valreza.android.ui.quareLin.completeAll.QuareLinCompleteAllViewModelHiltModule.QuareLinCompleteAllViewModelKeyModule.class,
            to.valreza.android.ui.quareLin.complete.QuareLinCompleteViewModelModules.ViewModelKeyModule.class,
            to.valreza.android.ui.quareLin.home.QuareLinHomeViewModelHiltModules.ViewModelKeyModule.class,
            to.valreza.android.ui.quareLin.postEdtior.QuareLinPostEditorViewModelModules.QuareLinPostEditorViewModelKeyModule.class,
            to.valreza.android.ui.quareLin.creatorProfileEditor.QuareLinProfileEditorViewModelHiltModule.QuareLinProfileEditorViewModelKeyModule.class,
            to.valreza.android.ui.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorViewModelModules.QuareLinWelcomeMessageEditorViewModelKeyModule.class,
            DmChatRoomAlbumSliderViewModelHiltModule.DmChatRoomAlbumSliderViewModelKeyModule.class,
            DmChatRoomViewModelHiltModule.DmChatRoomViewModelKeyModule.class,
            DmSendGiftViewModelHiltModule.DmSendGiftViewModelKeyModule.class,
            to.valreza.android.ui.pending.purchaseConfirm.extendPeriod.ExtendPurchaseConfirmPeriodScreenViewModelModule.ViewModelKeyModule.class,
            to.valreza.android.ui.memo.FanMemoViewModelModule.FanMemoViewModelKeyModule.class,
            to.valreza.android.ui.feed.FeedViewModelHiltModule.FeedViewModelKeyModule.class,
            to.valreza.android.ui.quareLin.membershipPlanGenerator.generate.GenerateScreenViewModelHiltModules.ViewModelKeyModule.class,
            HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
            to.valreza.android.ui.home.HomeViewModelHiltModule.HomeViewModelKey.class, ActivityCBuilderModule.class,
            ViewModelCBuilderModule.class,
            to.valreza.android.ui.live.LiveAgoraViewModelHiltModule.LiveAgoraViewModelKeyModule.class,
            to.valreza.android.ui.setting.liveCall.celebSetting.LiveCallCelebSettingMenuViewModelModule.LiveCallCelebSettingMenuViewModelKey.class,
            to.valreza.android.ui.setting.liveCall.fanSetting.LiveCallFanSettingViewModelModule.LiveCallFanSettingViewModelKey.class,
            to.valreza.android.ui.live.LiveCastViewModelHiltModule.LiveCastViewModelKey.class,
            LiveNoticeEditorViewModelHiltModule.LiveNoticeEditorViewModelKeyModule.class,
            MainViewModelModule.MainViewModelKeyModule.class,
            to.valreza.android.ui.membership.management.MembershipManagementViewModelModule.ViewModelKeyModule.class,
            to.valreza.android.ui.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorHiltModule.ViewModelClassName.class,
            to.valreza.android.ui.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishHiltModule.ViewModelClassName.class,
            to.valreza.android.ui.myPage.MyPageCelebViewModelModule.MyPageCelebViewModelKeyModule.class,
            to.valreza.android.ui.myPage.MyRankListViewModelModule.MyRankListViewModelKeyModule.class,
            NoticeChatRoomHiltModule.NoticeChatRoomViewModelKeyModule.class,
            to.valreza.android.ui.setting.notification.NotificationSettingEmailViewModelModule.NotificationSettingEmailViewModelKey.class,
            to.valreza.android.ui.setting.notification.NotificationSettingHomeViewModelModule.NotificationSettingHomeViewModelKey.class,
            to.valreza.android.ui.setting.notification.NotificationSettingPushViewModelModule.NotificationSettingPushViewModelKey.class,
            to.valreza.android.ui.setting.paidPost.PaidPostViewModelModule.PaidPostViewModelKeyModule.class,
            to.valreza.android.ui.billing.PaymentManagementHomeViewModelHiltModule.HomeViewModelKeyModule.class,
            to.valreza.android.ui.billing.PaymentManagementViewModelHiltModule.ViewModelKeyModule.class,
            to.valreza.android.ui.pending.purchaseConfirm.detail.PendingPurchaseConfirmDetailViewModelModule.ViewModelKeyModule.class,
            to.valreza.android.ui.pending.purchaseConfirm.home.PendingPurchaseConfirmItemListViewModelModule.ViewModelKeyModule.class,
            to.valreza.android.ui.pending.withdraw.detail.PendingWithdrawDetailViewModelModule.PendingWithdrawDetailViewModelKey.class,
            to.valreza.android.ui.pending.withdraw.edit.PendingWithdrawEditViewModelModule.PendingWithdrawEditViewModelKey.class,
            to.valreza.android.ui.pending.withdraw.home.PendingWithdrawHomeViewModelHiltModules.PendingWithdrawHomeViewModelKeyModule.class,
            to.valreza.android.ui.quareLin.popularCreatorList.PopularCreatorListViewModelModules.PopularCreatorListViewModelKeyModule.class,
            PostDetailViewModelHiltModule.KeyModule.class, PostListViewModelHiltModule.PostListViewModelKeyModule.class,
            PostViewModelHiltModule.KeyModule.class,
            to.valreza.android.ui.profile.ProfileFanHomeViewModelHiltModules.ProfileFanHomeViewModelKeyModule.class,
            to.valreza.android.ui.dialog.birthday.ReceivedBirthdayGiftDialogViewModelModule.ReceivedBirthdayGiftDialogViewModelKeyHolder.class,
            to.valreza.android.ui.search.SearchHomeViewModelHiltModule.SearchHomeViewModelKey.class,
            to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions.SelectOptionsHiltModule.ViewModelClassName.class,
            to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModelModules.ViewModelKeyModule.class,
            to.valreza.android.ui.setting.editProfile.CreatorProfileEditorViewModelModule.CreatorProfileEditorViewModelKey.class,
            to.valreza.android.ui.setting.editProfile.ProfileFanViewModelModule.ProfileFanViewModelKey.class,
            to.valreza.android.ui.setting.chatSetting.welcomeMessage.SettingWelcomeMessageEditorViewModelHiltModule.SettingWelcomeMessageEditorViewModelKey.class,
            to.valreza.android.ui.pending.purchaseConfirm.stopConfirm.StopPurchaseConfirmViewModelModule.StopPurchaseConfirmViewModelKey.class,
            to.valreza.android.ui.story.editor.StoryEditorViewModelModule.ViewModelKeyProvider.class,
            to.valreza.android.ui.story.viewer.StoryViewerViewModelModule.ViewModelKeyProvider.class,
            to.valreza.android.ui.videoCalling.VideoCallingViewModelModule.VideoCallingViewModelKey.class,
            to.valreza.android.ui.setting.videochat.VideoChatNoticeSettingViewModelModule.VideoChatNoticeSettingViewModelKeyModule.class,
            to.valreza.android.ui.setting.videochat.VideoChatSettingViewModelModule.VideoChatSettingViewModelKeyModule.class,
            to.valreza.android.ui.withdraw.WithdrawBalanceViewModelModule.WithdrawBalanceViewModelKey.class,
            to.valreza.android.ui.withdraw.withdrawInputConfirmDialog.WithdrawConfirmBankKrDialogViewModel_HiltModules.KeyModule.class,
            to.valreza.android.ui.withdraw.WithdrawGoldHistoryViewModel_HiltModules.KeyModule.class,
            WithdrawInputBankKrViewModelModule.WithdrawInputBankKrViewModelKey.class,
            WithdrawViewModelModule.WithdrawViewModelKey.class})
    @ActivityRetainedScoped
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        // Bound by ActivityRetainedCBuilderModule in SingletonC, which exposes it through
        // HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.
        @Subcomponent.Builder
        public interface Builder extends ActivityRetainedComponentBuilder {}
    }

    @Subcomponent
    @ServiceScoped
    public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
            to.valreza.android.service.MessagingServiceComponent {
        /**
         * Adds nothing to ServiceComponentBuilder; SingletonC hands it out through
         * ServiceComponentManager.ServiceComponentBuilderEntryPoint.
         */
        @Subcomponent.Builder
        public interface Builder extends ServiceComponentBuilder {}
    }

    @Component(modules = {ApplicationContextModule.class, CoroutineModule.class, UseCaseModule.class,
            DelegateModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
            ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class, RepositoryBindingModule.class,
            RepositoryBindingModuleCompanion.class})
    @Singleton
    public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent,
            ApplicationInjector, to.valreza.android.service.VideoChatActionReceiverComponent {}

    @Module(subcomponents = ViewWithFragmentC.class)
    @DisableInstallInCheck
    public interface ViewWithFragmentCBuilderModule {
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    /**
     * Named only in ActivityC's modules list, which makes FragmentC a child of ActivityC rather
     * than of any other level.
     */
    @Module(subcomponents = FragmentC.class)
    @DisableInstallInCheck
    public interface FragmentCBuilderModule {
        /**
         * Lets ActivityC's FragmentComponentBuilderEntryPoint return the FragmentC builder when
         * asked for the general FragmentComponentBuilder type.
         */
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * Named only in ActivityC's modules list, so views get ViewC as a direct child of the activity
     * level.
     */
    @Module(subcomponents = ViewC.class)
    @DisableInstallInCheck
    public interface ViewCBuilderModule {
        /**
         * Answers requests for ViewComponentBuilder, such as through ActivityC's
         * ViewComponentBuilderEntryPoint, with the ViewC builder.
         */
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * Named only in ActivityRetainedC's modules list; this placement is what puts ViewModelC
     * beside ActivityC instead of below it.
     */
    @Module(subcomponents = ViewModelC.class)
    @DisableInstallInCheck
    public interface ViewModelCBuilderModule {
        /**
         * Answers requests for ViewModelComponentBuilder with the ViewModelC builder, so a
         * ViewModelC built this way carries the ViewModel binding map from ViewModelC's modules.
         */
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * Named only in ActivityRetainedC's modules list, so each ActivityC is built under an
     * activity-retained instance.
     */
    @Module(subcomponents = ActivityC.class)
    @DisableInstallInCheck
    public interface ActivityCBuilderModule {
        /**
         * Backs ActivityRetainedC's ActivityComponentBuilderEntryPoint: requests for
         * ActivityComponentBuilder resolve to the ActivityC builder.
         */
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * Named only in SingletonC's modules list, so ActivityRetainedC hangs directly off the root.
     */
    @Module(subcomponents = ActivityRetainedC.class)
    @DisableInstallInCheck
    public interface ActivityRetainedCBuilderModule {
        /**
         * Backs the root's activity-retained builder entry point by mapping
         * ActivityRetainedComponentBuilder to ActivityRetainedC.Builder.
         */
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Named only in SingletonC's modules list, so ServiceC hangs directly off the root, apart from
     * the activity branch.
     */
    @Module(subcomponents = ServiceC.class)
    @DisableInstallInCheck
    public interface ServiceCBuilderModule {
        /**
         * Backs SingletonC's ServiceComponentBuilderEntryPoint by mapping ServiceComponentBuilder
         * to ServiceC.Builder.
         */
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }
}
