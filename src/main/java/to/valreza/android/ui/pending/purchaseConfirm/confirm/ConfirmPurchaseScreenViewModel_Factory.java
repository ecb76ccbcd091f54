/*
 * Builds ConfirmPurchaseScreenViewModel instances from seven stored supplier objects. They provide
 * the application, a saved-state handle, default and IO coroutine dispatchers, two payment
 * repositories and a DefaultUiMessageEventStateProvider. The constructor and create() only keep
 * the suppliers. get() asks each supplier for a value on every call and passes the values, in a
 * fixed order, to newInstance, which calls the view model constructor directly. Nothing is cached,
 * so each get() produces a separate view model.
 */
package to.valreza.android.ui.pending.purchaseConfirm.confirm;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import ui.messages.DefaultUiMessageEventStateProvider;

import javax.inject.Provider;

import to.valreza.android.repo.payment.PaymentHistoryPendingPurchaseConfirmRepository;
import to.valreza.android.repo.payment.PurchaseConfirmationRepository;

@ScopeMetadata
@QualifierMetadata({
    "to.valreza.android.di.module.DefaultDispatcher",
    "to.valreza.android.di.module.IoDispatcher"
})
@DaggerGenerated
public final class ConfirmPurchaseScreenViewModel_Factory implements Factory<ConfirmPurchaseScreenViewModel> {
  public final Provider<Application> appProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  // The two dispatcher suppliers share the type CoroutineDispatcher and are told apart only by
  // position. The qualifier metadata lists both the DefaultDispatcher and IoDispatcher qualifiers.
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<PaymentHistoryPendingPurchaseConfirmRepository> pendingPurchaseConfirmRepoProvider;

  public final Provider<PurchaseConfirmationRepository> purchaseConfirmationRepoProvider;

  // Despite the field name, it supplies a DefaultUiMessageEventStateProvider, which is passed on
  // unchanged as the view model's last argument.
  public final Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateDelegateProvider;

  public ConfirmPurchaseScreenViewModel_Factory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PaymentHistoryPendingPurchaseConfirmRepository> pendingPurchaseConfirmRepoProvider,
      Provider<PurchaseConfirmationRepository> purchaseConfirmationRepoProvider,
      Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateDelegateProvider) {
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.pendingPurchaseConfirmRepoProvider = pendingPurchaseConfirmRepoProvider;
    this.purchaseConfirmationRepoProvider = purchaseConfirmationRepoProvider;
    this.createDefaultUiMessageEventStateDelegateProvider = createDefaultUiMessageEventStateDelegateProvider;
  }

  @Override
  public ConfirmPurchaseScreenViewModel get() {
    // The argument order mirrors the view model constructor. Swapping the two dispatcher suppliers
    // would still compile but would give the view model the wrong dispatcher, since both have the
    // same type.
    return newInstance(appProvider.get(), savedStateHandleProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get(), pendingPurchaseConfirmRepoProvider.get(), purchaseConfirmationRepoProvider.get(), createDefaultUiMessageEventStateDelegateProvider.get());
  }

  public static ConfirmPurchaseScreenViewModel_Factory create(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PaymentHistoryPendingPurchaseConfirmRepository> pendingPurchaseConfirmRepoProvider,
      Provider<PurchaseConfirmationRepository> purchaseConfirmationRepoProvider,
      Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateDelegateProvider) {
    // Static entry point that only wraps the constructor; no supplier is read until get() is
    // called.
    return new ConfirmPurchaseScreenViewModel_Factory(appProvider, savedStateHandleProvider, defaultDispatcherProvider, ioDispatcherProvider, pendingPurchaseConfirmRepoProvider, purchaseConfirmationRepoProvider, createDefaultUiMessageEventStateDelegateProvider);
  }

  public static ConfirmPurchaseScreenViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle, CoroutineDispatcher defaultDispatcher,
      CoroutineDispatcher ioDispatcher,
      PaymentHistoryPendingPurchaseConfirmRepository pendingPurchaseConfirmRepo,
      PurchaseConfirmationRepository purchaseConfirmationRepo,
      DefaultUiMessageEventStateProvider createDefaultUiMessageEventStateDelegate) {
    // Reads no suppliers; callers pass all seven values, with defaultDispatcher before
    // ioDispatcher.
    return new ConfirmPurchaseScreenViewModel(app, savedStateHandle, defaultDispatcher, ioDispatcher, pendingPurchaseConfirmRepo, purchaseConfirmationRepo, createDefaultUiMessageEventStateDelegate);
  }
}
