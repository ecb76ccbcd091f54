/*
 * Builds NoticeChatRoomViewModel objects for Dagger. The constructor stores seventeen c_2 handles,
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

import ps.c_2;

import to.valreza.android.repo.LiveCallRepository;
import to.valreza.android.repo.channel.ChannelDefaultValuesRepository;
import to.valreza.android.repo.channel.NoticeChannelRepository;
import to.valreza.android.repo.chat.ChatMessageLocalStore;
import to.valreza.android.repo.chat.ChatMessageRepository2;
import to.valreza.android.repo.chat.FetchUpdatedMessagesDelegate;
import to.valreza.android.repo.subscription.MySubscriberRepository;
import to.valreza.android.ui.delegate.chatRoom.ChatRoomStateProvider;
import to.valreza.android.ui.delegate.chatRoom.CreateChatRoomStateDelegate;
import to.valreza.android.ui.delegate.chatRoom.InitAutoScrollFlagDelegate;

import app.resources.StringResolver;

import keyvalue.KeyValueRepository;

@dagger.internal.e_2
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "to.valreza.android.di.module.IoDispatcher",
    "to.valreza.android.di.module.DefaultDispatcher"
})
@dagger.internal.r_2
public final class NoticeChatRoomViewModelFactory implements Factory<NoticeChatRoomViewModel> {
  // Every handle field is set once in the constructor and read only in get(). The field order
  // matches the parameter order of newInstance.
  public final c_2<Context> contextProvider;

  // This field and defaultDispatcherProvider have the same type, CoroutineDispatcher. Swapping
  // them in any argument list would still compile but would give the ViewModel the wrong
  // dispatcher. Only their position and the IoDispatcher and DefaultDispatcher qualifiers keep
  // them apart.
  public final c_2<CoroutineDispatcher> ioDispatcherProvider;

  public final c_2<CoroutineDispatcher> defaultDispatcherProvider;

  public final c_2<SavedStateHandle> savedStateHandleProvider;

  // This field and contextProvider both supply Android contexts to the ViewModel: this one as an
  // Application, the other as the Context qualified with ApplicationContext.
  public final c_2<Application> appProvider;

  public final c_2<LiveCallRepository> liveCallRepositoryProvider;

  // The name says chat room, but the type is ChatMessageRepository2. The next field holds a
  // ChatMessageLocalStore under a message-repository name, so go by the types when rewiring.
  public final c_2<ChatMessageRepository2> chatRoomRepositoryProvider;

  public final c_2<ChatMessageLocalStore> messageRepositoryProvider;

  public final c_2<MySubscriberRepository> mySubscriberRepoProvider;

  public final c_2<ChannelDefaultValuesRepository> channelDefaultValuesRepoProvider;

  public final c_2<NoticeChannelRepository> noticeChannelRepoProvider;

  public final c_2<KeyValueRepository> keyValueRepoProvider;

  // Its type is ChatRoomStateProvider despite the name, just as getStringUseCaseProvider below
  // holds a StringResolver.
  public final c_2<ChatRoomStateProvider> createChatUiListDelegateProvider;

  public final c_2<CreateChatRoomStateDelegate> createChatRoomStateDelegateProvider;

  public final c_2<StringResolver> getStringUseCaseProvider;

  public final c_2<FetchUpdatedMessagesDelegate> fetchUpdatedMessagesDelegateProvider;

  public final c_2<InitAutoScrollFlagDelegate> initAutoScrollFlagDelegateProvider;

  public NoticeChatRoomViewModelFactory(c_2<Context> contextProvider,
      c_2<CoroutineDispatcher> ioDispatcherProvider,
      c_2<CoroutineDispatcher> defaultDispatcherProvider,
      c_2<SavedStateHandle> savedStateHandleProvider, c_2<Application> appProvider,
      c_2<LiveCallRepository> liveCallRepositoryProvider,
      c_2<ChatMessageRepository2> chatRoomRepositoryProvider,
      c_2<ChatMessageLocalStore> messageRepositoryProvider,
      c_2<MySubscriberRepository> mySubscriberRepoProvider,
      c_2<ChannelDefaultValuesRepository> channelDefaultValuesRepoProvider,
      c_2<NoticeChannelRepository> noticeChannelRepoProvider,
      c_2<KeyValueRepository> keyValueRepoProvider,
      c_2<ChatRoomStateProvider> createChatUiListDelegateProvider,
      c_2<CreateChatRoomStateDelegate> createChatRoomStateDelegateProvider,
      c_2<StringResolver> getStringUseCaseProvider,
      c_2<FetchUpdatedMessagesDelegate> fetchUpdatedMessagesDelegateProvider,
      c_2<InitAutoScrollFlagDelegate> initAutoScrollFlagDelegateProvider) {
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
  public static NoticeChatRoomViewModelFactory create(c_2<Context> contextProvider,
      c_2<CoroutineDispatcher> ioDispatcherProvider,
      c_2<CoroutineDispatcher> defaultDispatcherProvider,
      c_2<SavedStateHandle> savedStateHandleProvider, c_2<Application> appProvider,
      c_2<LiveCallRepository> liveCallRepositoryProvider,
      c_2<ChatMessageRepository2> chatRoomRepositoryProvider,
      c_2<ChatMessageLocalStore> messageRepositoryProvider,
      c_2<MySubscriberRepository> mySubscriberRepoProvider,
      c_2<ChannelDefaultValuesRepository> channelDefaultValuesRepoProvider,
      c_2<NoticeChannelRepository> noticeChannelRepoProvider,
      c_2<KeyValueRepository> keyValueRepoProvider,
      c_2<ChatRoomStateProvider> createChatUiListDelegateProvider,
      c_2<CreateChatRoomStateDelegate> createChatRoomStateDelegateProvider,
      c_2<StringResolver> getStringUseCaseProvider,
      c_2<FetchUpdatedMessagesDelegate> fetchUpdatedMessagesDelegateProvider,
      c_2<InitAutoScrollFlagDelegate> initAutoScrollFlagDelegateProvider) {
    return new NoticeChatRoomViewModelFactory(contextProvider, ioDispatcherProvider, defaultDispatcherProvider, savedStateHandleProvider, appProvider, liveCallRepositoryProvider, chatRoomRepositoryProvider, messageRepositoryProvider, mySubscriberRepoProvider, channelDefaultValuesRepoProvider, noticeChannelRepoProvider, keyValueRepoProvider, createChatUiListDelegateProvider, createChatRoomStateDelegateProvider, getStringUseCaseProvider, fetchUpdatedMessagesDelegateProvider, initAutoScrollFlagDelegateProvider);
  }

  // Because it is static, code that already holds resolved values can build the ViewModel without
  // a factory. The arguments pass through unchanged and must follow the order of the
  // NoticeChatRoomViewModel constructor.
  public static NoticeChatRoomViewModel newInstance(Context context, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher defaultDispatcher, SavedStateHandle savedStateHandle, Application app,
      LiveCallRepository liveCallRepository, ChatMessageRepository2 chatRoomRepository,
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
