/*
 * Builds GiftRepositoryV2Impl for Dagger with a single dependency, the IoDispatcher-qualified
 * coroutine dispatcher. The holder passed to create or the constructor is kept in a final field.
 * Each get() reads the holder and calls newInstance, which invokes the repository constructor, so
 * every call returns a separate repository object.
 */
package to.valreza.android.repo.gift;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiftRepositoryV2ImplFactory implements Factory<GiftRepositoryV2Impl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GiftRepositoryV2ImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GiftRepositoryV2Impl get() {
    return newInstance(ioDispatcherProvider.get());
  }

  public static GiftRepositoryV2ImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GiftRepositoryV2ImplFactory(ioDispatcherProvider);
  }

  // Can be called without the holder when a dispatcher is already at hand.
  public static GiftRepositoryV2Impl newInstance(CoroutineDispatcher ioDispatcher) {
    return new GiftRepositoryV2Impl(ioDispatcher);
  }
}
