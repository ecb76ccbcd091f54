/*
 * Creates the view model for the list of pending purchase confirmations. Five Providers, including
 * a coroutine dispatcher, are captured once and read only inside get, which passes their values to
 * the view model's constructor in a fixed order. create builds the factory for Dagger. newInstance
 * is the plain constructor call for values the caller already holds.
 */
package to.valreza.android.ui.pending.purchaseConfirm.home;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import to.valreza.android.repo.payment.PaymentHistoryPendingPurchaseConfirmRepository;
import to.valreza.android.ui.mapper.pending.purchase.list.PendingPurchaseConfirmListUiMapper;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.DefaultDispatcher")
@DaggerGenerated
public final class PendingPurchaseConfirmItemListScreenViewModelFactory implements Factory<PendingPurchaseConfirmItemListScreenViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Resolved through the DefaultDispatcher qualifier noted above; the view model receives
   * whichever dispatcher that binding supplies.
   */
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<PaymentHistoryPendingPurchaseConfirmRepository> repoProvider;

  public final Provider<PendingPurchaseConfirmListUiMapper> uiItemMapperProvider;

  public PendingPurchaseConfirmItemListScreenViewModelFactory(
      Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<PaymentHistoryPendingPurchaseConfirmRepository> pendingRewardReceivedConfirmRepoProvider,
      Provider<PendingPurchaseConfirmListUiMapper> uiItemMapperProvider) {
    // Only stores the providers; nothing is resolved until get, so construction itself cannot fail
    // on a missing value.
    this.applicationProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.repoProvider = pendingRewardReceivedConfirmRepoProvider;
    this.uiItemMapperProvider = uiItemMapperProvider;
  }

  @Override
  public PendingPurchaseConfirmItemListScreenViewModel get() {
    // Reads all five providers each call and returns a new view model. The order is application,
    // saved state, dispatcher, repository, UI mapper; the dispatcher comes third, and newInstance
    // depends on that position.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), defaultDispatcherProvider.get(), repoProvider.get(), uiItemMapperProvider.get());
  }

  public static PendingPurchaseConfirmItemListScreenViewModelFactory create(
      Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<PaymentHistoryPendingPurchaseConfirmRepository> pendingRewardReceivedConfirmRepoProvider,
      Provider<PendingPurchaseConfirmListUiMapper> uiItemMapperProvider) {
    // Forwards to the constructor without caching; repeated calls give independent factories.
    return new PendingPurchaseConfirmItemListScreenViewModelFactory(appProvider, savedStateHandleProvider, defaultDispatcherProvider, pendingRewardReceivedConfirmRepoProvider, uiItemMapperProvider);
  }

  public static PendingPurchaseConfirmItemListScreenViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle, CoroutineDispatcher defaultDispatcher,
      PaymentHistoryPendingPurchaseConfirmRepository pendingRewardReceivedConfirmRepo,
      PendingPurchaseConfirmListUiMapper uiItemMapper) {
    // Skips every provider, so a caller can pass its own dispatcher, for example one that runs
    // work on the calling thread.
    return new PendingPurchaseConfirmItemListScreenViewModel(app, savedStateHandle, defaultDispatcher, pendingRewardReceivedConfirmRepo, uiItemMapper);
  }
}
