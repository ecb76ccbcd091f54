/*
 * Makes WithdrawConfirmBankKrDialogViewModel visible to Hilt's view model lookup. BindsModule
 * binds it into the HiltViewModelMap under its fully qualified class name, and KeyModule adds the
 * same name to the key set that Hilt's ViewModel factory consults.
 */
package to.valreza.android.ui.withdraw.withdrawInputConfirmDialog;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@sq.a_2(topLevelClass = WithdrawConfirmBankKrDialogViewModel.class)
public final class WithdrawConfirmBankKrDialogViewModel_HiltModules {
  @aq.h_2
  @eq.e_2(gq.f_2.class)
  public abstract static class BindsModule {
    @aq.a_2
    @ir.d_2
    @ir.h_2("to.valreza.android.ui.withdraw.withdrawInputConfirmDialog.WithdrawConfirmBankKrDialogViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(WithdrawConfirmBankKrDialogViewModel vm);
  }

  @aq.h_2
  @eq.e_2(gq.b_2.class)
  public static final class KeyModule {
    @aq.i_2
    @ir.e_2
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must stay equal to the key given to bindViewModel above.
      return "to.valreza.android.ui.withdraw.withdrawInputConfirmDialog.WithdrawConfirmBankKrDialogViewModel";
    }
  }
}
