/*
 * Stateless factory for the key-set string of PendingWithdrawDetailViewModel. get and keySet
 * return the value of
 * PendingWithdrawDetailViewModelModule.PendingWithdrawDetailViewModelKey.viewModelKey, and create
 * hands out one shared instance.
 */
package to.valreza.android.ui.pending.withdraw.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PendingWithdrawDetailKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static PendingWithdrawDetailKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String keySet() {
    return Preconditions.checkNotNullFromProvides(PendingWithdrawDetailViewModelModule.PendingWithdrawDetailViewModelKey.viewModelKey());
  }

  /**
   * The instance is built when this holder class is first initialised, on the first create call,
   * and JVM class loading guarantees that happens once.
   */
  public static final class InstanceHolder {
    public static final PendingWithdrawDetailKeySetProvider INSTANCE = new PendingWithdrawDetailKeySetProvider();

    public static PendingWithdrawDetailKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
