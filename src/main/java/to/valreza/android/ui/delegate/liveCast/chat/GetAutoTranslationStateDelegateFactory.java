/*
 * Supplies GetAutoTranslationStateDelegate instances from a KeyValueRepository, a coroutine
 * dispatcher and a coroutine scope. The QualifierMetadata lists DefaultDispatcher and
 * ApplicationScope, which select the dispatcher and scope bindings passed as the second and third
 * constructor arguments. ToggleAutoTranslationStateDelegateFactory asks for this same delegate
 * type, so an instance built here can also be handed to the toggle delegate.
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
    "to.valreza.android.di.module.DefaultDispatcher",
    "to.valreza.android.di.module.ApplicationScope"
})
@DaggerGenerated
public final class GetAutoTranslationStateDelegateFactory implements Factory<GetAutoTranslationStateDelegate> {
  public final Provider<KeyValueRepository> keyValueRepositoryProvider;

  // DefaultDispatcher-qualified dispatcher, as opposed to the IoDispatcher that the toggle factory
  // takes.
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public GetAutoTranslationStateDelegateFactory(
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public GetAutoTranslationStateDelegate get() {
    // Resolves repository, dispatcher and scope in that order and builds a new delegate on each
    // call.
    return newInstance(keyValueRepositoryProvider.get(), defaultDispatcherProvider.get(), coroutineScopeProvider.get());
  }

  public static GetAutoTranslationStateDelegateFactory create(
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new GetAutoTranslationStateDelegateFactory(keyValueRepositoryProvider, defaultDispatcherProvider, coroutineScopeProvider);
  }

  // Constructs the delegate without providers, in the order repository, dispatcher, scope.
  public static GetAutoTranslationStateDelegate newInstance(KeyValueRepository keyValueRepository,
      CoroutineDispatcher defaultDispatcher, CoroutineScope coroutineScope) {
    return new GetAutoTranslationStateDelegate(keyValueRepository, defaultDispatcher, coroutineScope);
  }
}
