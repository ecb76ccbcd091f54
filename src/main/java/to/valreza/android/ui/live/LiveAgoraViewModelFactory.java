/*
 * Builds LiveAgoraViewModel instances for Dagger from fifteen dependency sources kept in final
 * fields. The static create method only wraps the sources in a new factory. The get method asks
 * each source for one value and passes the values to newInstance, which calls the view model
 * constructor directly. All paths therefore end in the same constructor with the same argument
 * order. The factory holds no state beyond the sources and never keeps a view model, so every get
 * call returns a new instance.
 */
package to.valreza.android.ui.live;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import errormessage.CommonErrorMessageDelegate;

import keyvalue.KeyValueRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import to.valreza.android.repo.chat.translate.TranslationRepository;
import to.valreza.android.ui.delegate.liveCast.CreateLiveCastViewMainSideEffectDelegate;
import to.valreza.android.ui.delegate.liveCast.CreateLiveCastViewerMainStateDelegate;
import to.valreza.android.ui.delegate.liveCast.chat.BanLiveCastWatcherDelegate;
import to.valreza.android.ui.delegate.liveCast.chat.SendLiveCastMsgDelegate;
import to.valreza.android.ui.delegate.liveCast.chat.ToggleAutoTranslationStateDelegate;
import to.valreza.android.ui.delegate.liveCast.gift.AddGiftListDelegate;
import to.valreza.android.ui.delegate.user.LocalUserDelegate;

import date.check.FutureDateChecker;

/**
 * The two qualifier names listed here separate the two CoroutineDispatcher sources, which share
 * one type; inside this class only their field names and argument positions tell them apart.
 */
@ScopeMetadata
@QualifierMetadata({"to.valreza.android.di.module.DefaultDispatcher", "to.valreza.android.di.module.IoDispatcher"})
@DaggerGenerated
public final class LiveAgoraViewModelFactory implements Factory<LiveAgoraViewModel> {
  public final Provider<Application> appProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  // This field and ioDispatcherProvider have the same type, so swapping them anywhere in this
  // class would still compile but would hand the view model the wrong dispatcher.
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<TranslationRepository> getTranslationRepositoryProvider;

  public final Provider<LocalUserDelegate> getLocalUserDelegateProvider;

  public final Provider<KeyValueRepository> getKeyValueRepositoryProvider;

  public final Provider<FutureDateChecker> checkDateIsBeforeUseCaseProvider;

  public final Provider<CreateLiveCastViewerMainStateDelegate> createLiveCastViewerMainStateDelegateProvider;

  public final Provider<CreateLiveCastViewMainSideEffectDelegate> createLiveCastViewMainSideEffectDelegateProvider;

  public final Provider<BanLiveCastWatcherDelegate> banLiveCastWatcherDelegateProvider;

  public final Provider<SendLiveCastMsgDelegate> sendLiveCastMsgDelegateProvider;

  public final Provider<AddGiftListDelegate> addGiftListDelegateProvider;

  public final Provider<ToggleAutoTranslationStateDelegate> toggleAutoTranslationStateDelegateProvider;

  public final Provider<CommonErrorMessageDelegate> getCommonErrorMessageDelegateProvider;

  // Stores each source without calling it, so nothing is resolved while the factory is built. A
  // null source only fails later, with a NullPointerException when get calls it.
  public LiveAgoraViewModelFactory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<LocalUserDelegate> getLocalUserDelegateProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<FutureDateChecker> checkDateIsBeforeUseCaseProvider,
      Provider<CreateLiveCastViewerMainStateDelegate> createLiveCastViewerMainStateDelegateProvider,
      Provider<CreateLiveCastViewMainSideEffectDelegate> createLiveCastViewMainSideEffectDelegateProvider,
      Provider<BanLiveCastWatcherDelegate> banLiveCastWatcherDelegateProvider,
      Provider<SendLiveCastMsgDelegate> sendLiveCastMsgDelegateProvider,
      Provider<AddGiftListDelegate> addGiftListDelegateProvider,
      Provider<ToggleAutoTranslationStateDelegate> toggleAutoTranslationStateDelegateProvider,
      Provider<CommonErrorMessageDelegate> getCommonErrorMessageDelegateProvider) {
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    // Two parameters are stored under different field names, this one and
    // keyValueRepositoryProvider, so a search by one name alone misses the other.
    this.getTranslationRepositoryProvider = translationRepositoryProvider;
    this.getLocalUserDelegateProvider = getLocalUserDelegateProvider;
    this.getKeyValueRepositoryProvider = keyValueRepositoryProvider;
    this.checkDateIsBeforeUseCaseProvider = checkDateIsBeforeUseCaseProvider;
    this.createLiveCastViewerMainStateDelegateProvider = createLiveCastViewerMainStateDelegateProvider;
    this.createLiveCastViewMainSideEffectDelegateProvider = createLiveCastViewMainSideEffectDelegateProvider;
    this.banLiveCastWatcherDelegateProvider = banLiveCastWatcherDelegateProvider;
    this.sendLiveCastMsgDelegateProvider = sendLiveCastMsgDelegateProvider;
    this.addGiftListDelegateProvider = addGiftListDelegateProvider;
    this.toggleAutoTranslationStateDelegateProvider = toggleAutoTranslationStateDelegateProvider;
    this.getCommonErrorMessageDelegateProvider = getCommonErrorMessageDelegateProvider;
  }

  @Override
  public LiveAgoraViewModel get() {
    // Java evaluates the arguments left to right, so the sources are asked in field order. If one
    // throws, the sources after it are never asked and no view model is built. One call makes
    // fifteen source calls and one constructor call.
    return newInstance(appProvider.get(), savedStateHandleProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get(), getTranslationRepositoryProvider.get(), getLocalUserDelegateProvider.get(), getKeyValueRepositoryProvider.get(), checkDateIsBeforeUseCaseProvider.get(), createLiveCastViewerMainStateDelegateProvider.get(), createLiveCastViewMainSideEffectDelegateProvider.get(), banLiveCastWatcherDelegateProvider.get(), sendLiveCastMsgDelegateProvider.get(), addGiftListDelegateProvider.get(), toggleAutoTranslationStateDelegateProvider.get(), getCommonErrorMessageDelegateProvider.get());
  }

  // Does nothing but call the constructor, so both ways of building the factory behave the same;
  // its parameter order must match the constructor's.
  public static LiveAgoraViewModelFactory create(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<LocalUserDelegate> getLocalUserDelegateProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<FutureDateChecker> checkDateIsBeforeUseCaseProvider,
      Provider<CreateLiveCastViewerMainStateDelegate> createLiveCastViewerMainStateDelegateProvider,
      Provider<CreateLiveCastViewMainSideEffectDelegate> createLiveCastViewMainSideEffectDelegateProvider,
      Provider<BanLiveCastWatcherDelegate> banLiveCastWatcherDelegateProvider,
      Provider<SendLiveCastMsgDelegate> sendLiveCastMsgDelegateProvider,
      Provider<AddGiftListDelegate> addGiftListDelegateProvider,
      Provider<ToggleAutoTranslationStateDelegate> toggleAutoTranslationStateDelegateProvider,
      Provider<CommonErrorMessageDelegate> getCommonErrorMessageDelegateProvider) {
    return new LiveAgoraViewModelFactory(appProvider, savedStateHandleProvider, defaultDispatcherProvider, ioDispatcherProvider, translationRepositoryProvider, getLocalUserDelegateProvider, keyValueRepositoryProvider, checkDateIsBeforeUseCaseProvider, createLiveCastViewerMainStateDelegateProvider, createLiveCastViewMainSideEffectDelegateProvider, banLiveCastWatcherDelegateProvider, sendLiveCastMsgDelegateProvider, addGiftListDelegateProvider, toggleAutoTranslationStateDelegateProvider, getCommonErrorMessageDelegateProvider);
  }

  // Builds the view model from values already in hand, so callers that have the dependencies can
  // skip the sources. The get method routes through here, so this is the only place in this class
  // that calls the constructor.
  public static LiveAgoraViewModel newInstance(Application app, SavedStateHandle savedStateHandle,
      CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher,
      TranslationRepository translationRepository, LocalUserDelegate getLocalUserDelegate,
      KeyValueRepository keyValueRepository, FutureDateChecker checkDateIsBeforeUseCase,
      CreateLiveCastViewerMainStateDelegate createLiveCastViewerMainStateDelegate,
      CreateLiveCastViewMainSideEffectDelegate createLiveCastViewMainSideEffectDelegate,
      BanLiveCastWatcherDelegate banLiveCastWatcherDelegate,
      SendLiveCastMsgDelegate sendLiveCastMsgDelegate, AddGiftListDelegate addGiftListDelegate,
      ToggleAutoTranslationStateDelegate toggleAutoTranslationStateDelegate,
      CommonErrorMessageDelegate getCommonErrorMessageDelegate) {
    // The argument order must match the LiveAgoraViewModel constructor; the two dispatcher
    // arguments are told apart only by their position.
    return new LiveAgoraViewModel(app, savedStateHandle, defaultDispatcher, ioDispatcher, translationRepository, getLocalUserDelegate, keyValueRepository, checkDateIsBeforeUseCase, createLiveCastViewerMainStateDelegate, createLiveCastViewMainSideEffectDelegate, banLiveCastWatcherDelegate, sendLiveCastMsgDelegate, addGiftListDelegate, toggleAutoTranslationStateDelegate, getCommonErrorMessageDelegate);
  }
}
