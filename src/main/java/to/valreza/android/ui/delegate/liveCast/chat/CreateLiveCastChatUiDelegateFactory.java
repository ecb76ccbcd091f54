/*
 * Produces CreateLiveCastChatUiDelegate instances from four providers: a StringResolver, a
 * DisplayNameDelegate, a CreateTranslatedMsgDelegate and a LocalUserDelegate. The
 * CreateTranslatedMsgDelegate it asks for can be supplied by CreateTranslatedMsgDelegateFactory in
 * this package. In that case a single get here also pulls a translation delegate carrying its own
 * TranslationRepository and application scope.
 */
package to.valreza.android.ui.delegate.liveCast.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.resources.StringResolver;

import to.valreza.android.ui.delegate.user.DisplayNameDelegate;
import to.valreza.android.ui.delegate.user.LocalUserDelegate;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateLiveCastChatUiDelegateFactory implements Factory<CreateLiveCastChatUiDelegate> {
  public final Provider<StringResolver> stringUseCaseProvider;

  /**
   * Held as safeNameDelegateProvider but typed DisplayNameDelegate. It feeds the second
   * constructor argument.
   */
  public final Provider<DisplayNameDelegate> safeNameDelegateProvider;

  public final Provider<CreateTranslatedMsgDelegate> translatedMsgDelegateProvider;

  public final Provider<LocalUserDelegate> localUserDelegateProvider;

  public CreateLiveCastChatUiDelegateFactory(Provider<StringResolver> getStringUseCaseProvider,
      Provider<DisplayNameDelegate> getSafeNameDelegateProvider,
      Provider<CreateTranslatedMsgDelegate> createTranslatedMsgDelegateProvider,
      Provider<LocalUserDelegate> getLocalUserDelegateProvider) {
    this.stringUseCaseProvider = getStringUseCaseProvider;
    this.safeNameDelegateProvider = getSafeNameDelegateProvider;
    this.translatedMsgDelegateProvider = createTranslatedMsgDelegateProvider;
    this.localUserDelegateProvider = getLocalUserDelegateProvider;
  }

  @Override
  public CreateLiveCastChatUiDelegate get() {
    // Argument order must match the delegate constructor exactly: string resolver, display-name
    // delegate, translation delegate, local user delegate. All four types differ, so a reordering
    // would fail to compile rather than silently mix up values.
    return newInstance(stringUseCaseProvider.get(), safeNameDelegateProvider.get(), translatedMsgDelegateProvider.get(), localUserDelegateProvider.get());
  }

  public static CreateLiveCastChatUiDelegateFactory create(
      Provider<StringResolver> getStringUseCaseProvider,
      Provider<DisplayNameDelegate> getSafeNameDelegateProvider,
      Provider<CreateTranslatedMsgDelegate> createTranslatedMsgDelegateProvider,
      Provider<LocalUserDelegate> getLocalUserDelegateProvider) {
    return new CreateLiveCastChatUiDelegateFactory(getStringUseCaseProvider, getSafeNameDelegateProvider, createTranslatedMsgDelegateProvider, getLocalUserDelegateProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the delegate without providers,
   * using the same constructor call that get uses.
   */
  public static CreateLiveCastChatUiDelegate newInstance(StringResolver getStringUseCase,
      DisplayNameDelegate getSafeNameDelegate, CreateTranslatedMsgDelegate createTranslatedMsgDelegate,
      LocalUserDelegate getLocalUserDelegate) {
    return new CreateLiveCastChatUiDelegate(getStringUseCase, getSafeNameDelegate, createTranslatedMsgDelegate, getLocalUserDelegate);
  }
}
