/*
 * Serves the extend-period view model's key-set name as a Factory of String through one shared,
 * stateless instance.
 */
package to.valreza.android.ui.pending.purchaseConfirm.extendPeriod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ExtendPeriodKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static ExtendPeriodKeySetProvider create() {
    return SingletonHolder.getInstance();
  }

  public static String keySet() {
    // checkNotNullFromProvides throws on a null result; getClassName returns a constant literal,
    // so the check always passes.
    return Preconditions.checkNotNullFromProvides(ExtendPurchaseConfirmPeriodScreenViewModelModule.ViewModelKeyModule.getClassName());
  }

  /**
   * A lazy holder: INSTANCE is built when create first touches this class, and class
   * initialization keeps it a single object.
   */
  public static final class SingletonHolder {
    public static final ExtendPeriodKeySetProvider INSTANCE = new ExtendPeriodKeySetProvider();

    public static ExtendPeriodKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
