/*
 * Exposes the pending-withdraw view model's key as a Dagger Factory of String. get and
 * provideKeySet both forward to the key module's provideKey through Preconditions.checkNotNullFromProvides.
 */
package to.valreza.android.ui.pending.withdraw.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class PendingWithdrawHomeViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(PendingWithdrawHomeViewModelHiltModules.PendingWithdrawHomeViewModelKeyModule.provideKey());
  }

  public static PendingWithdrawHomeViewModelKeySet create() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    /**
     * The instance is created when InstanceHolder is first touched, so create always returns this
     * one stateless factory.
     */
    public static final PendingWithdrawHomeViewModelKeySet INSTANCE = new PendingWithdrawHomeViewModelKeySet();

    public static PendingWithdrawHomeViewModelKeySet getInstance() {
      return INSTANCE;
    }
  }
}
