/*
 * Exposes the detail view model's key-set name as a Factory of String. One stateless instance is
 * shared through a lazy holder class.
 */
package to.valreza.android.ui.pending.purchaseConfirm.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class PendingPurchaseConfirmDetailKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static PendingPurchaseConfirmDetailKeySetProvider create() {
    return SingletonHolder.getInstance();
  }

  public static String keySet() {
    // checkNotNullFromProvides throws if getClassName returns null; since that method returns a
    // constant literal, the check always passes.
    return Preconditions.checkNotNullFromProvides(PendingPurchaseConfirmDetailViewModelModule.ViewModelKeyModule.getClassName());
  }

  /**
   * The nested class loads only on first use of create, so INSTANCE is built at that point, and
   * the JVM's class initialization makes it one object for all threads.
   */
  public static final class SingletonHolder {
    public static final PendingPurchaseConfirmDetailKeySetProvider INSTANCE = new PendingPurchaseConfirmDetailKeySetProvider();

    public static PendingPurchaseConfirmDetailKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
