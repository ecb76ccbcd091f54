/*
 * Builds PendingWithdrawHomeViewModel instances for Dagger through the Factory interface. Six c_2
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
import dagger.internal.e_2;
import dagger.internal.r_2;

import kotlinx.coroutines.CoroutineDispatcher;

import pendingwithdraw.PendingWithdrawListItemMapper;

import ps.c_2;

import to.valreza.android.repo.pending.PendingWithdrawRepository;

import ui.messages.DefaultUiMessageEventStateProvider;

@e_2
@QualifierMetadata({"to.valreza.android.di.module.DefaultDispatcher", "to.valreza.android.di.module.IoDispatcher"})
@r_2
public final class PendingWithdrawHomeViewModelFactory implements Factory<PendingWithdrawHomeViewModel> {
  public final c_2<Application> appProvider;

  // This field has the same type as the IO dispatcher field, so swapping the two constructor
  // arguments would compile fine and silently give the view model the wrong dispatcher.
  public final c_2<CoroutineDispatcher> defaultDispatcherProvider;

  public final c_2<CoroutineDispatcher> ioDispatcherProvider;

  public final c_2<PendingWithdrawRepository> pendingWithdrawRepoProvider;

  public final c_2<PendingWithdrawListItemMapper> itemMapperProvider;

  public final c_2<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider;

  public PendingWithdrawHomeViewModelFactory(c_2<Application> appProvider,
      c_2<CoroutineDispatcher> defaultDispatcherProvider,
      c_2<CoroutineDispatcher> ioDispatcherProvider,
      c_2<PendingWithdrawRepository> pendingWithdrawRepoProvider,
      c_2<PendingWithdrawListItemMapper> itemMapperProvider,
      c_2<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider) {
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

  public static PendingWithdrawHomeViewModelFactory create(c_2<Application> appProvider,
      c_2<CoroutineDispatcher> defaultDispatcherProvider,
      c_2<CoroutineDispatcher> ioDispatcherProvider,
      c_2<PendingWithdrawRepository> pendingWithdrawRepoProvider,
      c_2<PendingWithdrawListItemMapper> itemMapperProvider,
      c_2<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider) {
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
