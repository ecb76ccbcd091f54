/*
 * Stateless factory returning the key-set string for PendingWithdrawEditViewModel. get and keySet
 * delegate to PendingWithdrawEditViewModelModule.PendingWithdrawEditViewModelKey.viewModelKey, and
 * create returns a single shared instance.
 */
package to.valreza.android.ui.pending.withdraw.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PendingWithdrawEditKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static PendingWithdrawEditKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String keySet() {
    return Preconditions.checkNotNullFromProvides(PendingWithdrawEditViewModelModule.PendingWithdrawEditViewModelKey.viewModelKey());
  }

  /**
   * JVM class initialisation builds INSTANCE once, the first time create reaches getInstance,
   * without any explicit locking.
   */
  public static final class InstanceHolder {
    public static final PendingWithdrawEditKeySetProvider INSTANCE = new PendingWithdrawEditKeySetProvider();

    public static PendingWithdrawEditKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
