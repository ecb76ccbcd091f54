/*
 * Builds DmSendGiftViewModel instances from six providers. The constructor and create only store
 * them. get() resolves each one and passes the values to newInstance, which calls the view model
 * constructor. Each get() call returns a new view model.
 */
package to.valreza.android.ui.chatroom;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import to.valreza.android.repo.gift.GiftRepositoryV2;

import ui.messages.DefaultUiMessageEventStateProvider;

/**
 * The metadata names the default and IO dispatcher qualifiers, which pick out the two
 * CoroutineDispatcher dependencies, the only parameters here that share a type.
 */
@ScopeMetadata
@QualifierMetadata({"to.valreza.android.di.module.DefaultDispatcher", "to.valreza.android.di.module.IoDispatcher"})
@DaggerGenerated
public final class DmSendGiftViewModelFactory implements Factory<DmSendGiftViewModel> {
  public final Provider<Application> appProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  // The default dispatcher comes before the IO dispatcher here, the reverse of the order
  // DmChatRoomViewModelFactory uses. Because both are CoroutineDispatcher, a swapped argument
  // compiles and changes which dispatcher each role gets.
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<GiftRepositoryV2> giftRepoV2Provider;

  // The field name reads like an action, but it holds a DefaultUiMessageEventStateProvider, which
  // newInstance passes as the view model's last argument.
  public final Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider;

  public DmSendGiftViewModelFactory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GiftRepositoryV2> giftRepoV2Provider,
      Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider) {
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.giftRepoV2Provider = giftRepoV2Provider;
    this.createDefaultUiMessageEventStateProvider = createDefaultUiMessageEventStateProvider;
  }

  @Override
  public DmSendGiftViewModel get() {
    // Resolves the providers left to right; a throwing provider stops the call before the view
    // model is built.
    return newInstance(appProvider.get(), savedStateHandleProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get(), giftRepoV2Provider.get(), createDefaultUiMessageEventStateProvider.get());
  }

  public static DmSendGiftViewModelFactory create(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GiftRepositoryV2> giftRepoV2Provider,
      Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider) {
    return new DmSendGiftViewModelFactory(appProvider, savedStateHandleProvider, defaultDispatcherProvider, ioDispatcherProvider, giftRepoV2Provider, createDefaultUiMessageEventStateProvider);
  }

  // Positional like the constructor; the two dispatcher arguments must keep the default-then-IO
  // order.
  public static DmSendGiftViewModel newInstance(Application app, SavedStateHandle savedStateHandle,
      CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher,
      GiftRepositoryV2 giftRepoV2,
      DefaultUiMessageEventStateProvider createDefaultUiMessageEventState) {
    return new DmSendGiftViewModel(app, savedStateHandle, defaultDispatcher, ioDispatcher, giftRepoV2, createDefaultUiMessageEventState);
  }
}
