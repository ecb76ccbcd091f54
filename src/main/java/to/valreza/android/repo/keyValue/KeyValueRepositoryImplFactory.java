/*
 * Provides KeyValueRepositoryImpl to Dagger, built around the dispatcher bound under the
 * DefaultDispatcher qualifier rather than IoDispatcher. The factory stores that holder. On each
 * get(), it reads the holder and passes the dispatcher to newInstance, which constructs the
 * repository.
 */
package to.valreza.android.repo.keyValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@QualifierMetadata("to.valreza.android.di.module.DefaultDispatcher")
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KeyValueRepositoryImplFactory implements Factory<KeyValueRepositoryImpl> {
  // This holder is bound to DefaultDispatcher, per the class's QualifierMetadata. The value read
  // from it is the repository's only constructor argument.
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public KeyValueRepositoryImplFactory(Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public KeyValueRepositoryImpl get() {
    return newInstance(defaultDispatcherProvider.get());
  }

  public static KeyValueRepositoryImplFactory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new KeyValueRepositoryImplFactory(defaultDispatcherProvider);
  }

  public static KeyValueRepositoryImpl newInstance(CoroutineDispatcher defaultDispatcher) {
    return new KeyValueRepositoryImpl(defaultDispatcher);
  }
}
