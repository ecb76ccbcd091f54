/*
 * Supplies the WithdrawBalanceViewModel key to Dagger's key set. get calls provideKeySet, which
 * calls the module's provider method and fails if it returns null.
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
public final class WithdrawBalanceViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  /**
   * The factory has no state, so create always returns the one instance held by InstanceHolder,
   * built when that class first loads.
   */
  public static WithdrawBalanceViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(WithdrawBalanceViewModelModule.WithdrawBalanceViewModelKey.provideViewModelKey());
  }

  public static final class InstanceHolder {
    public static final WithdrawBalanceViewModelKeySetProvider INSTANCE = new WithdrawBalanceViewModelKeySetProvider();

    public static WithdrawBalanceViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
