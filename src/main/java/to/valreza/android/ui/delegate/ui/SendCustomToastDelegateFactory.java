/*
 * Dagger factory that creates a SendCustomToastDelegate from a CoroutineScope bound under the
 * ApplicationScope qualifier and a StringResolver. get() reads both Provider sources and calls
 * newInstance().
 */
package to.valreza.android.ui.delegate.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import app.resources.StringResolver;

/**
 * The Singleton scope describes the binding, not this class. get() itself builds a new delegate
 * every time, so any sharing of one instance is not done here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("to.valreza.android.di.module.ApplicationScope")
@DaggerGenerated
public final class SendCustomToastDelegateFactory implements Factory<SendCustomToastDelegate> {
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<StringResolver> getStringUseCaseProvider;

  public SendCustomToastDelegateFactory(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<StringResolver> getStringUseCaseProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.getStringUseCaseProvider = getStringUseCaseProvider;
  }

  @Override
  public SendCustomToastDelegate get() {
    // The scope goes first and the resolver second, matching newInstance().
    return newInstance(coroutineScopeProvider.get(), getStringUseCaseProvider.get());
  }

  public static SendCustomToastDelegateFactory create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<StringResolver> getStringUseCaseProvider) {
    return new SendCustomToastDelegateFactory(coroutineScopeProvider, getStringUseCaseProvider);
  }

  public static SendCustomToastDelegate newInstance(CoroutineScope coroutineScope,
      StringResolver getStringUseCase) {
    return new SendCustomToastDelegate(coroutineScope, getStringUseCase);
  }
}
