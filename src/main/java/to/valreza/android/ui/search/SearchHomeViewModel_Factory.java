/*
 * Builds SearchHomeViewModel instances from six providers, one for each constructor argument. get
 * reads every provider on each call and forwards the values to newInstance; create only wraps the
 * providers. newInstance can also be called directly, with values the caller already holds.
 */
package to.valreza.android.ui.search;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import mapper.ChunkMapper;

import javax.inject.Provider;

import to.valreza.android.repo.post.ExplorePostRepository;
import to.valreza.android.repo.search.SearchRepository;

/**
 * The qualifier list means the context provider is bound to the application context and the
 * dispatcher provider to the IoDispatcher binding, not to unqualified ones.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "to.valreza.android.di.module.IoDispatcher"
})
@DaggerGenerated
public final class SearchHomeViewModel_Factory implements Factory<SearchHomeViewModel> {
  // Each provider is read again on every get, so unscoped dependencies are created fresh for each
  // view model.
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<Context> contextProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<SearchRepository> searchRepoProvider;

  public final Provider<ExplorePostRepository> explorePostRepoProvider;

  public final Provider<ChunkMapper> chunkMapperProvider;

  public SearchHomeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SearchRepository> searchRepoProvider,
      Provider<ExplorePostRepository> explorePostRepoProvider,
      Provider<ChunkMapper> chunkMapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.explorePostRepoProvider = explorePostRepoProvider;
    this.chunkMapperProvider = chunkMapperProvider;
  }

  @Override
  public SearchHomeViewModel get() {
    // Arguments are passed in constructor order; a change to the SearchHomeViewModel constructor
    // must be mirrored here, in create and in newInstance.
    return newInstance(savedStateHandleProvider.get(), contextProvider.get(), ioDispatcherProvider.get(), searchRepoProvider.get(), explorePostRepoProvider.get(), chunkMapperProvider.get());
  }

  public static SearchHomeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SearchRepository> searchRepoProvider,
      Provider<ExplorePostRepository> explorePostRepoProvider,
      Provider<ChunkMapper> chunkMapperProvider) {
    // Stores the providers without reading them, so nothing is resolved until get is called.
    return new SearchHomeViewModel_Factory(savedStateHandleProvider, contextProvider, ioDispatcherProvider, searchRepoProvider, explorePostRepoProvider, chunkMapperProvider);
  }

  public static SearchHomeViewModel newInstance(SavedStateHandle savedState, Context context,
      CoroutineDispatcher ioDispatcher, SearchRepository searchRepo,
      ExplorePostRepository explorePostRepo, ChunkMapper chunkMapper) {
    return new SearchHomeViewModel(savedState, context, ioDispatcher, searchRepo, explorePostRepo, chunkMapper);
  }
}
