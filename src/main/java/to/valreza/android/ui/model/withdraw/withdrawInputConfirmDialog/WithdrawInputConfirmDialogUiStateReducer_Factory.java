/*
 * Creates WithdrawInputConfirmDialogUiStateReducer objects from a single Context provider. Each
 * get() builds a new reducer from the provider's current value, and create() and newInstance()
 * offer the same steps as static calls.
 */
package to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata names ApplicationContext, and the context provider is the only
 * dependency, so that qualifier applies to it.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WithdrawInputConfirmDialogUiStateReducer_Factory implements Factory<WithdrawInputConfirmDialogUiStateReducer> {
  private final Provider<Context> contextProvider;

  public WithdrawInputConfirmDialogUiStateReducer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WithdrawInputConfirmDialogUiStateReducer get() {
    // The provider is asked on every call, and the reducer is never cached.
    return newInstance(contextProvider.get());
  }

  public static WithdrawInputConfirmDialogUiStateReducer_Factory create(
      Provider<Context> contextProvider) {
    return new WithdrawInputConfirmDialogUiStateReducer_Factory(contextProvider);
  }

  public static WithdrawInputConfirmDialogUiStateReducer newInstance(Context context) {
    return new WithdrawInputConfirmDialogUiStateReducer(context);
  }
}
