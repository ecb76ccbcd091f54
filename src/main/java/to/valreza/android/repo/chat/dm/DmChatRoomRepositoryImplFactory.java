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
import dagger.internal.e_2;
import dagger.internal.r_2;

import keyvalue.KeyValueRepository;

import kotlinx.coroutines.CoroutineDispatcher;

@e_2
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@r_2
public final class DmChatRoomRepositoryImplFactory implements Factory<DmChatRoomRepositoryImpl> {
  public final inject.Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final inject.Provider<KeyValueRepository> keyValueRepositoryProvider;

  public DmChatRoomRepositoryImplFactory(inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      inject.Provider<KeyValueRepository> keyValueRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
  }

  @Override
  public DmChatRoomRepositoryImpl get() {
    // Each call returns a new repository, because newInstance always uses new.
    return newInstance(ioDispatcherProvider.get(), keyValueRepositoryProvider.get());
  }

  public static DmChatRoomRepositoryImplFactory create(
      inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      inject.Provider<KeyValueRepository> keyValueRepositoryProvider) {
    return new DmChatRoomRepositoryImplFactory(ioDispatcherProvider, keyValueRepositoryProvider);
  }

  public static DmChatRoomRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      KeyValueRepository keyValueRepository) {
    return new DmChatRoomRepositoryImpl(ioDispatcher, keyValueRepository);
  }
}
