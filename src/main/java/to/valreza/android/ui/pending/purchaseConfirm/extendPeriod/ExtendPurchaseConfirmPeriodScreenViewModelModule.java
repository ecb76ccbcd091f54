/*
 * Registers the extend-period view model with Hilt in two halves that share its fully qualified
 * class name. One half maps the name to the bound instance; the other publishes the name in the
 * key set Hilt consults before it looks in that map.
 */
package to.valreza.android.ui.pending.purchaseConfirm.extendPeriod;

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
    topLevelClass = ExtendPurchaseConfirmPeriodScreenViewModel.class
)
public final class ExtendPurchaseConfirmPeriodScreenViewModelModule {
  /**
   * Lives in ViewModelComponent, so the map entry is produced per view model scope.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.pending.purchaseConfirm.extendPeriod.ExtendPurchaseConfirmPeriodScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        ExtendPurchaseConfirmPeriodScreenViewModel viewModel);
  }

  /**
   * Lives in ActivityRetainedComponent, so the name is known at activity-retained scope, above any
   * single view model.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String getClassName() {
      // Must match the StringKey above exactly; a rename has to update both strings together.
      return "to.valreza.android.ui.pending.purchaseConfirm.extendPeriod.ExtendPurchaseConfirmPeriodScreenViewModel";
    }
  }}
