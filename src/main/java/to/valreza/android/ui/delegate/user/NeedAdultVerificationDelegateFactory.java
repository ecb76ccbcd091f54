/*
 * Dagger factory for NeedAdultVerificationDelegate, whose only dependency is the
 * CoroutineDispatcher bound under the DefaultDispatcher qualifier. create() stores the c_2 source,
 * and get() reads it and calls newInstance().
 */
package to.valreza.android.ui.delegate.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import ps.c_2;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.DefaultDispatcher")
@DaggerGenerated
public final class NeedAdultVerificationDelegateFactory implements Factory<NeedAdultVerificationDelegate> {
  public final c_2<CoroutineDispatcher> defaultDispatcherProvider;

  public NeedAdultVerificationDelegateFactory(
      c_2<CoroutineDispatcher> defaultDispatcherProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public NeedAdultVerificationDelegate get() {
    // A new delegate is built on every call and nothing is cached in this factory, so state kept
    // inside one delegate is not seen by another.
    return newInstance(defaultDispatcherProvider.get());
  }

  public static NeedAdultVerificationDelegateFactory create(
      c_2<CoroutineDispatcher> defaultDispatcherProvider) {
    return new NeedAdultVerificationDelegateFactory(defaultDispatcherProvider);
  }

  public static NeedAdultVerificationDelegate newInstance(
      CoroutineDispatcher defaultDispatcher) {
    return new NeedAdultVerificationDelegate(defaultDispatcher);
  }
}
