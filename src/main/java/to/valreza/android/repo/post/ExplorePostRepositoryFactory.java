/*
 * Supplies ExplorePostRepositoryImpl objects to Dagger from three providers: the dispatcher tagged
 * IoDispatcher, an ExplorePostChunker and an ExplorePostFactory. The chunker and factory are
 * stored as explorePostChunkMapperProvider and explorePostMapperProvider and reach the constructor
 * in that order. create keeps the providers, get resolves them, and newInstance performs the
 * construction.
 */
package to.valreza.android.repo.post;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import explore.post.ExplorePostChunker;
import explore.post.ExplorePostFactory;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class ExplorePostRepositoryFactory implements Factory<ExplorePostRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * This field is typed ExplorePostChunker despite its name. It is matched by type only, since the
   * qualifier applies to the dispatcher.
   */
  public final Provider<ExplorePostChunker> explorePostChunkMapperProvider;

  public final Provider<ExplorePostFactory> explorePostMapperProvider;

  public ExplorePostRepositoryFactory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ExplorePostChunker> explorePostChunkMapperProvider,
      Provider<ExplorePostFactory> explorePostMapperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.explorePostChunkMapperProvider = explorePostChunkMapperProvider;
    this.explorePostMapperProvider = explorePostMapperProvider;
  }

  @Override
  public ExplorePostRepositoryImpl get() {
    // The order is dispatcher, chunker, factory. Because the three types differ, a reordering here
    // would fail to compile. Every call builds a new repository.
    return newInstance(ioDispatcherProvider.get(), explorePostChunkMapperProvider.get(), explorePostMapperProvider.get());
  }

  public static ExplorePostRepositoryFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ExplorePostChunker> explorePostChunkMapperProvider,
      Provider<ExplorePostFactory> explorePostMapperProvider) {
    return new ExplorePostRepositoryFactory(ioDispatcherProvider, explorePostChunkMapperProvider, explorePostMapperProvider);
  }

  public static ExplorePostRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      ExplorePostChunker explorePostChunkMapper, ExplorePostFactory explorePostMapper) {
    return new ExplorePostRepositoryImpl(ioDispatcher, explorePostChunkMapper, explorePostMapper);
  }
}
