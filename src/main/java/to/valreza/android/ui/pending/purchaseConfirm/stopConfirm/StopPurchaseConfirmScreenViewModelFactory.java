/*
 * Builds StopPurchaseConfirmScreenViewModel instances for Hilt. The constructor stores six
 * providers. Each get call pulls one value from every provider and passes them to newInstance,
 * which calls the view model constructor, so every get returns a new view model. create is the
 * static way to wire the factory, and newInstance lets a caller that already holds the
 * dependencies skip the providers entirely.
 */
package to.valreza.android.ui.pending.purchaseConfirm.stopConfirm;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import to.valreza.android.repo.pending.StopPurchaseConfirmRepository;

import ui.messages.DefaultUiMessageEventStateProvider;

/**
 * The qualifier list names two dispatcher qualifiers because two constructor dependencies share
 * the CoroutineDispatcher type and can only be told apart by qualifier.
 */
@ScopeMetadata
@QualifierMetadata({"to.valreza.android.di.module.DefaultDispatcher", "to.valreza.android.di.module.IoDispatcher"})
@DaggerGenerated
public final class StopPurchaseConfirmScreenViewModelFactory implements Factory<StopPurchaseConfirmScreenViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  // This field and ioDispatcherProvider have the same type, so only position separates them. The
  // constructor, create, get and newInstance all keep default before io. Swapping them would still
  // compile but would run work on the other dispatcher.
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<StopPurchaseConfirmRepository> stopPurchaseConfirmRepoProvider;

  public final Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateDelegateProvider;

  public StopPurchaseConfirmScreenViewModelFactory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<StopPurchaseConfirmRepository> stopPurchaseConfirmRepoProvider,
      Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateDelegateProvider) {
    this.applicationProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.stopPurchaseConfirmRepoProvider = stopPurchaseConfirmRepoProvider;
    this.createDefaultUiMessageEventStateDelegateProvider = createDefaultUiMessageEventStateDelegateProvider;
  }

  @Override
  public StopPurchaseConfirmScreenViewModel get() {
    // Providers are read in the same order as the view model constructor's parameters. Whether
    // each provider hands back a fresh or a shared object depends on its own binding, not on this
    // factory.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get(), stopPurchaseConfirmRepoProvider.get(), createDefaultUiMessageEventStateDelegateProvider.get());
  }

  public static StopPurchaseConfirmScreenViewModelFactory create(
      Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<StopPurchaseConfirmRepository> stopPurchaseConfirmRepoProvider,
      Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateDelegateProvider) {
    // The result holds the providers without calling them; nothing is resolved until get runs.
    return new StopPurchaseConfirmScreenViewModelFactory(appProvider, savedStateHandleProvider, defaultDispatcherProvider, ioDispatcherProvider, stopPurchaseConfirmRepoProvider, createDefaultUiMessageEventStateDelegateProvider);
  }

  public static StopPurchaseConfirmScreenViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle, CoroutineDispatcher defaultDispatcher,
      CoroutineDispatcher ioDispatcher, StopPurchaseConfirmRepository stopPurchaseConfirmRepo,
      DefaultUiMessageEventStateProvider createDefaultUiMessageEventStateDelegate) {
    // Arguments pass straight through unchanged, so the order here must stay in step with the
    // StopPurchaseConfirmScreenViewModel constructor.
    return new StopPurchaseConfirmScreenViewModel(app, savedStateHandle, defaultDispatcher, ioDispatcher, stopPurchaseConfirmRepo, createDefaultUiMessageEventStateDelegate);
  }
}
