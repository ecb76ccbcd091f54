/*
 * Dagger factory that creates a SendCustomToastDelegate from a CoroutineScope bound under the
 * ApplicationScope qualifier and a StringResolver. get() reads both c_2 sources and calls
 * newInstance().
 */
package to.valreza.android.ui.delegate.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

import ps.c_2;

import app.resources.StringResolver;

/**
 * The Singleton scope describes the binding, not this class. get() itself builds a new delegate
 * every time, so any sharing of one instance is not done here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("to.valreza.android.di.module.ApplicationScope")
@DaggerGenerated
public final class SendCustomToastDelegateFactory implements Factory<SendCustomToastDelegate> {
  public final c_2<CoroutineScope> coroutineScopeProvider;

  public final c_2<StringResolver> getStringUseCaseProvider;

  public SendCustomToastDelegateFactory(c_2<CoroutineScope> coroutineScopeProvider,
      c_2<StringResolver> getStringUseCaseProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.getStringUseCaseProvider = getStringUseCaseProvider;
  }

  @Override
  public SendCustomToastDelegate get() {
    // The scope goes first and the resolver second, matching newInstance().
    return newInstance(coroutineScopeProvider.get(), getStringUseCaseProvider.get());
  }

  public static SendCustomToastDelegateFactory create(
      c_2<CoroutineScope> coroutineScopeProvider,
      c_2<StringResolver> getStringUseCaseProvider) {
    return new SendCustomToastDelegateFactory(coroutineScopeProvider, getStringUseCaseProvider);
  }

  public static SendCustomToastDelegate newInstance(CoroutineScope coroutineScope,
      StringResolver getStringUseCase) {
    return new SendCustomToastDelegate(coroutineScope, getStringUseCase);
  }
}
