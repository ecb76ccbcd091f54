/*
 * Registers WithdrawInputBankKrViewModel with Hilt. One nested module puts it in the view model
 * map, and the other adds its key to the activity-retained key set; both use the same string.
 */
package to.valreza.android.ui.withdraw;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = WithdrawInputBankKrViewModel.class
)
public final class WithdrawInputBankKrViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class WithdrawInputBankKrViewModelBinds {
    /**
     * The map key is the fully qualified class name and must equal the string returned by
     * provideViewModelKey below.
     */
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.withdraw.WithdrawInputBankKrViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(WithdrawInputBankKrViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class WithdrawInputBankKrViewModelKey {
    /**
     * Contributes that same key to Hilt's key set, in the activity-retained component.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "to.valreza.android.ui.withdraw.WithdrawInputBankKrViewModel";
    }
  }
}
