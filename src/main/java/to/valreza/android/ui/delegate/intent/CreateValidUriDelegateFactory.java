/*
 * Builds CreateValidUriDelegate objects for Dagger from a single CoroutineDispatcher provider
 * qualified as the default dispatcher. get reads the provider and passes the value to newInstance,
 * which calls the delegate's constructor.
 */
package to.valreza.android.ui.delegate.intent;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("to.valreza.android.di.module.DefaultDispatcher")
public final class CreateValidUriDelegateFactory implements Factory<CreateValidUriDelegate> {
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public CreateValidUriDelegateFactory(Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public CreateValidUriDelegate get() {
    // The provider is read on every call, so each delegate gets the dispatcher current at that
    // time.
    return newInstance(defaultDispatcherProvider.get());
  }

  public static CreateValidUriDelegateFactory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new CreateValidUriDelegateFactory(defaultDispatcherProvider);
  }

  public static CreateValidUriDelegate newInstance(CoroutineDispatcher defaultDispatcher) {
    return new CreateValidUriDelegate(defaultDispatcher);
  }
}
