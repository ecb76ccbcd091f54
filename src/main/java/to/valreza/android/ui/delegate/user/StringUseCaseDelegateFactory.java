/*
 * Dagger factory that makes a DisplayNameDelegate from a StringResolver. It obtains the resolver
 * from the c_2 source given to create() each time get() runs.
 */
package to.valreza.android.ui.delegate.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ps.c_2;

import app.resources.StringResolver;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StringUseCaseDelegateFactory implements Factory<DisplayNameDelegate> {
  public final c_2<StringResolver> getStringUseCaseProvider;

  public StringUseCaseDelegateFactory(c_2<StringResolver> getStringUseCaseProvider) {
    this.getStringUseCaseProvider = getStringUseCaseProvider;
  }

  @Override
  public DisplayNameDelegate get() {
    return newInstance(getStringUseCaseProvider.get());
  }

  public static StringUseCaseDelegateFactory create(
      c_2<StringResolver> getStringUseCaseProvider) {
    return new StringUseCaseDelegateFactory(getStringUseCaseProvider);
  }

  /**
   * Callers that already hold a StringResolver use this directly and bypass the c_2 source. get()
   * also routes through here, so both paths build the delegate the same way.
   */
  public static DisplayNameDelegate newInstance(StringResolver getStringUseCase) {
    return new DisplayNameDelegate(getStringUseCase);
  }
}
