/*
 * Exposes the confirm-purchase view model key through a stateless singleton factory. create()
 * returns the single shared instance. get() defers to provideKeySet, which reads the string from
 * the Hilt module's key module each time.
 */
package to.valreza.android.ui.pending.purchaseConfirm.confirm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ConfirmPurchaseScreenViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static ConfirmPurchaseScreenViewModelKeySet create() {
    // Has no fields, so the single instance created when InstanceHolder is first loaded is shared
    // by every caller.
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(ConfirmPurchaseScreenViewModelHiltModule.ConfirmPurchaseScreenViewModelKeyModule.viewModelKey());
  }

  public static final class InstanceHolder {
    public static final ConfirmPurchaseScreenViewModelKeySet INSTANCE = new ConfirmPurchaseScreenViewModelKeySet();

    public static ConfirmPurchaseScreenViewModelKeySet getInstance() {
      return INSTANCE;
    }
  }
}
