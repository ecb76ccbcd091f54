/*
 * Supplies DmChatRoomRepositoryImpl built from an IoDispatcher-qualified CoroutineDispatcher and a
 * KeyValueRepository. Both providers are fixed at construction. get() queries the dispatcher
 * provider first, then the key-value provider, and passes the pair to newInstance. The static
 * create and newInstance mirror the two constructors, so callers can build either the factory or
 * the repository directly.
 */
package to.valreza.android.repo.chat.dm;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import keyvalue.KeyValueRepository;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@ScopeMetadata
public final class DmChatRoomRepositoryImplFactory implements Factory<DmChatRoomRepositoryImpl> {
  public final javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final javax.inject.Provider<KeyValueRepository> keyValueRepositoryProvider;

  public DmChatRoomRepositoryImplFactory(javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<KeyValueRepository> keyValueRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
  }

  @Override
  public DmChatRoomRepositoryImpl get() {
    // Each call returns a new repository, because newInstance always uses new.
    return newInstance(ioDispatcherProvider.get(), keyValueRepositoryProvider.get());
  }

  public static DmChatRoomRepositoryImplFactory create(
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<KeyValueRepository> keyValueRepositoryProvider) {
    return new DmChatRoomRepositoryImplFactory(ioDispatcherProvider, keyValueRepositoryProvider);
  }

  public static DmChatRoomRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      KeyValueRepository keyValueRepository) {
    return new DmChatRoomRepositoryImpl(ioDispatcher, keyValueRepository);
  }
}
