/*
 * Registers ConfirmPurchaseScreenViewModel with Hilt's view model lookup in two parts. A key
 * module adds the class's fully qualified name to the HiltViewModelMap key set. A binding module
 * maps that same name to the view model, exposed as a ViewModel.
 */
package to.valreza.android.ui.pending.purchaseConfirm.confirm;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ConfirmPurchaseScreenViewModel.class
)
public final class ConfirmPurchaseScreenViewModelHiltModule {
  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ConfirmPurchaseScreenViewModelKeyModule {
    @dagger.Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      // Must equal the map key string on bindViewModel exactly, or the key set and the binding
      // refer to different view models.
      return "to.valreza.android.ui.pending.purchaseConfirm.confirm.ConfirmPurchaseScreenViewModel";
    }
  }

  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ConfirmPurchaseScreenViewModelBindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("to.valreza.android.ui.pending.purchaseConfirm.confirm.ConfirmPurchaseScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ConfirmPurchaseScreenViewModel viewModel);
  }
}
