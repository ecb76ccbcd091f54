/*
 * Supplies the PaymentManagementViewModel key as a Factory<String> in the HiltViewModelMap key
 * set. A single instance lives in SingletonHolder and is loaded when create() is first called.
 * get() and provideKeySet both return ViewModelKeyModule's string.
 */
package to.valreza.android.ui.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PaymentManagementKeySetProvider implements Factory<String> {
  public static final class SingletonHolder {
    public static final PaymentManagementKeySetProvider INSTANCE = new PaymentManagementKeySetProvider();

    public static PaymentManagementKeySetProvider instance() {
      return INSTANCE;
    }
  }

  @Override
  public String get() {
    return provideKeySet();
  }

  public static PaymentManagementKeySetProvider create() {
    return SingletonHolder.instance();
  }

  public static String provideKeySet() {
    // The call fails at once if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(PaymentManagementViewModelHiltModule.ViewModelKeyModule.provideViewModelKey());
  }
}
