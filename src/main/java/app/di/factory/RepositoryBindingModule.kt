/*
 * Maps each repository or API implementation class to the interface type the rest of the program
 * asks for, with one abstract method per pair. No method has a body. The parameter type names the
 * implementation and the return type names the interface it stands in for, so the signature alone
 * carries the mapping. The method names are only labels, and several do not match what they map,
 * so read the parameter and return types, not the name, to learn which interface a binding
 * supplies. Every return type in the class appears exactly once, so each interface here has a
 * single implementation.
 */
package app.di.factory

import androidx.compose.runtime.internal.StabilityInferred
import misato.MisaToApi
import misato.MisaToApiImpl
import misato.ChatbotNoticeApi
import misato.ChatbotNoticeApiImpl
import shared.SharedRepository
import shared.SharedRepositoryImpl
import to.valreza.android.data.repoImpl.CurrencyRepositoryImpl
import to.valreza.android.repo.AlarmRepository
import to.valreza.android.repo.AlarmRepositoryImpl
import to.valreza.android.repo.AlarmSettingRepoImpl
import to.valreza.android.repo.BalanceHistoryRepositoryImpl
import to.valreza.android.repo.BookmarkManagementRepositoryImpl
import to.valreza.android.repo.BookmarkRepository
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.repo.LiveCallRepositoryImpl
import to.valreza.android.repo.NotificationSettingsRepository
import to.valreza.android.repo.PaymentHistoryRepository
import to.valreza.android.repo.PaymentHistoryRepositoryImpl
import to.valreza.android.repo.ReportRepositoryImpl
import to.valreza.android.repo.ReportViolationRepository
import to.valreza.android.repo.WithdrawGoldHistoryRepository
import to.valreza.android.repo.attachment.AttachmentRepository
import to.valreza.android.repo.attachment.AttachmentRepositoryImpl
import to.valreza.android.repo.authBridge.AuthBridgeRepository
import to.valreza.android.repo.authBridge.AuthBridgeRepositoryImpl
import to.valreza.android.repo.channel.ChannelDefaultValuesRepository
import to.valreza.android.repo.channel.ChannelDefaultValuesRepositoryImpl
import to.valreza.android.repo.channel.ChannelRepository
import to.valreza.android.repo.channel.ChannelRepositoryImpl
import to.valreza.android.repo.channel.ChatRoomListAdRepoImpl
import to.valreza.android.repo.channel.ChatRoomListAdRepository
import to.valreza.android.repo.channel.NoticeChannelRepository
import to.valreza.android.repo.channel.NoticeChannelRepositoryImpl
import to.valreza.android.repo.chat.ChatMessageLocalStore
import to.valreza.android.repo.chat.ChatMessageRepository
import to.valreza.android.repo.chat.ChatRoomRepository
import to.valreza.android.repo.chat.ChatRepositoryImpl
import to.valreza.android.repo.chat.ChatRoomDataRepositoryImpl
import to.valreza.android.repo.chat.ChatRoomRepositoryImpl
import to.valreza.android.repo.chat.DmChatRoomRepository
import to.valreza.android.repo.chat.MessageRepositoryImpl
import to.valreza.android.repo.chat.album.AlbumAttachmentRepository
import to.valreza.android.repo.chat.album.ChatAlbumRepositoryImpl
import to.valreza.android.repo.chat.album.HamburgerAccessoryRepository
import to.valreza.android.repo.chat.album.HamburgerAccessoryRepositoryImpl
import to.valreza.android.repo.chat.dm.DialogRerollRepository
import to.valreza.android.repo.chat.dm.DialogRerollRepositoryImpl
import to.valreza.android.repo.chat.dm.DmChatRepository
import to.valreza.android.repo.chat.dm.DmChatRoomRepositoryImpl
import to.valreza.android.repo.chat.translate.TranslationRepository
import to.valreza.android.repo.chat.translate.TranslationRepositoryIml
import to.valreza.android.repo.creator.CreatorRelationRepository
import to.valreza.android.repo.creator.CreatorRelationRepositoryImpl
import to.valreza.android.repo.creator.FollowRepository
import to.valreza.android.repo.creator.FollowRepositoryImpl
import to.valreza.android.repo.quareLin.QuareLinInfoRepository
import to.valreza.android.repo.quareLin.QuareLinInfoRepositoryImpl
import to.valreza.android.repo.quareLin.QuareLinMembershipPlanGenerationRepositoryImpl
import to.valreza.android.repo.quareLin.QuareLinStateRepositoryImpl
import to.valreza.android.repo.quareLin.QuareLinStateSource
import to.valreza.android.repo.quareLin.MembershipPlanGenerator
import to.valreza.android.repo.facefilter.FaceFilterRepoImpl
import to.valreza.android.repo.facefilter.FaceFilterRepository
import to.valreza.android.repo.gift.BirthdayGiftRepository
import to.valreza.android.repo.gift.BirthdayGiftRepositoryImpl
import to.valreza.android.repo.gift.GiftRepositoryV2
import to.valreza.android.repo.gift.GiftRepositoryV2Impl
import to.valreza.android.repo.keyValue.KeyValueRepositoryImpl
import to.valreza.android.repo.live.ActiveLiveStreamListRepository
import to.valreza.android.repo.live.ActiveLiveStreamListRepositoryImpl
import to.valreza.android.repo.memo.MemoRepository
import to.valreza.android.repo.memo.MemoRepositoryImpl
import to.valreza.android.repo.payment.PaymentHistoryPendingPurchaseConfirmRepository
import to.valreza.android.repo.payment.PaymentHistoryPendingPurchaseConfirmRepositoryImpl
import to.valreza.android.repo.payment.PurchaseConfirmationRepository
import to.valreza.android.repo.payment.PurchaseConfirmationRepositoryImpl
import to.valreza.android.repo.pending.ExtendPurchaseConfirmPeriodRepository
import to.valreza.android.repo.pending.ExtendPurchaseConfirmRepositoryImpl
import to.valreza.android.repo.pending.PendingPurchaseConfirmDetailRepository
import to.valreza.android.repo.pending.PendingPurchaseConfirmDetailRepositoryImpl
import to.valreza.android.repo.pending.PendingWithdrawEditRepository
import to.valreza.android.repo.pending.PendingWithdrawEditRepositoryImpl
import to.valreza.android.repo.pending.PendingWithdrawRepository
import to.valreza.android.repo.pending.PendingWithdrawRepositoryImpl
import to.valreza.android.repo.pending.StopPurchaseConfirmRepository
import to.valreza.android.repo.pending.StopPurchaseConfirmRepositoryImpl
import to.valreza.android.repo.post.ExplorePostRepository
import to.valreza.android.repo.post.ExplorePostRepositoryImpl
import to.valreza.android.repo.post.PostCreateRepositoryImpl
import to.valreza.android.repo.post.PostCreator
import to.valreza.android.repo.post.PostLikeRepository
import to.valreza.android.repo.post.PostPinRepositoryImpl
import to.valreza.android.repo.prohibitedWords.ProhibitedWordsRepository2
import to.valreza.android.repo.prohibitedWords.ProhibitedWordsRepositoryImpl
import to.valreza.android.repo.rank.RankRepositoryV2
import to.valreza.android.repo.rank.RankRepositoryV2Impl
import to.valreza.android.repo.search.SearchRepository
import to.valreza.android.repo.search.SearchRepositoryImpl
import to.valreza.android.repo.setting.MyProfileConfigRepository
import to.valreza.android.repo.setting.MyProfileConfigRepositoryImpl
import to.valreza.android.repo.setting.PaidPostConfigRepository
import to.valreza.android.repo.setting.SettingRepositoryImpl
import to.valreza.android.repo.setting.WelcomeMessageRepository
import to.valreza.android.repo.setting.WelcomeMessageRepositoryImpl
import to.valreza.android.repo.store.ProductRepository
import to.valreza.android.repo.store.StoreProductRepositoryImpl
import to.valreza.android.repo.story.AliveUserStoriesRepositoryImpl
import to.valreza.android.repo.story.StoryActionRepository
import to.valreza.android.repo.story.StoryConfigRepositoryImpl
import to.valreza.android.repo.story.StoryHideRepository
import to.valreza.android.repo.story.StoryLikeRepository
import to.valreza.android.repo.story.StoryLikeRepositoryImpl
import to.valreza.android.repo.story.StoryRepository
import to.valreza.android.repo.story.StoryRepositoryImpl
import to.valreza.android.repo.story.UserStoryRepository
import to.valreza.android.repo.story.UserStoryRepositoryImpl
import to.valreza.android.repo.subscription.MySubscriberRepository
import to.valreza.android.repo.subscription.MySubscriberRepositoryImpl
import to.valreza.android.repo.user.AllowedFeaturesRepository
import to.valreza.android.repo.user.AllowedFeaturesRepositoryImpl

/**
 * The class stays abstract because its methods are declarations with no bodies. Its three
 * annotations are the same three carried by RepositoryBindingModuleCompanion, so the two types are
 * marked alike.
 */
@dagger.Module
@StabilityInferred(parameters = 0)
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
abstract class RepositoryBindingModule {
  /**
   * STABLE is zero, the same value passed as parameters to StabilityInferred on the class above.
   */
  companion object {
    const val STABLE = 0
  }

  /**
   * Every binding has this shape: the shared annotation, a single parameter whose type is the
   * implementation, and the interface as the return type. To add a mapping, copy this shape with a
   * return type not already used in the class.
   */
  @dagger.Binds
  abstract fun bindPaymentHistoryPendingPurchaseConfirmRepository(repoImpl:
      PaymentHistoryPendingPurchaseConfirmRepositoryImpl):
      PaymentHistoryPendingPurchaseConfirmRepository

  @dagger.Binds
  abstract fun bindBirthdayGiftRepository(repoImpl: BirthdayGiftRepositoryImpl):
      BirthdayGiftRepository

  @dagger.Binds
  abstract fun bindWelcomeMessageRepository(repoImpl: WelcomeMessageRepositoryImpl):
      WelcomeMessageRepository

  @dagger.Binds
  abstract fun bindPaymentHistoryRepository(repoImpl: PaymentHistoryRepositoryImpl):
      PaymentHistoryRepository

  @dagger.Binds
  abstract fun bindPendingWithdrawRepository(repoImpl: PendingWithdrawRepositoryImpl):
      PendingWithdrawRepository

  @dagger.Binds
  abstract fun bindPendingWithdrawEditRepository(repoImpl: PendingWithdrawEditRepositoryImpl):
      PendingWithdrawEditRepository

  @dagger.Binds
  abstract fun bindCreatorRelationRepository(repoImpl: CreatorRelationRepositoryImpl):
      CreatorRelationRepository

  /**
   * The implementation is spelled V2Impl, and the interface it supplies is RankRepositoryV2. The
   * next binding pairs gift types the same way.
   */
  @dagger.Binds
  abstract fun bindRankRepository(rankRepositoryV2Impl: RankRepositoryV2Impl): RankRepositoryV2

  @dagger.Binds
  abstract fun bindGiftRepository(giftRepositoryV2Impl: GiftRepositoryV2Impl): GiftRepositoryV2

  @dagger.Binds
  abstract fun bindDialogRerollRepository(repoImpl: DialogRerollRepositoryImpl): DialogRerollRepository

  @dagger.Binds
  abstract fun bindPendingPurchaseConfirmDetailRepository(repoImpl: PendingPurchaseConfirmDetailRepositoryImpl):
      PendingPurchaseConfirmDetailRepository

  /**
   * Despite the method name, SettingRepositoryImpl is supplied here as PaidPostConfigRepository,
   * the only type this class maps it to.
   */
  @dagger.Binds
  abstract fun bindSettingRepository(settingRepositoryImpl: SettingRepositoryImpl):
      PaidPostConfigRepository

  @dagger.Binds
  abstract fun bindStoryRepository(repoImpl: StoryRepositoryImpl): StoryRepository

  @dagger.Binds
  abstract fun bindPostCreateRepository(repoImpl: PostCreateRepositoryImpl): PostCreator

  @dagger.Binds
  abstract fun bindMyProfileConfigRepository(repoImpl: MyProfileConfigRepositoryImpl):
      MyProfileConfigRepository

  @dagger.Binds
  abstract fun bindSearchRepository(searchRepositoryImpl: SearchRepositoryImpl):
      SearchRepository

  /**
   * PostPinRepositoryImpl is supplied as PostLikeRepository, so code asking for PostLikeRepository
   * receives the pin implementation.
   */
  @dagger.Binds
  abstract fun bindPostPinRepository(repoImpl: PostPinRepositoryImpl):
      PostLikeRepository

  /**
   * The interface comes from package aw and is written fully qualified rather than imported.
   * bindCurrencyRepository below does the same.
   */
  @dagger.Binds
  abstract fun bindKeyValueRepository(keyValueRepositoryImpl: KeyValueRepositoryImpl):
      keyvalue.KeyValueRepository

  @dagger.Binds
  abstract fun bindStopPurchaseConfirmRepository(repoImpl:
      StopPurchaseConfirmRepositoryImpl): StopPurchaseConfirmRepository

  @dagger.Binds
  abstract fun bindPurchaseConfirmationRepository(repoImpl: PurchaseConfirmationRepositoryImpl):
      PurchaseConfirmationRepository

  @dagger.Binds
  abstract fun bindReportRepository(reportRepositoryImpl: ReportRepositoryImpl):
      ReportViolationRepository

  /**
   * StoryConfigRepositoryImpl is supplied as StoryHideRepository, not as an interface named for
   * config.
   */
  @dagger.Binds
  abstract fun bindStoryConfigRepository(repoImpl: StoryConfigRepositoryImpl):
      StoryHideRepository

  @dagger.Binds
  abstract fun bindStoryLikeRepository(repoImpl: StoryLikeRepositoryImpl):
      StoryLikeRepository

  @dagger.Binds
  abstract fun bindChannelDefaultValuesRepository(repoImpl:
      ChannelDefaultValuesRepositoryImpl): ChannelDefaultValuesRepository

  /**
   * StoreProductRepositoryImpl is supplied under the shorter name ProductRepository.
   */
  @dagger.Binds
  abstract fun bindStoreProductRepository(repoImpl: StoreProductRepositoryImpl): ProductRepository

  @dagger.Binds
  abstract fun bindUserStoryRepository(repoImpl: UserStoryRepositoryImpl): UserStoryRepository

  /**
   * ExtendPurchaseConfirmRepositoryImpl is supplied as ExtendPurchaseConfirmPeriodRepository,
   * whose name adds Period.
   */
  @dagger.Binds
  abstract fun bindExtendPurchaseConfirmRepository(repoImpl: ExtendPurchaseConfirmRepositoryImpl):
      ExtendPurchaseConfirmPeriodRepository

  @dagger.Binds
  abstract fun bindCurrencyRepository(currencyRepositoryImpl: CurrencyRepositoryImpl): repository.CurrencyRepository

  @dagger.Binds
  abstract fun bindProhibitedWordsRepository(repoImpl: ProhibitedWordsRepositoryImpl):
      ProhibitedWordsRepository2

  @dagger.Binds
  abstract fun bindFollowRepository(repoImpl: FollowRepositoryImpl): FollowRepository

  @dagger.Binds
  abstract fun bindAllowedFeaturesRepository(repoImpl: AllowedFeaturesRepositoryImpl):
      AllowedFeaturesRepository

  @dagger.Binds
  abstract fun bindNoticeChannelRepository(repoImpl: NoticeChannelRepositoryImpl):
      NoticeChannelRepository

  @dagger.Binds
  abstract fun bindQuareLinInfoRepository(repoImpl:
      QuareLinInfoRepositoryImpl): QuareLinInfoRepository

  @dagger.Binds
  abstract fun bindMySubscriberRepository(repoImpl: MySubscriberRepositoryImpl):
      MySubscriberRepository

  /**
   * Each creator-setting implementation is supplied under a differently named contract. Here the
   * state implementation becomes QuareLinStateSource, and in the next binding the membership
   * plan generation implementation becomes MembershipPlanGenerator.
   */
  @dagger.Binds
  abstract fun bindQuareLinStateRepository(repoImpl: QuareLinStateRepositoryImpl):
      QuareLinStateSource

  @dagger.Binds
  abstract fun bindQuareLinMembershipPlanGenerationRepository(repoImpl:
      QuareLinMembershipPlanGenerationRepositoryImpl): MembershipPlanGenerator

  /**
   * MisaToApi and ChatbotNoticeApi come from package misato rather than the repo packages, yet
   * they are mapped the same way as the repositories.
   */
  @dagger.Binds
  abstract fun bindMisaToApi(repoImpl: MisaToApiImpl): MisaToApi

  @dagger.Binds
  abstract fun bindChatbotNoticeApi(repoImpl: ChatbotNoticeApiImpl): ChatbotNoticeApi

  @dagger.Binds
  abstract fun bindChannelRepository(channelRepositoryImpl: ChannelRepositoryImpl):
      ChannelRepository

  @dagger.Binds
  abstract fun bindMemoRepository(memoRepositoryImpl: MemoRepositoryImpl): MemoRepository

  /**
   * BookmarkManagementRepositoryImpl is supplied as BookmarkRepository, dropping Management from
   * the interface name.
   */
  @dagger.Binds
  abstract fun bindBookmarkManagementRepository(bookmarkManagementRepositoryImpl:
      BookmarkManagementRepositoryImpl): BookmarkRepository

  /**
   * The implementation class is named TranslationRepositoryIml and the parameter is named for chat
   * translation. The return type TranslationRepository is what callers receive.
   */
  @dagger.Binds
  abstract fun bindTranslationRepository(chatTranslateRepositoryIml: TranslationRepositoryIml):
      TranslationRepository

  /**
   * BalanceHistoryRepositoryImpl is supplied as WithdrawGoldHistoryRepository, so the balance
   * history implementation is what serves that interface.
   */
  @dagger.Binds
  internal abstract fun bindBalanceHistoryRepository(balanceHistoryRepositoryImpl:
      BalanceHistoryRepositoryImpl): WithdrawGoldHistoryRepository

  @dagger.Binds
  abstract fun bindExplorePostRepository(explorePostRepositoryImpl: ExplorePostRepositoryImpl):
      ExplorePostRepository

  /**
   * MessageRepositoryImpl is supplied as ChatMessageLocalStore. The later bindChatRepository also
   * names its parameter messageRepositoryImpl, but it maps ChatRepositoryImpl, a different class.
   */
  @dagger.Binds
  abstract fun bindMessageRepository(messageRepositoryImpl: MessageRepositoryImpl):
      ChatMessageLocalStore

  @dagger.Binds
  abstract fun bindAttachmentRepository(repoImpl: AttachmentRepositoryImpl): AttachmentRepository

  @dagger.Binds
  abstract fun bindAuthBridgeRepository(authBridgeRepositoryImpl: AuthBridgeRepositoryImpl):
      AuthBridgeRepository

  /**
   * These two bindings cross over. ChatRoomDataRepositoryImpl is supplied as DmChatRoomRepository,
   * while bindDmChatRoomRepository below supplies DmChatRoomRepositoryImpl as DmChatRepository.
   * The interface that shares a name with DmChatRoomRepositoryImpl is therefore not the one it
   * fills.
   */
  @dagger.Binds
  abstract fun bindChatRoomDataRepository(chatRoomDataRepositoryImpl:
      ChatRoomDataRepositoryImpl): DmChatRoomRepository

  @dagger.Binds
  abstract fun bindDmChatRoomRepository(dmChatRoomRepositoryImpl: DmChatRoomRepositoryImpl):
      DmChatRepository

  @dagger.Binds
  abstract fun bindChatAlbumRepository(chatAlbumRepositoryImpl: ChatAlbumRepositoryImpl):
      AlbumAttachmentRepository

  /**
   * Though named as a chat album contract, this binding supplies HamburgerAccessoryRepositoryImpl
   * as HamburgerAccessoryRepository. The album interface itself comes from the binding just above.
   */
  @dagger.Binds
  abstract fun bindChatAlbumRepositoryContract(repoImpl: HamburgerAccessoryRepositoryImpl):
      HamburgerAccessoryRepository

  @dagger.Binds
  abstract fun bindChatRoomListAdRepository(chatRoomListAdRepoImpl: ChatRoomListAdRepoImpl):
      ChatRoomListAdRepository

  /**
   * From here to the end of the class, each binding carries the annotation javax.inject.Singleton in addition to
   * the shared one. The bindings above carry only the shared one, so moving a method across this
   * point changes which annotations it has.
   */
  @dagger.Binds
  @javax.inject.Singleton
  abstract fun bindFaceFilterRepository(faceFilterRepoImpl: FaceFilterRepoImpl):
      FaceFilterRepository

  @dagger.Binds
  @javax.inject.Singleton
  abstract fun bindActiveLiveStreamListRepository(repoImpl: ActiveLiveStreamListRepositoryImpl):
      ActiveLiveStreamListRepository

  /**
   * ChatRoomRepositoryImpl is supplied as ChatRoomRepository, while ChatMessageRepository
   * is filled by ChatRepositoryImpl in bindChatRepository below.
   */
  @dagger.Binds
  @javax.inject.Singleton
  abstract fun bindChatRoomRepository(chatRoomRepositoryImpl: ChatRoomRepositoryImpl):
      ChatRoomRepository

  /**
   * AlarmSettingRepoImpl is supplied as NotificationSettingsRepository. AlarmRepository is a
   * separate binding two methods further down.
   */
  @dagger.Binds
  @javax.inject.Singleton
  abstract fun bindAlarmSettingRepository(alarmSettingRepoImpl: AlarmSettingRepoImpl):
      NotificationSettingsRepository

  /**
   * AliveUserStoriesRepositoryImpl is supplied as StoryActionRepository, an interface named for
   * actions rather than alive stories.
   */
  @dagger.Binds
  @javax.inject.Singleton
  abstract fun bindAliveUserStoriesRepository(repoImpl: AliveUserStoriesRepositoryImpl):
      StoryActionRepository

  @dagger.Binds
  @javax.inject.Singleton
  abstract fun bindAlarmRepository(alarmRepositoryImpl: AlarmRepositoryImpl): AlarmRepository

  /**
   * The parameter keeps the name messageRepositoryImpl, but its type is ChatRepositoryImpl, which
   * is supplied as ChatMessageRepository.
   */
  @dagger.Binds
  @javax.inject.Singleton
  abstract fun bindChatRepository(messageRepositoryImpl: ChatRepositoryImpl):
      ChatMessageRepository

  /**
   * The parameter is named for video calls, but the mapped types are LiveCallRepositoryImpl and
   * LiveCallRepository.
   */
  @dagger.Binds
  @javax.inject.Singleton
  abstract fun bindLiveCallRepository(videoCallRepositoryImpl: LiveCallRepositoryImpl):
      LiveCallRepository

  /**
   * SharedRepository and its implementation come from package shared, outside the repo packages.
   * This binding closes the group carrying javax.inject.Singleton.
   */
  @dagger.Binds
  @javax.inject.Singleton
  abstract fun bindSharedRepository(repoImpl: SharedRepositoryImpl): SharedRepository
}
