/*
 * Builds LiveCastViewModel for Dagger from fourteen providers: an Application, a SavedStateHandle,
 * two coroutine dispatchers, eight delegates, a StringResolver (get-string use case) and a KeyValueRepository. get
 * asks each provider for a value and hands the fourteen results to newInstance, which calls the
 * constructor in the same order. create is the static way to build the factory, and newInstance
 * serves callers that already hold every dependency.
 */
package to.valreza.android.ui.live;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import to.valreza.android.ui.delegate.faceFilter.CreateEnabledFilterKeysDelegate;
import to.valreza.android.ui.delegate.faceFilter.CreateFilterPanelStateDelegate;
import to.valreza.android.ui.delegate.liveCast.CreateLiveCastViewMainSideEffectDelegate;
import to.valreza.android.ui.delegate.liveCast.CreateLiveCastViewerMainStateDelegate;
import to.valreza.android.ui.delegate.liveCast.chat.BanLiveCastWatcherDelegate;
import to.valreza.android.ui.delegate.liveCast.chat.SendLiveCastMsgDelegate;
import to.valreza.android.ui.delegate.liveCast.chat.ToggleAutoTranslationStateDelegate;
import to.valreza.android.ui.delegate.liveCast.gift.AddGiftListDelegate;

import app.resources.StringResolver;

import keyvalue.KeyValueRepository;

/**
 * Two dispatcher qualifiers are listed because there are two CoroutineDispatcher parameters. The
 * type alone cannot tell them apart, so the qualifier decides which binding fills which slot.
 */
@DaggerGenerated
@QualifierMetadata({"to.valreza.android.di.module.DefaultDispatcher", "to.valreza.android.di.module.IoDispatcher"})
@ScopeMetadata
public final class LiveCastViewModelFactory implements Factory<LiveCastViewModel> {
    // There is one provider per constructor argument, declared in constructor order. Each is read
    // only inside get.
    public final Provider<Application> appProvider;
    // The handle is requested at get time like any other dependency. The factory keeps no copy, so
    // every view model it builds gets the value the provider returns at that moment.
    public final Provider<SavedStateHandle> savedStateHandleProvider;
    // Both dispatcher providers have the type Provider<CoroutineDispatcher>, so the compiler will
    // not catch a swap. Keep defaultDispatcherProvider third and ioDispatcherProvider fourth in
    // every call.
    public final Provider<CoroutineDispatcher> defaultDispatcherProvider;
    public final Provider<CoroutineDispatcher> ioDispatcherProvider;
    // The field name drops the Create prefix that its type carries. It still holds the
    // CreateFilterPanelStateDelegate provider and is fifth in the parameter order.
    public final Provider<CreateFilterPanelStateDelegate> filterPanelStateDelegateProvider;
    public final Provider<CreateEnabledFilterKeysDelegate> createEnabledFilterKeysDelegateProvider;
    public final Provider<BanLiveCastWatcherDelegate> banLiveCastWatcherDelegateProvider;
    public final Provider<CreateLiveCastViewerMainStateDelegate> createLiveCastViewerMainStateDelegateProvider;
    public final Provider<CreateLiveCastViewMainSideEffectDelegate> createLiveCastViewMainSideEffectDelegateProvider;
    public final Provider<ToggleAutoTranslationStateDelegate> toggleAutoTranslationStateDelegateProvider;
    public final Provider<SendLiveCastMsgDelegate> sendLiveCastMsgDelegateProvider;
    public final Provider<AddGiftListDelegate> addGiftListDelegateProvider;
    public final Provider<StringResolver> getStringUseCaseProvider;
    public final Provider<KeyValueRepository> keyValueRepositoryProvider;

    // Stores the providers without calling them, so building the factory creates no dependencies.
    // All of that work waits until get.
    public LiveCastViewModelFactory(Provider<Application> appProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<CreateFilterPanelStateDelegate> filterPanelStateDelegateProvider, Provider<CreateEnabledFilterKeysDelegate> createEnabledFilterKeysDelegateProvider, Provider<BanLiveCastWatcherDelegate> banLiveCastWatcherDelegateProvider, Provider<CreateLiveCastViewerMainStateDelegate> createLiveCastViewerMainStateDelegateProvider, Provider<CreateLiveCastViewMainSideEffectDelegate> createLiveCastViewMainSideEffectDelegateProvider, Provider<ToggleAutoTranslationStateDelegate> toggleAutoTranslationStateDelegateProvider, Provider<SendLiveCastMsgDelegate> sendLiveCastMsgDelegateProvider, Provider<AddGiftListDelegate> addGiftListDelegateProvider, Provider<StringResolver> getStringUseCaseProvider, Provider<KeyValueRepository> keyValueRepositoryProvider) {
        this.appProvider = appProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.filterPanelStateDelegateProvider = filterPanelStateDelegateProvider;
        this.createEnabledFilterKeysDelegateProvider = createEnabledFilterKeysDelegateProvider;
        this.banLiveCastWatcherDelegateProvider = banLiveCastWatcherDelegateProvider;
        this.createLiveCastViewerMainStateDelegateProvider = createLiveCastViewerMainStateDelegateProvider;
        this.createLiveCastViewMainSideEffectDelegateProvider = createLiveCastViewMainSideEffectDelegateProvider;
        this.toggleAutoTranslationStateDelegateProvider = toggleAutoTranslationStateDelegateProvider;
        this.sendLiveCastMsgDelegateProvider = sendLiveCastMsgDelegateProvider;
        this.addGiftListDelegateProvider = addGiftListDelegateProvider;
        this.getStringUseCaseProvider = getStringUseCaseProvider;
        this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    }

    // Static counterpart of the constructor, with the same fourteen parameters in the same order.
    // It does no caching, so each call returns a new factory.
    public static LiveCastViewModelFactory create(Provider<Application> appProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<CreateFilterPanelStateDelegate> filterPanelStateDelegateProvider, Provider<CreateEnabledFilterKeysDelegate> createEnabledFilterKeysDelegateProvider, Provider<BanLiveCastWatcherDelegate> banLiveCastWatcherDelegateProvider, Provider<CreateLiveCastViewerMainStateDelegate> createLiveCastViewerMainStateDelegateProvider, Provider<CreateLiveCastViewMainSideEffectDelegate> createLiveCastViewMainSideEffectDelegateProvider, Provider<ToggleAutoTranslationStateDelegate> toggleAutoTranslationStateDelegateProvider, Provider<SendLiveCastMsgDelegate> sendLiveCastMsgDelegateProvider, Provider<AddGiftListDelegate> addGiftListDelegateProvider, Provider<StringResolver> getStringUseCaseProvider, Provider<KeyValueRepository> keyValueRepositoryProvider) {
        return new LiveCastViewModelFactory(appProvider, savedStateHandleProvider, defaultDispatcherProvider, ioDispatcherProvider, filterPanelStateDelegateProvider, createEnabledFilterKeysDelegateProvider, banLiveCastWatcherDelegateProvider, createLiveCastViewerMainStateDelegateProvider, createLiveCastViewMainSideEffectDelegateProvider, toggleAutoTranslationStateDelegateProvider, sendLiveCastMsgDelegateProvider, addGiftListDelegateProvider, getStringUseCaseProvider, keyValueRepositoryProvider);
    }

    // Creates a new view model on every call, with no caching. The parameter order mirrors the
    // constructor, so each argument lands in the same position. Callers outside Dagger must supply
    // both dispatchers themselves, in the right slots.
    public static LiveCastViewModel newInstance(Application application, SavedStateHandle savedStateHandle, CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher, CreateFilterPanelStateDelegate createFilterPanelStateDelegate, CreateEnabledFilterKeysDelegate createEnabledFilterKeysDelegate, BanLiveCastWatcherDelegate banLiveCastWatcherDelegate, CreateLiveCastViewerMainStateDelegate createLiveCastViewerMainStateDelegate, CreateLiveCastViewMainSideEffectDelegate createLiveCastViewMainSideEffectDelegate, ToggleAutoTranslationStateDelegate toggleAutoTranslationStateDelegate, SendLiveCastMsgDelegate sendLiveCastMsgDelegate, AddGiftListDelegate addGiftListDelegate, StringResolver getStringUseCase, KeyValueRepository keyValueRepository) {
        return new LiveCastViewModel(application, savedStateHandle, defaultDispatcher, ioDispatcher, createFilterPanelStateDelegate, createEnabledFilterKeysDelegate, banLiveCastWatcherDelegate, createLiveCastViewerMainStateDelegate, createLiveCastViewMainSideEffectDelegate, toggleAutoTranslationStateDelegate, sendLiveCastMsgDelegate, addGiftListDelegate, getStringUseCase, keyValueRepository);
    }

    @Override
    public LiveCastViewModel get() {
        // Every provider is called once per get, in field order, before the constructor runs; if
        // any provider throws, no view model is made. Each get returns a new LiveCastViewModel, so
        // any sharing of delegates or repositories between instances comes from the providers, not
        // from here.
        return newInstance(this.appProvider.get(), this.savedStateHandleProvider.get(), this.defaultDispatcherProvider.get(), this.ioDispatcherProvider.get(), this.filterPanelStateDelegateProvider.get(), this.createEnabledFilterKeysDelegateProvider.get(), this.banLiveCastWatcherDelegateProvider.get(), this.createLiveCastViewerMainStateDelegateProvider.get(), this.createLiveCastViewMainSideEffectDelegateProvider.get(), this.toggleAutoTranslationStateDelegateProvider.get(), this.sendLiveCastMsgDelegateProvider.get(), this.addGiftListDelegateProvider.get(), this.getStringUseCaseProvider.get(), this.keyValueRepositoryProvider.get());
    }
}
