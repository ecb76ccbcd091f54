/*
 * Supplies PostCreateRepositoryImpl objects to Dagger from an application Context and two
 * coroutine dispatchers, qualified DefaultDispatcher and IoDispatcher. create keeps the three
 * providers, get resolves them, and newInstance passes them on to the constructor. Both
 * dispatchers share one Java type, so only their position tells them apart.
 */
package to.valreza.android.repo.post;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "to.valreza.android.di.module.DefaultDispatcher",
    "to.valreza.android.di.module.IoDispatcher"
})
@DaggerGenerated
public final class PostCreateRepositoryFactory implements Factory<PostCreateRepositoryImpl> {
  public final Provider<Context> contextProvider;

  // Bound to the DefaultDispatcher qualifier. It must stay second, ahead of the IO dispatcher, in
  // every argument list.
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PostCreateRepositoryFactory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PostCreateRepositoryImpl get() {
    // Swapping the two dispatcher arguments would still compile, yet each dispatcher would be
    // handed to the wrong role in the repository. Each call also builds a new repository.
    return newInstance(contextProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get());
  }

  public static PostCreateRepositoryFactory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PostCreateRepositoryFactory(contextProvider, defaultDispatcherProvider, ioDispatcherProvider);
  }

  public static PostCreateRepositoryImpl newInstance(Context context,
      CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher) {
    return new PostCreateRepositoryImpl(context, defaultDispatcher, ioDispatcher);
  }
}
