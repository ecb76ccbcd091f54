/*
 * Supplies the key-set string for StopPurchaseConfirmScreenViewModel through a stateless factory.
 * get and keySet both return what
 * StopPurchaseConfirmViewModelModule.StopPurchaseConfirmViewModelKey.viewModelKey returns, and
 * create always returns the single shared instance.
 */
package to.valreza.android.ui.pending.purchaseConfirm.stopConfirm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class StopPurchaseConfirmKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static StopPurchaseConfirmKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String keySet() {
    return Preconditions.checkNotNullFromProvides(StopPurchaseConfirmViewModelModule.StopPurchaseConfirmViewModelKey.viewModelKey());
  }

  /**
   * The holder class is initialised only when create first calls getInstance. JVM class
   * initialisation therefore builds INSTANCE exactly once, lazily and without explicit locking.
   */
  public static final class InstanceHolder {
    public static final StopPurchaseConfirmKeySetProvider INSTANCE = new StopPurchaseConfirmKeySetProvider();

    public static StopPurchaseConfirmKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
