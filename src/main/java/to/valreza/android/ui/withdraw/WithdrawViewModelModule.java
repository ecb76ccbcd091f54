/*
 * Registers WithdrawViewModel with Hilt under one string key. It appears once as a map binding in
 * the view model component and once as a key set entry in the activity-retained component.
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
    topLevelClass = WithdrawViewModel.class
)
public final class WithdrawViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class WithdrawViewModelBinds {
    /**
     * The map key is the view model's fully qualified class name. The key set entry below returns
     * the same string, and the two must stay identical.
     */
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.withdraw.WithdrawViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(WithdrawViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class WithdrawViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "to.valreza.android.ui.withdraw.WithdrawViewModel";
    }
  }
}
