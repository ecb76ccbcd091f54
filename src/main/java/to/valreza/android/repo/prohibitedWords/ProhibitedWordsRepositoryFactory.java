/*
 * Supplies ProhibitedWordsRepositoryImpl objects to Dagger from a provider of the dispatcher
 * tagged IoDispatcher. The provider is held from create onward, and get resolves it before
 * newInstance builds the repository. newInstance can also be called directly with any dispatcher.
 */
package to.valreza.android.repo.prohibitedWords;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class ProhibitedWordsRepositoryFactory implements Factory<ProhibitedWordsRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ProhibitedWordsRepositoryFactory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ProhibitedWordsRepositoryImpl get() {
    // Each call resolves the provider again and constructs a new repository.
    return newInstance(ioDispatcherProvider.get());
  }

  public static ProhibitedWordsRepositoryFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ProhibitedWordsRepositoryFactory(ioDispatcherProvider);
  }

  public static ProhibitedWordsRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new ProhibitedWordsRepositoryImpl(ioDispatcher);
  }
}
