/*
 * Builds CreateTranslatedMsgDelegate objects from a TranslationRepository provider and a
 * CoroutineScope provider. The QualifierMetadata marks the scope as the ApplicationScope binding,
 * so the scope handed to the delegate is whichever one is bound under that qualifier.
 */
package to.valreza.android.ui.delegate.liveCast.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import to.valreza.android.repo.chat.translate.TranslationRepository;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.ApplicationScope")
@DaggerGenerated
public final class CreateTranslatedMsgDelegateFactory implements Factory<CreateTranslatedMsgDelegate> {
  public final Provider<TranslationRepository> translationRepositoryProvider;

  /**
   * Provider for the ApplicationScope-qualified scope, read once per get call.
   */
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public CreateTranslatedMsgDelegateFactory(
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.translationRepositoryProvider = translationRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public CreateTranslatedMsgDelegate get() {
    // The repository is resolved before the scope, and a fresh delegate is built on every call.
    return newInstance(translationRepositoryProvider.get(), coroutineScopeProvider.get());
  }

  public static CreateTranslatedMsgDelegateFactory create(
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new CreateTranslatedMsgDelegateFactory(translationRepositoryProvider, coroutineScopeProvider);
  }

  public static CreateTranslatedMsgDelegate newInstance(TranslationRepository translationRepository,
      CoroutineScope coroutineScope) {
    // Direct construction path. The arguments pass straight through in constructor order.
    return new CreateTranslatedMsgDelegate(translationRepository, coroutineScope);
  }
}
