/*
 * Builds ChatRoomListScreenViewModel objects by holding one Provider for each constructor
 * dependency and resolving all of them on every request. The static create method wraps a set of
 * providers in a new factory. get pulls a value from every provider and hands the values to
 * newInstance, which calls the view model constructor directly. The factory keeps no state beyond
 * its final provider fields, so every get call produces a new view model. Whether the dependencies
 * inside it are shared depends only on what each Provider returns.
 */
package to.valreza.android.ui.chat.chatRoomListScreen;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import keyvalue.KeyValueRepository;

import eventaction.EventActionMapper;

import mapper.ProfileImageInfoMapper;

import to.valreza.android.repo.AlarmRepository;
import to.valreza.android.repo.BookmarkRepository;
import to.valreza.android.repo.channel.ChannelRepository;
import to.valreza.android.repo.channel.ChatRoomListAdRepository;
import to.valreza.android.repo.subscription.MySubscriberRepository;
import to.valreza.android.repo.user.AllowedFeaturesRepository;
import to.valreza.android.ui.delegate.action.HandleEventActionDelegate;
import to.valreza.android.ui.delegate.user.DisplayNameDelegate;
import to.valreza.android.ui.delegate.user.LocalUserDelegate;

/**
 * Two parameters share the type CoroutineDispatcher, so only qualifiers such as the listed
 * DefaultDispatcher and IoDispatcher can tell their bindings apart. Swapping the two dispatcher
 * provider arguments would still compile and would silently exchange the dispatchers.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "to.valreza.android.di.module.DefaultDispatcher",
    "to.valreza.android.di.module.IoDispatcher"
})
@DaggerGenerated
public final class ChatRoomListScreenViewModelFactory implements Factory<ChatRoomListScreenViewModel> {
  // Every provider field is final and assigned once in the constructor. get reads the fields in
  // declaration order, which matches the parameter order of the view model constructor.
  public final Provider<Context> contextProvider;

  // defaultDispatcherProvider and ioDispatcherProvider have the same type, so their position in
  // the constructor, in get and in newInstance is the only thing that keeps them apart.
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<AlarmRepository> alarmRepoProvider;

  public final Provider<ChannelRepository> channelRepositoryProvider;

  public final Provider<MySubscriberRepository> mySubscriberRepoProvider;

  public final Provider<BookmarkRepository> bookmarkManagementRepoProvider;

  public final Provider<ChatRoomListAdRepository> chatRoomListAdRepositoryProvider;

  public final Provider<AllowedFeaturesRepository> allowedFeaturesRepoProvider;

  public final Provider<KeyValueRepository> keyValueRepoProvider;

  public final Provider<LocalUserDelegate> localUserDelegateProvider;

  // Feeds the DisplayNameDelegate parameter of the view model. The field name differs from its
  // type, but the value is passed through unchanged.
  public final Provider<DisplayNameDelegate> getSafeNameDelegateProvider;

  public final Provider<HandleEventActionDelegate> handleEventActionDelegateProvider;

  public final Provider<EventActionMapper> eventActionMapperProvider;

  public final Provider<ProfileImageInfoMapper> profileImageInfoMapperProvider;

  // Stores the providers without calling any of them, so no dependency is created until get runs.
  // A null provider is not checked here and only fails when get dereferences it.
  public ChatRoomListScreenViewModelFactory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AlarmRepository> alarmRepoProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<MySubscriberRepository> mySubscriberRepoProvider,
      Provider<BookmarkRepository> bookmarkManagementRepoProvider,
      Provider<ChatRoomListAdRepository> chatRoomListAdRepositoryProvider,
      Provider<AllowedFeaturesRepository> allowedFeaturesRepoProvider,
      Provider<KeyValueRepository> keyValueRepoProvider,
      Provider<LocalUserDelegate> localUserDelegateProvider,
      Provider<DisplayNameDelegate> getSafeNameDelegateProvider,
      Provider<HandleEventActionDelegate> handleEventActionDelegateProvider,
      Provider<EventActionMapper> eventActionMapperProvider,
      Provider<ProfileImageInfoMapper> profileImageInfoMapperProvider) {
    this.contextProvider = contextProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.alarmRepoProvider = alarmRepoProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.mySubscriberRepoProvider = mySubscriberRepoProvider;
    this.bookmarkManagementRepoProvider = bookmarkManagementRepoProvider;
    this.chatRoomListAdRepositoryProvider = chatRoomListAdRepositoryProvider;
    this.allowedFeaturesRepoProvider = allowedFeaturesRepoProvider;
    this.keyValueRepoProvider = keyValueRepoProvider;
    this.localUserDelegateProvider = localUserDelegateProvider;
    this.getSafeNameDelegateProvider = getSafeNameDelegateProvider;
    this.handleEventActionDelegateProvider = handleEventActionDelegateProvider;
    this.eventActionMapperProvider = eventActionMapperProvider;
    this.profileImageInfoMapperProvider = profileImageInfoMapperProvider;
  }

  @Override
  public ChatRoomListScreenViewModel get() {
    // Resolves all fifteen providers left to right in argument order. If one of them throws, the
    // view model is not built and the exception reaches the caller, although providers called
    // earlier may already have created their values.
    return newInstance(contextProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get(), alarmRepoProvider.get(), channelRepositoryProvider.get(), mySubscriberRepoProvider.get(), bookmarkManagementRepoProvider.get(), chatRoomListAdRepositoryProvider.get(), allowedFeaturesRepoProvider.get(), keyValueRepoProvider.get(), localUserDelegateProvider.get(), getSafeNameDelegateProvider.get(), handleEventActionDelegateProvider.get(), eventActionMapperProvider.get(), profileImageInfoMapperProvider.get());
  }

  // Forwards the same fifteen providers to the constructor in the same order. It adds no caching,
  // so two calls give two independent factories.
  public static ChatRoomListScreenViewModelFactory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AlarmRepository> alarmRepoProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<MySubscriberRepository> mySubscriberRepoProvider,
      Provider<BookmarkRepository> bookmarkManagementRepoProvider,
      Provider<ChatRoomListAdRepository> chatRoomListAdRepositoryProvider,
      Provider<AllowedFeaturesRepository> allowedFeaturesRepoProvider,
      Provider<KeyValueRepository> keyValueRepoProvider,
      Provider<LocalUserDelegate> localUserDelegateProvider,
      Provider<DisplayNameDelegate> getSafeNameDelegateProvider,
      Provider<HandleEventActionDelegate> handleEventActionDelegateProvider,
      Provider<EventActionMapper> eventActionMapperProvider,
      Provider<ProfileImageInfoMapper> profileImageInfoMapperProvider) {
    return new ChatRoomListScreenViewModelFactory(contextProvider, defaultDispatcherProvider, ioDispatcherProvider, alarmRepoProvider, channelRepositoryProvider, mySubscriberRepoProvider, bookmarkManagementRepoProvider, chatRoomListAdRepositoryProvider, allowedFeaturesRepoProvider, keyValueRepoProvider, localUserDelegateProvider, getSafeNameDelegateProvider, handleEventActionDelegateProvider, eventActionMapperProvider, profileImageInfoMapperProvider);
  }

  // Builds the view model from objects that are already resolved, without any provider. get is
  // just this method fed by the providers, so the argument order here must match the view model
  // constructor exactly.
  public static ChatRoomListScreenViewModel newInstance(Context context,
      CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher,
      AlarmRepository alarmRepo, ChannelRepository channelRepository,
      MySubscriberRepository mySubscriberRepo, BookmarkRepository bookmarkManagementRepo,
      ChatRoomListAdRepository chatRoomListAdRepository,
      AllowedFeaturesRepository allowedFeaturesRepo, KeyValueRepository keyValueRepo,
      LocalUserDelegate localUserDelegate, DisplayNameDelegate getSafeNameDelegate,
      HandleEventActionDelegate handleEventActionDelegate, EventActionMapper eventActionMapper,
      ProfileImageInfoMapper profileImageInfoMapper) {
    return new ChatRoomListScreenViewModel(context, defaultDispatcher, ioDispatcher, alarmRepo, channelRepository, mySubscriberRepo, bookmarkManagementRepo, chatRoomListAdRepository, allowedFeaturesRepo, keyValueRepo, localUserDelegate, getSafeNameDelegate, handleEventActionDelegate, eventActionMapper, profileImageInfoMapper);
  }
}
