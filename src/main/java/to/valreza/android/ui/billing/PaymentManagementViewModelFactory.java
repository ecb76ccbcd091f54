/*
 * Builds PaymentManagementViewModel for Dagger from two providers, the application and the
 * message-state provider. Each get() draws a fresh value from both and passes them to newInstance
 * in that order. No instance is kept, so every call yields a new view model.
 */
package to.valreza.android.ui.billing;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ui.messages.DefaultUiMessageEventStateProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentManagementViewModelFactory implements Factory<PaymentManagementViewModel> {
  /**
   * The providers are only stored here; a dependency that cannot be built shows up on the first
   * get().
   */
  public final Provider<Application> appProvider;

  public final Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider;

  public PaymentManagementViewModelFactory(Provider<Application> appProvider,
      Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider) {
    this.appProvider = appProvider;
    this.createDefaultUiMessageEventStateProvider = createDefaultUiMessageEventStateProvider;
  }

  @Override
  public PaymentManagementViewModel get() {
    // The argument order must match newInstance and the view model constructor: application first,
    // then the message-state provider.
    return newInstance(appProvider.get(), createDefaultUiMessageEventStateProvider.get());
  }

  public static PaymentManagementViewModelFactory create(Provider<Application> appProvider,
      Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider) {
    return new PaymentManagementViewModelFactory(appProvider, createDefaultUiMessageEventStateProvider);
  }

  public static PaymentManagementViewModel newInstance(Application app,
      DefaultUiMessageEventStateProvider createDefaultUiMessageEventState) {
    // Static, so code that already has both values can build the view model directly.
    return new PaymentManagementViewModel(app, createDefaultUiMessageEventState);
  }
}
