/*
 * Creates PendingWithdrawEditViewModel instances. The constructor keeps four providers. get
 * resolves each one once and forwards the values to newInstance, which calls the view model
 * constructor, so each get gives a new view model. create wires the factory from providers, and
 * newInstance serves callers that already hold the dependencies.
 */
package to.valreza.android.ui.pending.withdraw.edit;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import to.valreza.android.repo.pending.PendingWithdrawEditRepository;

import ui.messages.DefaultUiMessageEventStateProvider;

/**
 * The empty qualifier list means every dependency is matched by its type only.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PendingWithdrawEditViewModelFactory implements Factory<PendingWithdrawEditViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<PendingWithdrawEditRepository> pendingWithdrawEditRepoProvider;

  /**
   * Supplies the message-state object that becomes the view model's last constructor argument.
   */
  public final Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateDelegateProvider;

  public PendingWithdrawEditViewModelFactory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PendingWithdrawEditRepository> pendingWithdrawEditRepoProvider,
      Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateDelegateProvider) {
    this.applicationProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.pendingWithdrawEditRepoProvider = pendingWithdrawEditRepoProvider;
    this.createDefaultUiMessageEventStateDelegateProvider = createDefaultUiMessageEventStateDelegateProvider;
  }

  @Override
  public PendingWithdrawEditViewModel get() {
    // Each provider is read once per call, in the constructor's parameter order. Because the types
    // all differ, a misordering would not compile.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), pendingWithdrawEditRepoProvider.get(), createDefaultUiMessageEventStateDelegateProvider.get());
  }

  public static PendingWithdrawEditViewModelFactory create(
      Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PendingWithdrawEditRepository> pendingWithdrawEditRepoProvider,
      Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateDelegateProvider) {
    // Builds the factory without touching the providers.
    return new PendingWithdrawEditViewModelFactory(appProvider, savedStateHandleProvider, pendingWithdrawEditRepoProvider, createDefaultUiMessageEventStateDelegateProvider);
  }

  public static PendingWithdrawEditViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle, PendingWithdrawEditRepository pendingWithdrawEditRepo,
      DefaultUiMessageEventStateProvider createDefaultUiMessageEventStateDelegate) {
    // Passes the arguments through unchanged; keep this order aligned with the
    // PendingWithdrawEditViewModel constructor.
    return new PendingWithdrawEditViewModel(app, savedStateHandle, pendingWithdrawEditRepo, createDefaultUiMessageEventStateDelegate);
  }
}
