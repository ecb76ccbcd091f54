/*
 * Builds PaymentManagementHomeViewModel for Dagger. The factory holds one Provider per constructor
 * argument, and each get() asks every provider for a value and passes the values in order to
 * newInstance. Nothing is cached, so every get() returns a new view model, and any scoping comes
 * from the component that holds this factory. create() and the constructor build the same factory.
 */
package to.valreza.android.ui.billing;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import to.valreza.android.repo.PaymentHistoryRepository;
import to.valreza.android.ui.mapper.payment.PaymentManagementUiMapper;

import ui.messages.DefaultUiMessageEventStateProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentManagementHomeViewModelFactory implements Factory<PaymentManagementHomeViewModel> {
  /**
   * The providers are stored, not called. Nothing is resolved until get(), so a dependency that
   * cannot be built fails when the view model is made, not when the factory is.
   */
  public final Provider<Application> appProvider;

  public final Provider<PaymentHistoryRepository> paymentHistoryRepoProvider;

  public final Provider<PaymentManagementUiMapper> paymentManagementUiMapperProvider;

  public final Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider;

  public PaymentManagementHomeViewModelFactory(Provider<Application> appProvider,
      Provider<PaymentHistoryRepository> paymentHistoryRepoProvider,
      Provider<PaymentManagementUiMapper> paymentManagementUiMapperProvider,
      Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider) {
    this.appProvider = appProvider;
    this.paymentHistoryRepoProvider = paymentHistoryRepoProvider;
    this.paymentManagementUiMapperProvider = paymentManagementUiMapperProvider;
    this.createDefaultUiMessageEventStateProvider = createDefaultUiMessageEventStateProvider;
  }

  @Override
  public PaymentManagementHomeViewModel get() {
    // The argument order must match newInstance and the view model constructor: application,
    // repository, mapper, then message-state provider.
    return newInstance(appProvider.get(), paymentHistoryRepoProvider.get(), paymentManagementUiMapperProvider.get(), createDefaultUiMessageEventStateProvider.get());
  }

  public static PaymentManagementHomeViewModelFactory create(
      Provider<Application> appProvider,
      Provider<PaymentHistoryRepository> paymentHistoryRepoProvider,
      Provider<PaymentManagementUiMapper> paymentManagementUiMapperProvider,
      Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider) {
    // A thin static wrapper around the constructor; it adds no checks or caching.
    return new PaymentManagementHomeViewModelFactory(appProvider, paymentHistoryRepoProvider, paymentManagementUiMapperProvider, createDefaultUiMessageEventStateProvider);
  }

  public static PaymentManagementHomeViewModel newInstance(Application app,
      PaymentHistoryRepository paymentHistoryRepo, PaymentManagementUiMapper paymentManagementUiMapper,
      DefaultUiMessageEventStateProvider createDefaultUiMessageEventState) {
    // Static, so callers that already hold the four values can build the view model without any
    // providers.
    return new PaymentManagementHomeViewModel(app, paymentHistoryRepo, paymentManagementUiMapper, createDefaultUiMessageEventState);
  }
}
