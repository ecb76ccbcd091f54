/*
 * Supplies ToggleAutoTranslationStateDelegate instances from an application coroutine scope, an IO
 * dispatcher, a GetAutoTranslationStateDelegate and a KeyValueRepository. Its QualifierMetadata
 * lists ApplicationScope and IoDispatcher, which pick the scope and dispatcher bindings for the
 * first two arguments. The GetAutoTranslationStateDelegate argument can be supplied by
 * GetAutoTranslationStateDelegateFactory, which also needs a KeyValueRepository. In that case both
 * the toggle delegate and the state reader it receives are handed a repository binding.
 */
package to.valreza.android.ui.delegate.liveCast.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import keyvalue.KeyValueRepository;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({
    "to.valreza.android.di.module.ApplicationScope",
    "to.valreza.android.di.module.IoDispatcher"
})
@DaggerGenerated
public final class ToggleAutoTranslationStateDelegateFactory implements Factory<ToggleAutoTranslationStateDelegate> {
  public final Provider<CoroutineScope> coroutineScopeProvider;

  // IoDispatcher-qualified dispatcher, distinct from the DefaultDispatcher that the state-reading
  // delegate receives.
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Provider of the state-reading delegate. Whether repeated get calls share one instance depends
  // on how that type is bound.
  public final Provider<GetAutoTranslationStateDelegate> autoTranslationStateDelegateProvider;

  public final Provider<KeyValueRepository> keyValueRepositoryProvider;

  public ToggleAutoTranslationStateDelegateFactory(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GetAutoTranslationStateDelegate> getAutoTranslationStateDelegateProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.autoTranslationStateDelegateProvider = getAutoTranslationStateDelegateProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
  }

  @Override
  public ToggleAutoTranslationStateDelegate get() {
    // Resolves four providers in argument order: scope, dispatcher, state delegate, repository.
    // Resolving the state delegate may in turn resolve that delegate's own three providers.
    return newInstance(coroutineScopeProvider.get(), ioDispatcherProvider.get(), autoTranslationStateDelegateProvider.get(), keyValueRepositoryProvider.get());
  }

  public static ToggleAutoTranslationStateDelegateFactory create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GetAutoTranslationStateDelegate> getAutoTranslationStateDelegateProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider) {
    return new ToggleAutoTranslationStateDelegateFactory(coroutineScopeProvider, ioDispatcherProvider, getAutoTranslationStateDelegateProvider, keyValueRepositoryProvider);
  }

  public static ToggleAutoTranslationStateDelegate newInstance(CoroutineScope coroutineScope,
      CoroutineDispatcher ioDispatcher,
      GetAutoTranslationStateDelegate getAutoTranslationStateDelegate,
      KeyValueRepository keyValueRepository) {
    return new ToggleAutoTranslationStateDelegate(coroutineScope, ioDispatcher, getAutoTranslationStateDelegate, keyValueRepository);
  }
}
