/*
 * Creates FetchUpdatedMessagesDelegate objects wired to a ChatRoomRepository and a
 * KeyValueRepository. Unlike the nearby factories it takes no dispatcher, and its
 * QualifierMetadata lists no qualifier, so both dependencies are bound by type alone. get() reads
 * one value from each stored provider per call and passes them to newInstance, which constructs
 * the delegate.
 */
package to.valreza.android.repo.chat;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import keyvalue.KeyValueRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FetchUpdatedMessagesDelegateFactory implements Factory<FetchUpdatedMessagesDelegate> {
  public final javax.inject.Provider<ChatRoomRepository> chatRoomRepositoryProvider;

  public final javax.inject.Provider<KeyValueRepository> keyValueRepositoryProvider;

  public FetchUpdatedMessagesDelegateFactory(
      javax.inject.Provider<ChatRoomRepository> chatRoomRepositoryProvider,
      javax.inject.Provider<KeyValueRepository> keyValueRepositoryProvider) {
    this.chatRoomRepositoryProvider = chatRoomRepositoryProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
  }

  @Override
  public FetchUpdatedMessagesDelegate get() {
    // The delegate is rebuilt on every call. Whether the two repositories are shared between
    // delegates depends on the providers, not on this factory.
    return newInstance(chatRoomRepositoryProvider.get(), keyValueRepositoryProvider.get());
  }

  public static FetchUpdatedMessagesDelegateFactory create(
      javax.inject.Provider<ChatRoomRepository> chatRoomRepositoryProvider,
      javax.inject.Provider<KeyValueRepository> keyValueRepositoryProvider) {
    return new FetchUpdatedMessagesDelegateFactory(chatRoomRepositoryProvider, keyValueRepositoryProvider);
  }

  public static FetchUpdatedMessagesDelegate newInstance(
      ChatRoomRepository chatRoomRepository, KeyValueRepository keyValueRepository) {
    return new FetchUpdatedMessagesDelegate(chatRoomRepository, keyValueRepository);
  }
}
