/*
 * Builds BookmarkManagementHomeViewModel instances from three stored supplier objects, which
 * provide an application, an IO coroutine dispatcher and a bookmark repository. The constructor
 * and create() only keep the suppliers. Each get() call asks every supplier for a value and passes
 * the values, in constructor order, to newInstance, which calls the view model constructor
 * directly.
 */
package to.valreza.android.ui.myPage.bookmarkManagement;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import to.valreza.android.repo.BookmarkRepository;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class BookmarkManagementHomeViewModel_Factory implements Factory<BookmarkManagementHomeViewModel> {
  public final Provider<Application> appProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<BookmarkRepository> bookmarkManagementRepoProvider;

  public BookmarkManagementHomeViewModel_Factory(Provider<Application> appProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BookmarkRepository> bookmarkManagementRepoProvider) {
    this.appProvider = appProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.bookmarkManagementRepoProvider = bookmarkManagementRepoProvider;
  }

  @Override
  public BookmarkManagementHomeViewModel get() {
    // Suppliers are read on every call and nothing is cached, so each get() returns a new view
    // model. The argument order must match the view model constructor.
    return newInstance(appProvider.get(), ioDispatcherProvider.get(), bookmarkManagementRepoProvider.get());
  }

  public static BookmarkManagementHomeViewModel_Factory create(
      Provider<Application> appProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BookmarkRepository> bookmarkManagementRepoProvider) {
    return new BookmarkManagementHomeViewModel_Factory(appProvider, ioDispatcherProvider, bookmarkManagementRepoProvider);
  }

  /**
   * Reads no suppliers; the caller passes the three dependencies in directly.
   */
  public static BookmarkManagementHomeViewModel newInstance(Application app,
      CoroutineDispatcher ioDispatcher, BookmarkRepository bookmarkManagementRepo) {
    return new BookmarkManagementHomeViewModel(app, ioDispatcher, bookmarkManagementRepo);
  }
}
