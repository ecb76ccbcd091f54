/*
 * Builds WithdrawBalanceViewModel instances for Dagger from one Application provider. create
 * stores the provider; get reads it each time and passes the value to newInstance, which
 * constructs the view model.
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
public final class WithdrawBalanceViewModelFactory implements Factory<WithdrawBalanceViewModel> {
  public final Provider<Application> appProvider;

  public WithdrawBalanceViewModelFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public WithdrawBalanceViewModel get() {
    // Not cached, so each get call produces a new view model.
    return newInstance(appProvider.get());
  }

  public static WithdrawBalanceViewModelFactory create(Provider<Application> appProvider) {
    return new WithdrawBalanceViewModelFactory(appProvider);
  }

  public static WithdrawBalanceViewModel newInstance(Application app) {
    return new WithdrawBalanceViewModel(app);
  }
}
