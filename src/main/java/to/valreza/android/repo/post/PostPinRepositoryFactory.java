/*
 * Supplies PostPinRepositoryImpl objects to Dagger and needs only the dispatcher tagged
 * IoDispatcher. create stores the provider, and get reads it and delegates to newInstance for the
 * actual construction.
 */
package to.valreza.android.repo.post;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class PostPinRepositoryFactory implements Factory<PostPinRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PostPinRepositoryFactory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PostPinRepositoryImpl get() {
    // Nothing is cached: every call asks the provider for a dispatcher and returns a distinct
    // repository.
    return newInstance(ioDispatcherProvider.get());
  }

  public static PostPinRepositoryFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PostPinRepositoryFactory(ioDispatcherProvider);
  }

  public static PostPinRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new PostPinRepositoryImpl(ioDispatcher);
  }
}
