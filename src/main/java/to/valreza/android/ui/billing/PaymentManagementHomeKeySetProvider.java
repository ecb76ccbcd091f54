/*
 * Gives Dagger the home view model key as a Factory<String> tagged as a member of the
 * HiltViewModelMap key set. One shared instance sits in SingletonHolder, which is loaded the first
 * time create() runs. get() and provideKeySet both return the string from HomeViewModelKeyModule.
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
public final class PaymentManagementHomeKeySetProvider implements Factory<String> {
  public static final class SingletonHolder {
    public static final PaymentManagementHomeKeySetProvider INSTANCE = new PaymentManagementHomeKeySetProvider();

    public static PaymentManagementHomeKeySetProvider instance() {
      return INSTANCE;
    }
  }

  @Override
  public String get() {
    return provideKeySet();
  }

  public static PaymentManagementHomeKeySetProvider create() {
    return SingletonHolder.instance();
  }

  public static String provideKeySet() {
    // checkNotNullFromProvides makes a null return from the module method fail here rather than
    // later.
    return Preconditions.checkNotNullFromProvides(PaymentManagementHomeViewModelHiltModule.HomeViewModelKeyModule.provideViewModelKey());
  }
}
