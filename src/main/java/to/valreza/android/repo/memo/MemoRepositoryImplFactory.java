/*
 * Supplies MemoRepositoryImpl objects to Dagger, each built from the coroutine dispatcher bound
 * under the IoDispatcher qualifier. The holder is kept from construction. get() reads it on every
 * call and passes the result to newInstance, which calls the repository constructor directly.
 */
package to.valreza.android.repo.memo;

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
public final class MemoRepositoryImplFactory implements Factory<MemoRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MemoRepositoryImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MemoRepositoryImpl get() {
    // A new repository is made per call, and this class keeps no reference to it.
    return newInstance(ioDispatcherProvider.get());
  }

  public static MemoRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MemoRepositoryImplFactory(ioDispatcherProvider);
  }

  public static MemoRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new MemoRepositoryImpl(ioDispatcher);
  }
}
