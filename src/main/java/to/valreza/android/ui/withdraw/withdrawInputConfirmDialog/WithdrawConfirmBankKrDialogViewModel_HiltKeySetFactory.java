/*
 * Supplies the key set entry for WithdrawConfirmBankKrDialogViewModel. get and the static
 * provideKeySet both return KeyModule.provide() after passing it through Preconditions.checkNotNullFromProvides, so
 * callers may use either the instance or the static path and get the same string.
 */
package to.valreza.android.ui.withdraw.withdrawInputConfirmDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.ScopeMetadata
public final class WithdrawConfirmBankKrDialogViewModel_HiltKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static WithdrawConfirmBankKrDialogViewModel_HiltKeySetFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(WithdrawConfirmBankKrDialogViewModel_HiltModules.KeyModule.provide());
  }

  public static final class SingletonHolder {
    /**
     * A single shared instance, built the first time SingletonHolder is reached through
     * getInstance.
     */
    public static final WithdrawConfirmBankKrDialogViewModel_HiltKeySetFactory INSTANCE = new WithdrawConfirmBankKrDialogViewModel_HiltKeySetFactory();

    public static WithdrawConfirmBankKrDialogViewModel_HiltKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
