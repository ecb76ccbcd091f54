/*
 * Builds CreateEnabledFilterKeysDelegate objects from a FaceFilterRepository provider and a
 * CoroutineDispatcher provider qualified as the default dispatcher. get reads both providers and
 * passes the values to newInstance, which calls the delegate's constructor with the repository
 * first.
 */
package to.valreza.android.ui.delegate.faceFilter;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.e_2;
import dagger.internal.r_2;

import kotlinx.coroutines.CoroutineDispatcher;

import ps.c_2;

import to.valreza.android.repo.facefilter.FaceFilterRepository;

@r_2
@e_2
@QualifierMetadata("to.valreza.android.di.module.DefaultDispatcher")
public final class CreateEnabledFilterKeysDelegateFactory implements Factory<CreateEnabledFilterKeysDelegate> {
  public final c_2<FaceFilterRepository> faceFilterRepoProvider;

  public final c_2<CoroutineDispatcher> defaultDispatcherProvider;

  public CreateEnabledFilterKeysDelegateFactory(c_2<FaceFilterRepository> faceFilterRepoProvider,
      c_2<CoroutineDispatcher> defaultDispatcherProvider) {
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
      c_2<FaceFilterRepository> faceFilterRepoProvider,
      c_2<CoroutineDispatcher> defaultDispatcherProvider) {
    return new CreateEnabledFilterKeysDelegateFactory(faceFilterRepoProvider, defaultDispatcherProvider);
  }

  public static CreateEnabledFilterKeysDelegate newInstance(FaceFilterRepository faceFilterRepo,
      CoroutineDispatcher defaultDispatcher) {
    // Repository first, dispatcher second, matching the delegate's constructor.
    return new CreateEnabledFilterKeysDelegate(faceFilterRepo, defaultDispatcher);
  }
}
