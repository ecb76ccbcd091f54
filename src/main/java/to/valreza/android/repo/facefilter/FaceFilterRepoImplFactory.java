/*
 * Produces FaceFilterRepoImpl instances from two holders: an IoDispatcher-qualified
 * CoroutineDispatcher and an ApplicationScope-qualified CoroutineScope, listed in that order in
 * QualifierMetadata. get() reads both and passes them through newInstance to the repository
 * constructor. Each call therefore yields a new repository wired to whatever dispatcher and scope
 * the holders return at that moment.
 */
package to.valreza.android.repo.facefilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

@QualifierMetadata({
    "to.valreza.android.di.module.IoDispatcher",
    "to.valreza.android.di.module.ApplicationScope"
})
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FaceFilterRepoImplFactory implements Factory<FaceFilterRepoImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Becomes the repository's second constructor argument. It holds a CoroutineScope, while the
  // field above holds a dispatcher.
  public final Provider<CoroutineScope> appCoroutineScopeProvider;

  public FaceFilterRepoImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> appCoroutineScopeProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
  }

  @Override
  public FaceFilterRepoImpl get() {
    return newInstance(ioDispatcherProvider.get(), appCoroutineScopeProvider.get());
  }

  public static FaceFilterRepoImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> appCoroutineScopeProvider) {
    return new FaceFilterRepoImplFactory(ioDispatcherProvider, appCoroutineScopeProvider);
  }

  public static FaceFilterRepoImpl newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineScope appCoroutineScope) {
    return new FaceFilterRepoImpl(ioDispatcher, appCoroutineScope);
  }
}
