/*
 * Builds WithdrawConfirmBankKrDialogViewModel from a SavedStateHandle and a
 * WithdrawInputConfirmDialogUiStateReducer, each read from its own c_2 source. create stores the
 * two sources, and get reads both and passes them to newInstance, which calls the constructor. The
 * QualifierMetadata annotation lists no qualifier, so neither argument is qualified.
 */
package to.valreza.android.ui.withdraw.withdrawInputConfirmDialog;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import ps.c_2;

import to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog.WithdrawInputConfirmDialogUiStateReducer;

@dagger.internal.e_2
@QualifierMetadata
@dagger.internal.r_2
public final class WithdrawConfirmBankKrDialogViewModel_Factory implements Factory<WithdrawConfirmBankKrDialogViewModel> {
  public final c_2<SavedStateHandle> savedStateHandleProvider;

  public final c_2<WithdrawInputConfirmDialogUiStateReducer> uiStateReducerProvider;

  public WithdrawConfirmBankKrDialogViewModel_Factory(
      c_2<SavedStateHandle> savedStateHandleProvider,
      c_2<WithdrawInputConfirmDialogUiStateReducer> uiStateReducerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.uiStateReducerProvider = uiStateReducerProvider;
  }

  @Override
  public WithdrawConfirmBankKrDialogViewModel get() {
    // Both sources are read on every call, so each get builds a new view model around whatever
    // SavedStateHandle its source supplies at that moment.
    return newInstance(savedStateHandleProvider.get(), uiStateReducerProvider.get());
  }

  public static WithdrawConfirmBankKrDialogViewModel_Factory create(
      c_2<SavedStateHandle> savedStateHandleProvider,
      c_2<WithdrawInputConfirmDialogUiStateReducer> uiStateReducerProvider) {
    return new WithdrawConfirmBankKrDialogViewModel_Factory(savedStateHandleProvider, uiStateReducerProvider);
  }

  /**
   * Takes the two values directly, without going through the c_2 sources.
   */
  public static WithdrawConfirmBankKrDialogViewModel newInstance(SavedStateHandle savedStateHandle,
      WithdrawInputConfirmDialogUiStateReducer uiStateReducer) {
    return new WithdrawConfirmBankKrDialogViewModel(savedStateHandle, uiStateReducer);
  }
}
