/*
 * Builds WithdrawConfirmBankKrDialogViewModel from a SavedStateHandle and a
 * WithdrawInputConfirmDialogUiStateReducer, each read from its own Provider source. create stores the
 * two sources, and get reads both and passes them to newInstance, which calls the constructor. The
 * QualifierMetadata annotation lists no qualifier, so neither argument is qualified.
 */
package to.valreza.android.ui.withdraw.withdrawInputConfirmDialog;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog.WithdrawInputConfirmDialogUiStateReducer;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@dagger.internal.ScopeMetadata
public final class WithdrawConfirmBankKrDialogViewModel_Factory implements Factory<WithdrawConfirmBankKrDialogViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<WithdrawInputConfirmDialogUiStateReducer> uiStateReducerProvider;

  public WithdrawConfirmBankKrDialogViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<WithdrawInputConfirmDialogUiStateReducer> uiStateReducerProvider) {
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
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<WithdrawInputConfirmDialogUiStateReducer> uiStateReducerProvider) {
    return new WithdrawConfirmBankKrDialogViewModel_Factory(savedStateHandleProvider, uiStateReducerProvider);
  }

  /**
   * Takes the two values directly, without going through the Provider sources.
   */
  public static WithdrawConfirmBankKrDialogViewModel newInstance(SavedStateHandle savedStateHandle,
      WithdrawInputConfirmDialogUiStateReducer uiStateReducer) {
    return new WithdrawConfirmBankKrDialogViewModel(savedStateHandle, uiStateReducer);
  }
}
