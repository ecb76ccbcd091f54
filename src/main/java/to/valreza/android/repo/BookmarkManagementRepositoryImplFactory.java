/*
 * Provides BookmarkManagementRepositoryImpl to Dagger. Its only constructor argument is the
 * CoroutineDispatcher bound under the IoDispatcher qualifier.
 */
package to.valreza.android.repo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class BookmarkManagementRepositoryImplFactory implements Factory<BookmarkManagementRepositoryImpl> {
  /**
   * Kept as a holder rather than a dispatcher, so the dispatcher is looked up once per get() call
   * and not when the factory is made.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public BookmarkManagementRepositoryImplFactory(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Each call builds a separate BookmarkManagementRepositoryImpl through newInstance, and no
   * instance is kept in this class.
   */
  @Override
  public BookmarkManagementRepositoryImpl get() {
    return newInstance(ioDispatcherProvider.get());
  }

  public static BookmarkManagementRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BookmarkManagementRepositoryImplFactory(ioDispatcherProvider);
  }

  public static BookmarkManagementRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new BookmarkManagementRepositoryImpl(ioDispatcher);
  }
}
