/*
 * Registers WithdrawBalanceViewModel with Hilt under one string key. A map binding sits in the
 * view model component, and a key set entry returning the same string sits in the
 * activity-retained component.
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
    topLevelClass = WithdrawBalanceViewModel.class
)
public final class WithdrawBalanceViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class WithdrawBalanceViewModelBinds {
    /**
     * Keyed by the view model's fully qualified class name; the key set provider below must return
     * exactly this string.
     */
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.withdraw.WithdrawBalanceViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(WithdrawBalanceViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class WithdrawBalanceViewModelKey {
    /**
     * Adds the same name to Hilt's key set in the activity-retained component.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "to.valreza.android.ui.withdraw.WithdrawBalanceViewModel";
    }
  }
}
