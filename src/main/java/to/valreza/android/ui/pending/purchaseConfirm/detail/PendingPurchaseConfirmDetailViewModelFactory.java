/*
 * Creates the view model for a pending purchase confirmation's detail screen. Five Providers are
 * captured once and read only inside get, which passes their values in a fixed order to the view
 * model's constructor. Dagger builds the factory through create and calls get whenever a fresh
 * view model is needed. newInstance performs the same constructor call for callers that already
 * hold the five values.
 */
package to.valreza.android.ui.pending.purchaseConfirm.detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.purchaseconfirm.detail.PendingPurchaseConfirmDetailUiMapper;

import to.valreza.android.repo.pending.PendingPurchaseConfirmDetailRepository;

import ui.messages.DefaultUiMessageEventStateProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PendingPurchaseConfirmDetailViewModelFactory implements Factory<PendingPurchaseConfirmDetailViewModel> {
  /**
   * Each provider is stored unresolved. Whether repeated get calls share an instance depends on
   * that dependency's own binding, not on this factory.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<PendingPurchaseConfirmDetailRepository> repoProvider;

  public final Provider<PendingPurchaseConfirmDetailUiMapper> itemMapperProvider;

  public final Provider<DefaultUiMessageEventStateProvider> uiMessageEventStateProvider;

  /**
   * Only assigns fields; no provider is read here, so a dependency that cannot be built shows up
   * at get, not at construction.
   */
  public PendingPurchaseConfirmDetailViewModelFactory(
      Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PendingPurchaseConfirmDetailRepository> pendingRewardReceivedConfirmDetailRepoProvider,
      Provider<PendingPurchaseConfirmDetailUiMapper> itemMapperProvider,
      Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider) {
    this.applicationProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repoProvider = pendingRewardReceivedConfirmDetailRepoProvider;
    this.itemMapperProvider = itemMapperProvider;
    this.uiMessageEventStateProvider = createDefaultUiMessageEventStateProvider;
  }

  @Override
  public PendingPurchaseConfirmDetailViewModel get() {
    // Every call reads all five providers anew and builds a new view model. The arguments follow
    // the constructor's order: application, saved state, repository, UI mapper, message state
    // provider.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), repoProvider.get(), itemMapperProvider.get(), uiMessageEventStateProvider.get());
  }

  public static PendingPurchaseConfirmDetailViewModelFactory create(
      Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PendingPurchaseConfirmDetailRepository> pendingRewardReceivedConfirmDetailRepoProvider,
      Provider<PendingPurchaseConfirmDetailUiMapper> itemMapperProvider,
      Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider) {
    // Static entry point that just forwards to the constructor; it keeps no cache, so two calls
    // give two separate factories.
    return new PendingPurchaseConfirmDetailViewModelFactory(appProvider, savedStateHandleProvider, pendingRewardReceivedConfirmDetailRepoProvider, itemMapperProvider, createDefaultUiMessageEventStateProvider);
  }

  public static PendingPurchaseConfirmDetailViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle, PendingPurchaseConfirmDetailRepository pendingRewardReceivedConfirmDetailRepo,
      PendingPurchaseConfirmDetailUiMapper itemMapper,
      DefaultUiMessageEventStateProvider createDefaultUiMessageEventState) {
    // Calls the constructor directly without touching any provider, which lets a caller build the
    // view model from values it resolved itself.
    return new PendingPurchaseConfirmDetailViewModel(app, savedStateHandle, pendingRewardReceivedConfirmDetailRepo, itemMapper, createDefaultUiMessageEventState);
  }
}
