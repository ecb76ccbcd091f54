/*
 * Registers StopPurchaseConfirmScreenViewModel with Hilt's view model lookup in two halves.
 * BindsModule, in the ViewModelComponent, puts the view model into a map under its fully qualified
 * class name. StopPurchaseConfirmViewModelKey, in the ActivityRetainedComponent, adds that same
 * name to a key set.
 */
package to.valreza.android.ui.pending.purchaseConfirm.stopConfirm;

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
    topLevelClass = StopPurchaseConfirmScreenViewModel.class
)
public final class StopPurchaseConfirmViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The StringKey text and the string returned by viewModelKey are the same class name. Moving
     * or renaming the view model means both must change together, or the key set and the map stop
     * agreeing.
     */
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.pending.purchaseConfirm.stopConfirm.StopPurchaseConfirmScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(StopPurchaseConfirmScreenViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class StopPurchaseConfirmViewModelKey {
    /**
     * Returns a constant, so every component that collects the key set gets the identical string.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "to.valreza.android.ui.pending.purchaseConfirm.stopConfirm.StopPurchaseConfirmScreenViewModel";
    }
  }
}
