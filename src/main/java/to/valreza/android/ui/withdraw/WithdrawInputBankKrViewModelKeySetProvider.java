/*
 * Supplies the WithdrawInputBankKrViewModel key string to Dagger's key set. get delegates to
 * provideKeySet, which calls the module's provider method and throws on a null result.
 */
package to.valreza.android.ui.withdraw;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class WithdrawInputBankKrViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  /**
   * Returns the single shared instance from the holder class, which needs no locking because class
   * loading creates it exactly once.
   */
  public static WithdrawInputBankKrViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(WithdrawInputBankKrViewModelModule.WithdrawInputBankKrViewModelKey.provideViewModelKey());
  }

  public static final class InstanceHolder {
    public static final WithdrawInputBankKrViewModelKeySetProvider INSTANCE = new WithdrawInputBankKrViewModelKeySetProvider();

    public static WithdrawInputBankKrViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
