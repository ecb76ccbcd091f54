/*
 * Supplies ChatRoomDataRepositoryImpl instances built from an IoDispatcher-qualified
 * CoroutineDispatcher and a ProfileMapper. The constructor stores the two providers once. get()
 * pulls one value from each and passes them to newInstance, which calls the repository constructor
 * directly. Calling create has the same effect as calling the constructor.
 */
package to.valreza.android.repo.chat;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import app.profile.mapper.ProfileMapper;

@DaggerGenerated
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@ScopeMetadata
public final class ChatRoomDataRepositoryImplFactory implements Factory<ChatRoomDataRepositoryImpl> {
  public final javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final javax.inject.Provider<ProfileMapper> profileMapperProvider;

  public ChatRoomDataRepositoryImplFactory(javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<ProfileMapper> profileMapperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.profileMapperProvider = profileMapperProvider;
  }

  @Override
  public ChatRoomDataRepositoryImpl get() {
    // Java evaluates arguments left to right, so the dispatcher provider is always asked before
    // the mapper provider, and every call builds a new repository.
    return newInstance(ioDispatcherProvider.get(), profileMapperProvider.get());
  }

  public static ChatRoomDataRepositoryImplFactory create(
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<ProfileMapper> profileMapperProvider) {
    return new ChatRoomDataRepositoryImplFactory(ioDispatcherProvider, profileMapperProvider);
  }

  public static ChatRoomDataRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      ProfileMapper profileMapper) {
    return new ChatRoomDataRepositoryImpl(ioDispatcher, profileMapper);
  }
}
