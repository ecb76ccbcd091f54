/*
 * Builds WithdrawViewModel instances for Dagger from a single Application provider. create only
 * stores the provider, and each get call reads it and builds a new view model through newInstance.
 */
package to.valreza.android.ui.withdraw;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class WithdrawViewModelFactory implements Factory<WithdrawViewModel> {
  public final Provider<Application> appProvider;

  public WithdrawViewModelFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public WithdrawViewModel get() {
    // Nothing is cached, so every call yields a separate view model.
    return newInstance(appProvider.get());
  }

  public static WithdrawViewModelFactory create(Provider<Application> appProvider) {
    return new WithdrawViewModelFactory(appProvider);
  }

  public static WithdrawViewModel newInstance(Application app) {
    return new WithdrawViewModel(app);
  }
}
