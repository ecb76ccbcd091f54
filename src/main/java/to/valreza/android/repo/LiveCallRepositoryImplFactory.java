/*
 * Constructs LiveCallRepositoryImpl for injection. The IoDispatcher-qualified CoroutineDispatcher
 * arrives through ioCoroutineDispatcherProvider, which get() reads each time before calling
 * newInstance.
 */
package to.valreza.android.repo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class LiveCallRepositoryImplFactory implements Factory<LiveCallRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioCoroutineDispatcherProvider;

  public LiveCallRepositoryImplFactory(
      Provider<CoroutineDispatcher> ioCoroutineDispatcherProvider) {
    this.ioCoroutineDispatcherProvider = ioCoroutineDispatcherProvider;
  }

  /**
   * Returns a fresh LiveCallRepositoryImpl per call, so two calls mean two reads of the dispatcher
   * holder and two distinct objects.
   */
  @Override
  public LiveCallRepositoryImpl get() {
    return newInstance(ioCoroutineDispatcherProvider.get());
  }

  public static LiveCallRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioCoroutineDispatcherProvider) {
    return new LiveCallRepositoryImplFactory(ioCoroutineDispatcherProvider);
  }

  /**
   * A static entry point that skips the holder entirely, letting a caller pass a dispatcher it
   * already has.
   */
  public static LiveCallRepositoryImpl newInstance(CoroutineDispatcher ioCoroutineDispatcher) {
    return new LiveCallRepositoryImpl(ioCoroutineDispatcher);
  }
}
