/*
 * Creates the view model for the screen that extends a purchase confirmation period. Four
 * Providers are captured once and read only inside get, which hands their values to the view
 * model's constructor in a fixed order. create is how Dagger builds the factory. newInstance is
 * the direct constructor call for values that are already resolved.
 */
package to.valreza.android.ui.pending.purchaseConfirm.extendPeriod;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ui.messages.DefaultUiMessageEventStateProvider;

import to.valreza.android.repo.pending.ExtendPurchaseConfirmPeriodRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExtendPurchaseConfirmPeriodScreenViewModelFactory implements Factory<ExtendPurchaseConfirmPeriodScreenViewModel> {
  /**
   * Providers stay unresolved until get; whether repeated calls share an instance depends on each
   * dependency's own binding.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<ExtendPurchaseConfirmPeriodRepository> repoProvider;

  public final Provider<DefaultUiMessageEventStateProvider> uiMessageEventStateProvider;

  public ExtendPurchaseConfirmPeriodScreenViewModelFactory(
      Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExtendPurchaseConfirmPeriodRepository> extendPurchaseConfirmPeriodRepoProvider,
      Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateDelegateProvider) {
    // Plain assignment with no provider reads, so a failing dependency surfaces at get rather than
    // here.
    this.applicationProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repoProvider = extendPurchaseConfirmPeriodRepoProvider;
    this.uiMessageEventStateProvider = createDefaultUiMessageEventStateDelegateProvider;
  }

  @Override
  public ExtendPurchaseConfirmPeriodScreenViewModel get() {
    // A new view model on every call. The order is application, saved state, repository, message
    // state provider, which must match newInstance.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), repoProvider.get(), uiMessageEventStateProvider.get());
  }

  public static ExtendPurchaseConfirmPeriodScreenViewModelFactory create(
      Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExtendPurchaseConfirmPeriodRepository> extendPurchaseConfirmPeriodRepoProvider,
      Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateDelegateProvider) {
    // Forwards to the constructor with no caching; each call yields a distinct factory.
    return new ExtendPurchaseConfirmPeriodScreenViewModelFactory(appProvider, savedStateHandleProvider, extendPurchaseConfirmPeriodRepoProvider, createDefaultUiMessageEventStateDelegateProvider);
  }

  public static ExtendPurchaseConfirmPeriodScreenViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle, ExtendPurchaseConfirmPeriodRepository extendPurchaseConfirmPeriodRepo,
      DefaultUiMessageEventStateProvider createDefaultUiMessageEventStateDelegate) {
    // Bypasses the providers entirely, so the caller owns the choice of each argument instance.
    return new ExtendPurchaseConfirmPeriodScreenViewModel(app, savedStateHandle, extendPurchaseConfirmPeriodRepo, createDefaultUiMessageEventStateDelegate);
  }
}
