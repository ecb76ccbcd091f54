/*
 * Builds ChatRepositoryImpl objects from a single CoroutineDispatcher, which the QualifierMetadata
 * ties to the IoDispatcher qualifier. get() asks the stored provider for a dispatcher on every
 * call and hands it to newInstance, so each call yields a fresh repository.
 */
package to.valreza.android.repo.chat;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@ScopeMetadata
public final class ChatRepositoryImplFactory implements Factory<ChatRepositoryImpl> {
  public final javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ChatRepositoryImplFactory(javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    // The constructor does not check the provider, so a null provider fails with a
    // NullPointerException only when get() runs.
    return newInstance(ioDispatcherProvider.get());
  }

  public static ChatRepositoryImplFactory create(
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ChatRepositoryImplFactory(ioDispatcherProvider);
  }

  public static ChatRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new ChatRepositoryImpl(ioDispatcher);
  }
}
