/*
 * Dagger factory that makes a DisplayNameDelegate from a StringResolver. It obtains the resolver
 * from the Provider source given to create() each time get() runs.
 */
package to.valreza.android.ui.delegate.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.resources.StringResolver;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisplayNameDelegateFactory implements Factory<DisplayNameDelegate> {
  public final Provider<StringResolver> getStringUseCaseProvider;

  public DisplayNameDelegateFactory(Provider<StringResolver> getStringUseCaseProvider) {
    this.getStringUseCaseProvider = getStringUseCaseProvider;
  }

  @Override
  public DisplayNameDelegate get() {
    return newInstance(getStringUseCaseProvider.get());
  }

  public static DisplayNameDelegateFactory create(
      Provider<StringResolver> getStringUseCaseProvider) {
    return new DisplayNameDelegateFactory(getStringUseCaseProvider);
  }

  /**
   * Callers that already hold a StringResolver use this directly and bypass the Provider source. get()
   * also routes through here, so both paths build the delegate the same way.
   */
  public static DisplayNameDelegate newInstance(StringResolver getStringUseCase) {
    return new DisplayNameDelegate(getStringUseCase);
  }
}
