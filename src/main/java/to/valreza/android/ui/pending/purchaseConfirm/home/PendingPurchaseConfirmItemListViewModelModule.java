/*
 * Registers the pending-purchase list view model with Hilt through two bindings keyed by its fully
 * qualified class name. The view model instance goes into a string-keyed map, and the same name
 * goes into a key set that marks it as a view model Hilt can look up.
 */
package to.valreza.android.ui.pending.purchaseConfirm.home;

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
    topLevelClass = PendingPurchaseConfirmItemListScreenViewModel.class
)
public final class PendingPurchaseConfirmItemListViewModelModule {
  /**
   * Installed in ViewModelComponent, so the map entry is created within each view model scope.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.pending.purchaseConfirm.home.PendingPurchaseConfirmItemListScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        PendingPurchaseConfirmItemListScreenViewModel viewModel);
  }

  /**
   * Installed in ActivityRetainedComponent, so the key set exists before any view model scope is
   * opened.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String getClassName() {
      // Must stay identical to the StringKey above; if only one of them changes, the key set and
      // the map no longer agree.
      return "to.valreza.android.ui.pending.purchaseConfirm.home.PendingPurchaseConfirmItemListScreenViewModel";
    }
  }}
