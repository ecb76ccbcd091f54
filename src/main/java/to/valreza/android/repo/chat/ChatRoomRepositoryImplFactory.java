/*
 * Assembles ChatRoomRepositoryImpl from five dependencies: two CoroutineDispatchers, a
 * ChatMessageLocalStore, a ChatMessageRepository and a KeyValueRepository. The QualifierMetadata
 * names both the IoDispatcher and DefaultDispatcher qualifiers. The two dispatcher providers are
 * told apart only by their position in every signature here. get() draws one value from each
 * provider and forwards them, in constructor order, through newInstance.
 */
package to.valreza.android.repo.chat;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import keyvalue.KeyValueRepository;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata({
  "to.valreza.android.di.module.IoDispatcher",
  "to.valreza.android.di.module.DefaultDispatcher"
})
@ScopeMetadata
public final class ChatRoomRepositoryImplFactory implements Factory<ChatRoomRepositoryImpl> {
  public final javax.inject.Provider<CoroutineDispatcher> ioCoroutineDispatcherProvider;

  // This field has the same Java type as the one above, so swapping the two dispatcher arguments
  // anywhere in this class still compiles but hands the constructor the wrong dispatcher.
  public final javax.inject.Provider<CoroutineDispatcher> defaultCoroutineDispatcherProvider;

  // Holds the ChatMessageLocalStore source, which is passed third to the repository constructor.
  public final javax.inject.Provider<ChatMessageLocalStore> messageRepositoryProvider;

  public final javax.inject.Provider<ChatMessageRepository> chatRepositoryProvider;

  public final javax.inject.Provider<KeyValueRepository> keyValueRepositoryProvider;

  public ChatRoomRepositoryImplFactory(
      javax.inject.Provider<CoroutineDispatcher> ioCoroutineDispatcherProvider,
      javax.inject.Provider<CoroutineDispatcher> defaultCoroutineDispatcherProvider,
      javax.inject.Provider<ChatMessageLocalStore> messageRepositoryProvider,
      javax.inject.Provider<ChatMessageRepository> chatRepositoryProvider,
      javax.inject.Provider<KeyValueRepository> keyValueRepositoryProvider) {
    this.ioCoroutineDispatcherProvider = ioCoroutineDispatcherProvider;
    this.defaultCoroutineDispatcherProvider = defaultCoroutineDispatcherProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
  }

  @Override
  public ChatRoomRepositoryImpl get() {
    // Each provider is asked once per call, in field order from the io dispatcher to the key-value
    // repository, and a new ChatRoomRepositoryImpl is returned every time.
    return newInstance(ioCoroutineDispatcherProvider.get(), defaultCoroutineDispatcherProvider.get(), messageRepositoryProvider.get(), chatRepositoryProvider.get(), keyValueRepositoryProvider.get());
  }

  public static ChatRoomRepositoryImplFactory create(
      javax.inject.Provider<CoroutineDispatcher> ioCoroutineDispatcherProvider,
      javax.inject.Provider<CoroutineDispatcher> defaultCoroutineDispatcherProvider,
      javax.inject.Provider<ChatMessageLocalStore> messageRepositoryProvider,
      javax.inject.Provider<ChatMessageRepository> chatRepositoryProvider,
      javax.inject.Provider<KeyValueRepository> keyValueRepositoryProvider) {
    return new ChatRoomRepositoryImplFactory(ioCoroutineDispatcherProvider, defaultCoroutineDispatcherProvider, messageRepositoryProvider, chatRepositoryProvider, keyValueRepositoryProvider);
  }

  // Lets callers that already hold the five values build the repository without providers. The
  // order must match the ChatRoomRepositoryImpl constructor, with the io dispatcher first and the
  // default dispatcher second.
  public static ChatRoomRepositoryImpl newInstance(CoroutineDispatcher ioCoroutineDispatcher,
      CoroutineDispatcher defaultCoroutineDispatcher, ChatMessageLocalStore messageRepository,
      ChatMessageRepository chatRepository, KeyValueRepository keyValueRepository) {
    return new ChatRoomRepositoryImpl(ioCoroutineDispatcher, defaultCoroutineDispatcher, messageRepository, chatRepository, keyValueRepository);
  }
}
