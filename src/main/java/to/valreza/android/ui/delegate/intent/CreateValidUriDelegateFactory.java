/*
 * Builds CreateValidUriDelegate objects for Dagger from a single CoroutineDispatcher provider
 * qualified as the default dispatcher. get reads the provider and passes the value to newInstance,
 * which calls the delegate's constructor.
 */
package to.valreza.android.ui.delegate.intent;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.e_2;
import dagger.internal.r_2;

import kotlinx.coroutines.CoroutineDispatcher;

import ps.c_2;

@r_2
@e_2
@QualifierMetadata("to.valreza.android.di.module.DefaultDispatcher")
public final class CreateValidUriDelegateFactory implements Factory<CreateValidUriDelegate> {
  public final c_2<CoroutineDispatcher> defaultDispatcherProvider;

  public CreateValidUriDelegateFactory(c_2<CoroutineDispatcher> defaultDispatcherProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public CreateValidUriDelegate get() {
    // The provider is read on every call, so each delegate gets the dispatcher current at that
    // time.
    return newInstance(defaultDispatcherProvider.get());
  }

  public static CreateValidUriDelegateFactory create(
      c_2<CoroutineDispatcher> defaultDispatcherProvider) {
    return new CreateValidUriDelegateFactory(defaultDispatcherProvider);
  }

  public static CreateValidUriDelegate newInstance(CoroutineDispatcher defaultDispatcher) {
    return new CreateValidUriDelegate(defaultDispatcher);
  }
}
