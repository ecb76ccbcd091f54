/*
 * Creates PendingWithdrawDetailViewModel instances from four providers. get reads the application,
 * saved state handle, withdraw repository and message-state provider once each, then passes them
 * to newInstance, which calls the constructor. create builds the factory from the same providers,
 * and every get yields a new view model.
 */
package to.valreza.android.ui.pending.withdraw.detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import to.valreza.android.repo.pending.PendingWithdrawRepository;

import ui.messages.DefaultUiMessageEventStateProvider;

/**
 * No qualifiers are listed, so each of the four dependencies is resolved by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PendingWithdrawDetailViewModelFactory implements Factory<PendingWithdrawDetailViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<PendingWithdrawRepository> pendingWithdrawRepoProvider;

  public final Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateDelegateProvider;

  public PendingWithdrawDetailViewModelFactory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PendingWithdrawRepository> pendingWithdrawRepoProvider,
      Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateDelegateProvider) {
    this.applicationProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.pendingWithdrawRepoProvider = pendingWithdrawRepoProvider;
    this.createDefaultUiMessageEventStateDelegateProvider = createDefaultUiMessageEventStateDelegateProvider;
  }

  @Override
  public PendingWithdrawDetailViewModel get() {
    // The argument order follows the view model constructor. All four types differ, so a
    // reordering here would fail to compile rather than silently misroute.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), pendingWithdrawRepoProvider.get(), createDefaultUiMessageEventStateDelegateProvider.get());
  }

  public static PendingWithdrawDetailViewModelFactory create(
      Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PendingWithdrawRepository> pendingWithdrawRepoProvider,
      Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateDelegateProvider) {
    // Only stores the providers; no dependency is created until get is called.
    return new PendingWithdrawDetailViewModelFactory(appProvider, savedStateHandleProvider, pendingWithdrawRepoProvider, createDefaultUiMessageEventStateDelegateProvider);
  }

  public static PendingWithdrawDetailViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle, PendingWithdrawRepository pendingWithdrawRepo,
      DefaultUiMessageEventStateProvider createDefaultUiMessageEventStateDelegate) {
    // Callers holding the dependencies can call this directly. The values reach the constructor
    // unchanged.
    return new PendingWithdrawDetailViewModel(app, savedStateHandle, pendingWithdrawRepo, createDefaultUiMessageEventStateDelegate);
  }
}
