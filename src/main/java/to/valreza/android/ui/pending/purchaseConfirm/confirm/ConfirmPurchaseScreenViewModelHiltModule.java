/*
 * Registers ConfirmPurchaseScreenViewModel with Hilt's view model lookup in two parts. A key
 * module adds the class's fully qualified name to the HiltViewModelMap key set. A binding module
 * maps that same name to the view model, exposed as a ViewModel.
 */
package to.valreza.android.ui.pending.purchaseConfirm.confirm;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import app.meta.e_2;

@sq.a_2(
    topLevelClass = ConfirmPurchaseScreenViewModel.class
)
public final class ConfirmPurchaseScreenViewModelHiltModule {
  @aq.h_2
  @e_2(gq.b_2.class)
  public static final class ConfirmPurchaseScreenViewModelKeyModule {
    @aq.i_2
    @ir.e_2
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      // Must equal the map key string on bindViewModel exactly, or the key set and the binding
      // refer to different view models.
      return "to.valreza.android.ui.pending.purchaseConfirm.confirm.ConfirmPurchaseScreenViewModel";
    }
  }

  @aq.h_2
  @e_2(gq.f_2.class)
  public abstract static class ConfirmPurchaseScreenViewModelBindingModule {
    @aq.a_2
    @ir.d_2
    @ir.h_2("to.valreza.android.ui.pending.purchaseConfirm.confirm.ConfirmPurchaseScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ConfirmPurchaseScreenViewModel viewModel);
  }
}
