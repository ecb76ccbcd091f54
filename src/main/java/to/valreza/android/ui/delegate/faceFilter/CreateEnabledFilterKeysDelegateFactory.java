/*
 * Builds CreateEnabledFilterKeysDelegate objects from a FaceFilterRepository provider and a
 * CoroutineDispatcher provider qualified as the default dispatcher. get reads both providers and
 * passes the values to newInstance, which calls the delegate's constructor with the repository
 * first.
 */
package to.valreza.android.ui.delegate.faceFilter;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import to.valreza.android.repo.facefilter.FaceFilterRepository;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("to.valreza.android.di.module.DefaultDispatcher")
public final class CreateEnabledFilterKeysDelegateFactory implements Factory<CreateEnabledFilterKeysDelegate> {
  public final Provider<FaceFilterRepository> faceFilterRepoProvider;

  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public CreateEnabledFilterKeysDelegateFactory(Provider<FaceFilterRepository> faceFilterRepoProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.faceFilterRepoProvider = faceFilterRepoProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public CreateEnabledFilterKeysDelegate get() {
    // Both providers are queried on each call, so each returned delegate gets whatever values the
    // providers hand out at that moment.
    return newInstance(faceFilterRepoProvider.get(), defaultDispatcherProvider.get());
  }

  public static CreateEnabledFilterKeysDelegateFactory create(
      Provider<FaceFilterRepository> faceFilterRepoProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new CreateEnabledFilterKeysDelegateFactory(faceFilterRepoProvider, defaultDispatcherProvider);
  }

  public static CreateEnabledFilterKeysDelegate newInstance(FaceFilterRepository faceFilterRepo,
      CoroutineDispatcher defaultDispatcher) {
    // Repository first, dispatcher second, matching the delegate's constructor.
    return new CreateEnabledFilterKeysDelegate(faceFilterRepo, defaultDispatcher);
  }
}
