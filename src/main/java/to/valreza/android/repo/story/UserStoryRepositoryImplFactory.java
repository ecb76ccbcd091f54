/*
 * Builds UserStoryRepositoryImpl from an IO-qualified CoroutineDispatcher and a UserStoryMapper,
 * each reached through a stored Provider. get() pulls both values and passes them, dispatcher
 * first, to newInstance(), which calls the repository constructor. create() packages the two
 * providers into a factory for the graph.
 */
package to.valreza.android.repo.story;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import app.story.mapper.UserStoryMapper;

import javax.inject.Provider;

/**
 * Only the dispatcher parameter is qualified, and the mapper binding is found by its type.
 */
@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class UserStoryRepositoryImplFactory implements Factory<UserStoryRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<UserStoryMapper> userStoryMapperProvider;

  public UserStoryRepositoryImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<UserStoryMapper> userStoryMapperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.userStoryMapperProvider = userStoryMapperProvider;
  }

  @Override
  public UserStoryRepositoryImpl get() {
    // Providers are resolved afresh on every call, and the resulting repository is not retained.
    return newInstance(ioDispatcherProvider.get(), userStoryMapperProvider.get());
  }

  public static UserStoryRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<UserStoryMapper> userStoryMapperProvider) {
    return new UserStoryRepositoryImplFactory(ioDispatcherProvider, userStoryMapperProvider);
  }

  public static UserStoryRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      UserStoryMapper userStoryMapper) {
    return new UserStoryRepositoryImpl(ioDispatcher, userStoryMapper);
  }
}
