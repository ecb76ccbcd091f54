/*
 * Creates ActiveLiveStreamListRepositoryImpl instances from two holders: one for an
 * IoDispatcher-qualified CoroutineDispatcher and one for a LiveStreamMapper. Both are captured at
 * construction. Each get() reads them and forwards the values through newInstance to the
 * repository constructor. The static create and newInstance give two entry points, one for wiring
 * holders and one for building directly from concrete values.
 */
package to.valreza.android.repo.live;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import live.stream.LiveStreamMapper;

import javax.inject.Provider;

@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActiveLiveStreamListRepositoryImplFactory implements Factory<ActiveLiveStreamListRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // The field is typed as LiveStreamMapper although it is named for active stream items. The
  // mapper value is passed unchanged as the repository's second argument.
  public final Provider<LiveStreamMapper> activeLiveStreamItemMapperProvider;

  public ActiveLiveStreamListRepositoryImplFactory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LiveStreamMapper> activeLiveStreamItemMapperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.activeLiveStreamItemMapperProvider = activeLiveStreamItemMapperProvider;
  }

  @Override
  public ActiveLiveStreamListRepositoryImpl get() {
    // No instance is retained, so two calls produce two distinct repositories.
    return newInstance(ioDispatcherProvider.get(), activeLiveStreamItemMapperProvider.get());
  }

  public static ActiveLiveStreamListRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LiveStreamMapper> activeLiveStreamItemMapperProvider) {
    return new ActiveLiveStreamListRepositoryImplFactory(ioDispatcherProvider, activeLiveStreamItemMapperProvider);
  }

  public static ActiveLiveStreamListRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      LiveStreamMapper activeLiveStreamItemMapper) {
    return new ActiveLiveStreamListRepositoryImpl(ioDispatcher, activeLiveStreamItemMapper);
  }
}
