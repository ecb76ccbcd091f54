/*
 * Builds NoticeChatRoomViewModel objects for Dagger. The constructor stores seventeen Provider handles,
 * one for each ViewModel argument. get() calls get() on each handle and passes the results to
 * newInstance, which calls the NoticeChatRoomViewModel constructor with the same values in the
 * same order. create is a static route to the same constructor. The only state is the final handle
 * fields, so one factory can serve any number of get() calls, and each call returns a new
 * ViewModel. The QualifierMetadata entries name the qualifiers that separate the application
 * Context and the two CoroutineDispatcher arguments from other bindings of their types.
 */
package to.valreza.android.ui.chatroom;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import to.valreza.android.repo.LiveCallRepository;
import to.valreza.android.repo.channel.ChannelDefaultValuesRepository;
import to.valreza.android.repo.channel.NoticeChannelRepository;
import to.valreza.android.repo.chat.ChatMessageLocalStore;
import to.valreza.android.repo.chat.ChatRoomRepository;
import to.valreza.android.repo.chat.FetchUpdatedMessagesDelegate;
import to.valreza.android.repo.subscription.MySubscriberRepository;
import to.valreza.android.ui.delegate.chatRoom.ChatRoomStateProvider;
import to.valreza.android.ui.delegate.chatRoom.CreateChatRoomStateDelegate;
import to.valreza.android.ui.delegate.chatRoom.InitAutoScrollFlagDelegate;

import app.resources.StringResolver;

import keyvalue.KeyValueRepository;

@dagger.internal.DaggerGenerated
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "to.valreza.android.di.module.IoDispatcher",
    "to.valreza.android.di.module.DefaultDispatcher"
})
@dagger.internal.ScopeMetadata
public final class NoticeChatRoomViewModelFactory implements Factory<NoticeChatRoomViewModel> {
  // Every handle field is set once in the constructor and read only in get(). The field order
  // matches the parameter order of newInstance.
  public final Provider<Context> contextProvider;

  // This field and defaultDispatcherProvider have the same type, CoroutineDispatcher. Swapping
  // them in any argument list would still compile but would give the ViewModel the wrong
  // dispatcher. Only their position and the IoDispatcher and DefaultDispatcher qualifiers keep
  // them apart.
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  // This field and contextProvider both supply Android contexts to the ViewModel: this one as an
  // Application, the other as the Context qualified with ApplicationContext.
  public final Provider<Application> appProvider;

  public final Provider<LiveCallRepository> liveCallRepositoryProvider;

  // The name says chat room, but the type is ChatRoomRepository. The next field holds a
  // ChatMessageLocalStore under a message-repository name, so go by the types when rewiring.
  public final Provider<ChatRoomRepository> chatRoomRepositoryProvider;

  public final Provider<ChatMessageLocalStore> messageRepositoryProvider;

  public final Provider<MySubscriberRepository> mySubscriberRepoProvider;

  public final Provider<ChannelDefaultValuesRepository> channelDefaultValuesRepoProvider;

  public final Provider<NoticeChannelRepository> noticeChannelRepoProvider;

  public final Provider<KeyValueRepository> keyValueRepoProvider;

  // Its type is ChatRoomStateProvider despite the name, just as getStringUseCaseProvider below
  // holds a StringResolver.
  public final Provider<ChatRoomStateProvider> createChatUiListDelegateProvider;

  public final Provider<CreateChatRoomStateDelegate> createChatRoomStateDelegateProvider;

  public final Provider<StringResolver> getStringUseCaseProvider;

  public final Provider<FetchUpdatedMessagesDelegate> fetchUpdatedMessagesDelegateProvider;

  public final Provider<InitAutoScrollFlagDelegate> initAutoScrollFlagDelegateProvider;

  public NoticeChatRoomViewModelFactory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Application> appProvider,
      Provider<LiveCallRepository> liveCallRepositoryProvider,
      Provider<ChatRoomRepository> chatRoomRepositoryProvider,
      Provider<ChatMessageLocalStore> messageRepositoryProvider,
      Provider<MySubscriberRepository> mySubscriberRepoProvider,
      Provider<ChannelDefaultValuesRepository> channelDefaultValuesRepoProvider,
      Provider<NoticeChannelRepository> noticeChannelRepoProvider,
      Provider<KeyValueRepository> keyValueRepoProvider,
      Provider<ChatRoomStateProvider> createChatUiListDelegateProvider,
      Provider<CreateChatRoomStateDelegate> createChatRoomStateDelegateProvider,
      Provider<StringResolver> getStringUseCaseProvider,
      Provider<FetchUpdatedMessagesDelegate> fetchUpdatedMessagesDelegateProvider,
      Provider<InitAutoScrollFlagDelegate> initAutoScrollFlagDelegateProvider) {
    // The constructor only stores the handles and calls none of them, so nothing is resolved until
    // get(). A null handle would only throw there.
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.appProvider = appProvider;
    this.liveCallRepositoryProvider = liveCallRepositoryProvider;
    this.chatRoomRepositoryProvider = chatRoomRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.mySubscriberRepoProvider = mySubscriberRepoProvider;
    this.channelDefaultValuesRepoProvider = channelDefaultValuesRepoProvider;
    this.noticeChannelRepoProvider = noticeChannelRepoProvider;
    this.keyValueRepoProvider = keyValueRepoProvider;
    this.createChatUiListDelegateProvider = createChatUiListDelegateProvider;
    this.createChatRoomStateDelegateProvider = createChatRoomStateDelegateProvider;
    this.getStringUseCaseProvider = getStringUseCaseProvider;
    this.fetchUpdatedMessagesDelegateProvider = fetchUpdatedMessagesDelegateProvider;
    this.initAutoScrollFlagDelegateProvider = initAutoScrollFlagDelegateProvider;
  }

  // This Factory method is the only place the stored handles are read.
  @Override
  public NoticeChatRoomViewModel get() {
    // Resolves all seventeen values in field order on every call and never caches the result, so
    // each call returns a new NoticeChatRoomViewModel.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get(), savedStateHandleProvider.get(), appProvider.get(), liveCallRepositoryProvider.get(), chatRoomRepositoryProvider.get(), messageRepositoryProvider.get(), mySubscriberRepoProvider.get(), channelDefaultValuesRepoProvider.get(), noticeChannelRepoProvider.get(), keyValueRepoProvider.get(), createChatUiListDelegateProvider.get(), createChatRoomStateDelegateProvider.get(), getStringUseCaseProvider.get(), fetchUpdatedMessagesDelegateProvider.get(), initAutoScrollFlagDelegateProvider.get());
  }

  // Takes the same parameters in the same order as the constructor and returns a new factory on
  // every call.
  public static NoticeChatRoomViewModelFactory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Application> appProvider,
      Provider<LiveCallRepository> liveCallRepositoryProvider,
      Provider<ChatRoomRepository> chatRoomRepositoryProvider,
      Provider<ChatMessageLocalStore> messageRepositoryProvider,
      Provider<MySubscriberRepository> mySubscriberRepoProvider,
      Provider<ChannelDefaultValuesRepository> channelDefaultValuesRepoProvider,
      Provider<NoticeChannelRepository> noticeChannelRepoProvider,
      Provider<KeyValueRepository> keyValueRepoProvider,
      Provider<ChatRoomStateProvider> createChatUiListDelegateProvider,
      Provider<CreateChatRoomStateDelegate> createChatRoomStateDelegateProvider,
      Provider<StringResolver> getStringUseCaseProvider,
      Provider<FetchUpdatedMessagesDelegate> fetchUpdatedMessagesDelegateProvider,
      Provider<InitAutoScrollFlagDelegate> initAutoScrollFlagDelegateProvider) {
    return new NoticeChatRoomViewModelFactory(contextProvider, ioDispatcherProvider, defaultDispatcherProvider, savedStateHandleProvider, appProvider, liveCallRepositoryProvider, chatRoomRepositoryProvider, messageRepositoryProvider, mySubscriberRepoProvider, channelDefaultValuesRepoProvider, noticeChannelRepoProvider, keyValueRepoProvider, createChatUiListDelegateProvider, createChatRoomStateDelegateProvider, getStringUseCaseProvider, fetchUpdatedMessagesDelegateProvider, initAutoScrollFlagDelegateProvider);
  }

  // Because it is static, code that already holds resolved values can build the ViewModel without
  // a factory. The arguments pass through unchanged and must follow the order of the
  // NoticeChatRoomViewModel constructor.
  public static NoticeChatRoomViewModel newInstance(Context context, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher defaultDispatcher, SavedStateHandle savedStateHandle, Application app,
      LiveCallRepository liveCallRepository, ChatRoomRepository chatRoomRepository,
      ChatMessageLocalStore messageRepository, MySubscriberRepository mySubscriberRepo,
      ChannelDefaultValuesRepository channelDefaultValuesRepo,
      NoticeChannelRepository noticeChannelRepo, KeyValueRepository keyValueRepo,
      ChatRoomStateProvider createChatUiListDelegate,
      CreateChatRoomStateDelegate createChatRoomStateDelegate, StringResolver getStringUseCase,
      FetchUpdatedMessagesDelegate fetchUpdatedMessagesDelegate,
      InitAutoScrollFlagDelegate initAutoScrollFlagDelegate) {
    return new NoticeChatRoomViewModel(context, ioDispatcher, defaultDispatcher, savedStateHandle, app, liveCallRepository, chatRoomRepository, messageRepository, mySubscriberRepo, channelDefaultValuesRepo, noticeChannelRepo, keyValueRepo, createChatUiListDelegate, createChatRoomStateDelegate, getStringUseCase, fetchUpdatedMessagesDelegate, initAutoScrollFlagDelegate);
  }
}
