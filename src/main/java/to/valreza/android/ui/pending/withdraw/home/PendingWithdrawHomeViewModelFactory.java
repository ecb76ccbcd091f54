/*
 * Builds PendingWithdrawHomeViewModel instances for Dagger through the Factory interface. Six Provider
 * holders are stored at construction, one per view model constructor argument. Each get() asks
 * every holder for a value, in constructor order, and hands the values to newInstance. create only
 * wraps the constructor, and newInstance can be called directly by code that already has the
 * values. The QualifierMetadata names the two dispatcher qualifiers, because both dispatcher
 * inputs share one type and only the qualifier tells them apart.
 */
package to.valreza.android.ui.pending.withdraw.home;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import pendingwithdraw.PendingWithdrawListItemMapper;

import javax.inject.Provider;

import to.valreza.android.repo.pending.PendingWithdrawRepository;

import ui.messages.DefaultUiMessageEventStateProvider;

@DaggerGenerated
@QualifierMetadata({"to.valreza.android.di.module.DefaultDispatcher", "to.valreza.android.di.module.IoDispatcher"})
@ScopeMetadata
public final class PendingWithdrawHomeViewModelFactory implements Factory<PendingWithdrawHomeViewModel> {
  public final Provider<Application> appProvider;

  // This field has the same type as the IO dispatcher field, so swapping the two constructor
  // arguments would compile fine and silently give the view model the wrong dispatcher.
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<PendingWithdrawRepository> pendingWithdrawRepoProvider;

  public final Provider<PendingWithdrawListItemMapper> itemMapperProvider;

  public final Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider;

  public PendingWithdrawHomeViewModelFactory(Provider<Application> appProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PendingWithdrawRepository> pendingWithdrawRepoProvider,
      Provider<PendingWithdrawListItemMapper> itemMapperProvider,
      Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider) {
    this.appProvider = appProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.pendingWithdrawRepoProvider = pendingWithdrawRepoProvider;
    this.itemMapperProvider = itemMapperProvider;
    this.createDefaultUiMessageEventStateProvider = createDefaultUiMessageEventStateProvider;
  }

  @Override
  public PendingWithdrawHomeViewModel get() {
    // Every call reads all six holders again, so whether view models share dependencies is decided
    // by what the holders return, not by this class.
    return newInstance(appProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get(), pendingWithdrawRepoProvider.get(), itemMapperProvider.get(), createDefaultUiMessageEventStateProvider.get());
  }

  public static PendingWithdrawHomeViewModelFactory create(Provider<Application> appProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PendingWithdrawRepository> pendingWithdrawRepoProvider,
      Provider<PendingWithdrawListItemMapper> itemMapperProvider,
      Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider) {
    return new PendingWithdrawHomeViewModelFactory(appProvider, defaultDispatcherProvider, ioDispatcherProvider, pendingWithdrawRepoProvider, itemMapperProvider, createDefaultUiMessageEventStateProvider);
  }

  // Argument order must match the view model constructor exactly, with the default dispatcher
  // before the IO dispatcher.
  public static PendingWithdrawHomeViewModel newInstance(Application app,
      CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher,
      PendingWithdrawRepository pendingWithdrawRepo, PendingWithdrawListItemMapper itemMapper,
      DefaultUiMessageEventStateProvider createDefaultUiMessageEventState) {
    return new PendingWithdrawHomeViewModel(app, defaultDispatcher, ioDispatcher, pendingWithdrawRepo, itemMapper, createDefaultUiMessageEventState);
  }
}
