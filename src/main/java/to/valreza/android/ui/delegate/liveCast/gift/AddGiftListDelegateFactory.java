/*
 * Dagger factory that builds an AddGiftListDelegate from a single CommonErrorMessageDelegate.
 * create() stores the Provider source once, when the graph is wired. Each later get() pulls a value
 * from that source and hands it to newInstance(), which holds the actual constructor call.
 */
package to.valreza.android.ui.delegate.liveCast.gift;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import errormessage.CommonErrorMessageDelegate;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddGiftListDelegateFactory implements Factory<AddGiftListDelegate> {
  public final Provider<CommonErrorMessageDelegate> commonErrorMessageDelegateProvider;

  public AddGiftListDelegateFactory(
      Provider<CommonErrorMessageDelegate> getCommonErrorMessageDelegateProvider) {
    this.commonErrorMessageDelegateProvider = getCommonErrorMessageDelegateProvider;
  }

  @Override
  public AddGiftListDelegate get() {
    // Nothing is cached here, so every call constructs a new AddGiftListDelegate.
    return newInstance(commonErrorMessageDelegateProvider.get());
  }

  public static AddGiftListDelegateFactory create(
      Provider<CommonErrorMessageDelegate> getCommonErrorMessageDelegateProvider) {
    return new AddGiftListDelegateFactory(getCommonErrorMessageDelegateProvider);
  }

  public static AddGiftListDelegate newInstance(
      CommonErrorMessageDelegate getCommonErrorMessageDelegate) {
    return new AddGiftListDelegate(getCommonErrorMessageDelegate);
  }
}
