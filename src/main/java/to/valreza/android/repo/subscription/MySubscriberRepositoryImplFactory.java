/*
 * Provides MySubscriberRepositoryImpl to the graph, with an IO-qualified CoroutineDispatcher as
 * its sole dependency. The dispatcher provider is captured at construction, and get() resolves it
 * and calls newInstance(). newInstance() does the actual construction, so the injected path and
 * direct callers end in the same constructor.
 */
package to.valreza.android.repo.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class MySubscriberRepositoryImplFactory implements Factory<MySubscriberRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MySubscriberRepositoryImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MySubscriberRepositoryImpl get() {
    // Returns a new repository per call, and the factory keeps no instance.
    return newInstance(ioDispatcherProvider.get());
  }

  public static MySubscriberRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MySubscriberRepositoryImplFactory(ioDispatcherProvider);
  }

  /**
   * Takes a dispatcher directly and bypasses the provider.
   */
  public static MySubscriberRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new MySubscriberRepositoryImpl(ioDispatcher);
  }
}
