/*
 * Builds FollowRepositoryImpl objects from an IoDispatcher-qualified CoroutineDispatcher. get()
 * passes whatever the stored provider returns to newInstance, so a provider that yields a new
 * dispatcher each time gives each repository its own dispatcher.
 */
package to.valreza.android.repo.creator;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@ScopeMetadata
public final class FollowRepositoryImplFactory implements Factory<FollowRepositoryImpl> {
  public final javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider;

  public FollowRepositoryImplFactory(javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FollowRepositoryImpl get() {
    // The constructor does not check the provider, so a null provider surfaces here as a
    // NullPointerException.
    return newInstance(ioDispatcherProvider.get());
  }

  public static FollowRepositoryImplFactory create(
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FollowRepositoryImplFactory(ioDispatcherProvider);
  }

  public static FollowRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new FollowRepositoryImpl(ioDispatcher);
  }
}
