/*
 * Provides the list view model's key-set name as a Factory of String. The factory is stateless,
 * and one instance of it is shared by everyone who calls create.
 */
package to.valreza.android.ui.pending.purchaseConfirm.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class PendingPurchaseConfirmItemListKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static PendingPurchaseConfirmItemListKeySetProvider create() {
    return SingletonHolder.getInstance();
  }

  public static String keySet() {
    // checkNotNullFromProvides throws if the provided value is null; getClassName returns a fixed
    // literal, so the check always passes.
    return Preconditions.checkNotNullFromProvides(PendingPurchaseConfirmItemListViewModelModule.ViewModelKeyModule.getClassName());
  }

  /**
   * A lazy holder: INSTANCE is created when create first loads this class, and class
   * initialization keeps it a single object across threads.
   */
  public static final class SingletonHolder {
    public static final PendingPurchaseConfirmItemListKeySetProvider INSTANCE = new PendingPurchaseConfirmItemListKeySetProvider();

    public static PendingPurchaseConfirmItemListKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
