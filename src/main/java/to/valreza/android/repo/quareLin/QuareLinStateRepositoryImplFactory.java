/*
 * Creates QuareLinStateRepositoryImpl objects, whose only dependency is the coroutine
 * dispatcher tagged with the IoDispatcher qualifier. The factory keeps the dispatcher holder from
 * construction. On each get(), it reads the holder and forwards the value through newInstance to
 * the repository constructor.
 */
package to.valreza.android.repo.quareLin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuareLinStateRepositoryImplFactory implements Factory<QuareLinStateRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public QuareLinStateRepositoryImplFactory(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public QuareLinStateRepositoryImpl get() {
    // Each call builds a new repository instance, because this class holds no reference to earlier
    // results and does no caching.
    return newInstance(ioDispatcherProvider.get());
  }

  public static QuareLinStateRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new QuareLinStateRepositoryImplFactory(ioDispatcherProvider);
  }

  public static QuareLinStateRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new QuareLinStateRepositoryImpl(ioDispatcher);
  }
}
