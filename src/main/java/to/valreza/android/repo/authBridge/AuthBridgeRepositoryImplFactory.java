/*
 * Creates AuthBridgeRepositoryImpl for Dagger, injecting only the IoDispatcher-qualified
 * CoroutineDispatcher, which get() obtains from ioDispatcherProvider each time it builds a
 * repository.
 */
package to.valreza.android.repo.authBridge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class AuthBridgeRepositoryImplFactory implements Factory<AuthBridgeRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AuthBridgeRepositoryImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AuthBridgeRepositoryImpl get() {
    return newInstance(ioDispatcherProvider.get());
  }

  /**
   * Wraps the holder in a new factory, and creating the factory does not yet read any dispatcher.
   */
  public static AuthBridgeRepositoryImplFactory create(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AuthBridgeRepositoryImplFactory(ioDispatcherProvider);
  }

  /**
   * A direct construction path that bypasses the holder; get() uses it, and other callers can use
   * it too.
   */
  public static AuthBridgeRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new AuthBridgeRepositoryImpl(ioDispatcher);
  }
}
