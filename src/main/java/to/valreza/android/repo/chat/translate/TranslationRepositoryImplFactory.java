/*
 * Creates TranslationRepositoryIml instances around one CoroutineDispatcher marked with the
 * IoDispatcher qualifier. Provider here is the imported javax.inject.Provider, the same type the
 * neighbouring factories spell out in full. get() fetches a dispatcher on every call and returns a
 * new repository through newInstance.
 */
package to.valreza.android.repo.chat.translate;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@ScopeMetadata
public final class TranslationRepositoryImplFactory implements Factory<TranslationRepositoryIml> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public TranslationRepositoryImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TranslationRepositoryIml get() {
    // Nothing is cached, so repeated get() calls return distinct objects.
    return newInstance(ioDispatcherProvider.get());
  }

  public static TranslationRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TranslationRepositoryImplFactory(ioDispatcherProvider);
  }

  public static TranslationRepositoryIml newInstance(CoroutineDispatcher ioDispatcher) {
    return new TranslationRepositoryIml(ioDispatcher);
  }
}
