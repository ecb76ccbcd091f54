/*
 * Builds SendLiveCastMsgDelegate objects whose only dependency is a CommonErrorMessageDelegate.
 * That dependency is either taken from a provider on each get call or passed straight to
 * newInstance.
 */
package to.valreza.android.ui.delegate.liveCast.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import errormessage.CommonErrorMessageDelegate;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendLiveCastMsgDelegateFactory implements Factory<SendLiveCastMsgDelegate> {
  /**
   * Single provider, read afresh by every get call and never swapped after construction.
   */
  public final Provider<CommonErrorMessageDelegate> commonErrorMessageDelegateProvider;

  public SendLiveCastMsgDelegateFactory(
      Provider<CommonErrorMessageDelegate> getCommonErrorMessageDelegateProvider) {
    this.commonErrorMessageDelegateProvider = getCommonErrorMessageDelegateProvider;
  }

  @Override
  public SendLiveCastMsgDelegate get() {
    // No qualifier applies here, so the unqualified CommonErrorMessageDelegate binding is used.
    return newInstance(commonErrorMessageDelegateProvider.get());
  }

  public static SendLiveCastMsgDelegateFactory create(
      Provider<CommonErrorMessageDelegate> getCommonErrorMessageDelegateProvider) {
    return new SendLiveCastMsgDelegateFactory(getCommonErrorMessageDelegateProvider);
  }

  /**
   * Direct construction path for callers that already hold the error-message delegate.
   */
  public static SendLiveCastMsgDelegate newInstance(
      CommonErrorMessageDelegate getCommonErrorMessageDelegate) {
    return new SendLiveCastMsgDelegate(getCommonErrorMessageDelegate);
  }
}
