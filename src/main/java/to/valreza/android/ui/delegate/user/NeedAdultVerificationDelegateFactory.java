/*
 * Dagger factory for NeedAdultVerificationDelegate, whose only dependency is the
 * CoroutineDispatcher bound under the DefaultDispatcher qualifier. create() stores the Provider source,
 * and get() reads it and calls newInstance().
 */
package to.valreza.android.ui.delegate.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.DefaultDispatcher")
@DaggerGenerated
public final class NeedAdultVerificationDelegateFactory implements Factory<NeedAdultVerificationDelegate> {
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public NeedAdultVerificationDelegateFactory(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public NeedAdultVerificationDelegate get() {
    // A new delegate is built on every call and nothing is cached in this factory, so state kept
    // inside one delegate is not seen by another.
    return newInstance(defaultDispatcherProvider.get());
  }

  public static NeedAdultVerificationDelegateFactory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new NeedAdultVerificationDelegateFactory(defaultDispatcherProvider);
  }

  public static NeedAdultVerificationDelegate newInstance(
      CoroutineDispatcher defaultDispatcher) {
    return new NeedAdultVerificationDelegate(defaultDispatcher);
  }
}
