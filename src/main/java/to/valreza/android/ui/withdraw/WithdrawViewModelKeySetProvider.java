/*
 * Provides the WithdrawViewModel key string to Dagger's key set. get calls provideKeySet, which
 * reads the module's provider method and throws if it returns null.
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
public final class WithdrawViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  /**
   * Always hands back the single stateless instance from InstanceHolder, created when that holder
   * class is first loaded.
   */
  public static WithdrawViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(WithdrawViewModelModule.WithdrawViewModelKey.provideViewModelKey());
  }

  public static final class InstanceHolder {
    public static final WithdrawViewModelKeySetProvider INSTANCE = new WithdrawViewModelKeySetProvider();

    public static WithdrawViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
