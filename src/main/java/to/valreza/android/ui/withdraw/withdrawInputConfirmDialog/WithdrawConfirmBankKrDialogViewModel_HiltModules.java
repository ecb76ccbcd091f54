/*
 * Makes WithdrawConfirmBankKrDialogViewModel visible to Hilt's view model lookup. BindsModule
 * binds it into the HiltViewModelMap under its fully qualified class name, and KeyModule adds the
 * same name to the key set that Hilt's ViewModel factory consults.
 */
package to.valreza.android.ui.withdraw.withdrawInputConfirmDialog;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = WithdrawConfirmBankKrDialogViewModel.class)
public final class WithdrawConfirmBankKrDialogViewModel_HiltModules {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("to.valreza.android.ui.withdraw.withdrawInputConfirmDialog.WithdrawConfirmBankKrDialogViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(WithdrawConfirmBankKrDialogViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
    @dagger.Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must stay equal to the key given to bindViewModel above.
      return "to.valreza.android.ui.withdraw.withdrawInputConfirmDialog.WithdrawConfirmBankKrDialogViewModel";
    }
  }
}
