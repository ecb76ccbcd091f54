/*
 * Builds BanLiveCastWatcherDelegate objects for the dependency graph from two providers, a
 * StringResolver and a CommonErrorMessageDelegate. Callers either use create to get a factory and
 * then call get for each instance, or call newInstance directly when they already hold both
 * dependencies.
 */
package to.valreza.android.ui.delegate.liveCast.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import errormessage.CommonErrorMessageDelegate;

import javax.inject.Provider;

import app.resources.StringResolver;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BanLiveCastWatcherDelegateFactory implements Factory<BanLiveCastWatcherDelegate> {
  /**
   * Holds the StringResolver provider under the name stringUseCaseProvider. It is read on every
   * get call and is never replaced after construction.
   */
  public final Provider<StringResolver> stringUseCaseProvider;

  public final Provider<CommonErrorMessageDelegate> commonErrorMessageDelegateProvider;

  public BanLiveCastWatcherDelegateFactory(
      Provider<StringResolver> getStringUseCaseProvider,
      Provider<CommonErrorMessageDelegate> getCommonErrorMessageDelegateProvider) {
    this.stringUseCaseProvider = getStringUseCaseProvider;
    this.commonErrorMessageDelegateProvider = getCommonErrorMessageDelegateProvider;
  }

  @Override
  public BanLiveCastWatcherDelegate get() {
    // Each call resolves both providers afresh, left to right, and builds a new delegate. Whether
    // the dependencies themselves are shared depends on how they are bound.
    return newInstance(stringUseCaseProvider.get(), commonErrorMessageDelegateProvider.get());
  }

  public static BanLiveCastWatcherDelegateFactory create(
      Provider<StringResolver> getStringUseCaseProvider,
      Provider<CommonErrorMessageDelegate> getCommonErrorMessageDelegateProvider) {
    return new BanLiveCastWatcherDelegateFactory(getStringUseCaseProvider, getCommonErrorMessageDelegateProvider);
  }

  public static BanLiveCastWatcherDelegate newInstance(StringResolver getStringUseCase,
      CommonErrorMessageDelegate getCommonErrorMessageDelegate) {
    return new BanLiveCastWatcherDelegate(getStringUseCase, getCommonErrorMessageDelegate);
  }
}
