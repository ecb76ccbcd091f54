/*
 * Supplies CreatorRelationRepositoryImpl, whose only dependency is a CoroutineDispatcher under the
 * IoDispatcher qualifier. The provider is stored at construction and asked again inside each
 * get(). The factory therefore keeps no built repository, and every call constructs a new one
 * through newInstance.
 */
package to.valreza.android.repo.creator;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@ScopeMetadata
public final class CreatorRelationRepositoryImplFactory implements Factory<CreatorRelationRepositoryImpl> {
  public final javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CreatorRelationRepositoryImplFactory(javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CreatorRelationRepositoryImpl get() {
    return newInstance(ioDispatcherProvider.get());
  }

  public static CreatorRelationRepositoryImplFactory create(
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CreatorRelationRepositoryImplFactory(ioDispatcherProvider);
  }

  /**
   * Use this when the dispatcher is already in hand and no provider is needed.
   */
  public static CreatorRelationRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new CreatorRelationRepositoryImpl(ioDispatcher);
  }
}
