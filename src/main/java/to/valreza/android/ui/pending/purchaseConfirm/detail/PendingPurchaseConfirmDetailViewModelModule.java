/*
 * Registers the detail view model with Hilt in two halves keyed by the same fully qualified class
 * name. One half binds the instance into a map of view models; the other adds the name to a key
 * set that lists which view models Hilt may look up.
 */
package to.valreza.android.ui.pending.purchaseConfirm.detail;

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
    topLevelClass = PendingPurchaseConfirmDetailViewModel.class
)
public final class PendingPurchaseConfirmDetailViewModelModule {
  /**
   * Installed in ViewModelComponent, so the map entry is created inside each view model scope
   * rather than once per activity.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.pending.purchaseConfirm.detail.PendingPurchaseConfirmDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        PendingPurchaseConfirmDetailViewModel viewModel);
  }

  /**
   * Installed in ActivityRetainedComponent, so the key set is available before any view model
   * scope exists.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String getClassName() {
      // This string must equal the StringKey above character for character; if they differ, the
      // key set names an entry the map does not hold.
      return "to.valreza.android.ui.pending.purchaseConfirm.detail.PendingPurchaseConfirmDetailViewModel";
    }
  }}
