/*
 * Produces MessageRepositoryImpl instances around one CoroutineDispatcher that carries the
 * IoDispatcher qualifier. The provider is kept from construction and queried inside get(), so the
 * dispatcher is fetched at each call rather than when the factory is made.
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
public final class MessageRepositoryImplFactory implements Factory<MessageRepositoryImpl> {
  public final javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MessageRepositoryImplFactory(javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MessageRepositoryImpl get() {
    return newInstance(ioDispatcherProvider.get());
  }

  public static MessageRepositoryImplFactory create(
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MessageRepositoryImplFactory(ioDispatcherProvider);
  }

  /**
   * Gives callers that already hold a dispatcher a direct path that skips the provider entirely.
   */
  public static MessageRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new MessageRepositoryImpl(ioDispatcher);
  }
}
