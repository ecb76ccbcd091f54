/*
 * Builds WithdrawInputBankKrViewModel instances for Dagger from a single Application provider.
 * create only keeps the provider; each get call reads the application and builds a new view model
 * through newInstance.
 */
package to.valreza.android.ui.withdraw;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class WithdrawInputBankKrViewModelFactory implements Factory<WithdrawInputBankKrViewModel> {
  public final Provider<Application> appProvider;

  public WithdrawInputBankKrViewModelFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public WithdrawInputBankKrViewModel get() {
    // A fresh view model is built on every call; this factory holds no instance.
    return newInstance(appProvider.get());
  }

  public static WithdrawInputBankKrViewModelFactory create(Provider<Application> appProvider) {
    return new WithdrawInputBankKrViewModelFactory(appProvider);
  }

  public static WithdrawInputBankKrViewModel newInstance(Application app) {
    return new WithdrawInputBankKrViewModel(app);
  }
}
