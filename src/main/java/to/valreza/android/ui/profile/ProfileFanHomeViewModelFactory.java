/*
 * Builds ProfileFanHomeViewModel for Dagger through the Factory interface. Five Provider holders are
 * stored at construction. Each get() asks all five for values in constructor order and passes them
 * to newInstance, which calls the view model constructor. create only wraps the constructor, and
 * newInstance serves callers that already hold the values.
 */
package to.valreza.android.ui.profile;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import to.valreza.android.repo.BookmarkRepository;
import to.valreza.android.repo.ReportViolationRepository;
import to.valreza.android.repo.memo.MemoRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProfileFanHomeViewModelFactory implements Factory<ProfileFanHomeViewModel> {
  public final Provider<Application> appProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<MemoRepository> memoRepositoryProvider;

  public final Provider<BookmarkRepository> bookmarkManagementRepoProvider;

  public final Provider<ReportViolationRepository> reportRepoProvider;

  public ProfileFanHomeViewModelFactory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MemoRepository> memoRepositoryProvider,
      Provider<BookmarkRepository> bookmarkManagementRepoProvider,
      Provider<ReportViolationRepository> reportRepoProvider) {
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.memoRepositoryProvider = memoRepositoryProvider;
    this.bookmarkManagementRepoProvider = bookmarkManagementRepoProvider;
    this.reportRepoProvider = reportRepoProvider;
  }

  @Override
  public ProfileFanHomeViewModel get() {
    // Every call reads all five holders again, including the SavedStateHandle one, so each view
    // model gets whatever that holder returns at that moment.
    return newInstance(appProvider.get(), savedStateHandleProvider.get(), memoRepositoryProvider.get(), bookmarkManagementRepoProvider.get(), reportRepoProvider.get());
  }

  public static ProfileFanHomeViewModelFactory create(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MemoRepository> memoRepositoryProvider,
      Provider<BookmarkRepository> bookmarkManagementRepoProvider,
      Provider<ReportViolationRepository> reportRepoProvider) {
    return new ProfileFanHomeViewModelFactory(appProvider, savedStateHandleProvider, memoRepositoryProvider, bookmarkManagementRepoProvider, reportRepoProvider);
  }

  /**
   * Order must match the view model constructor: memo repository first, then bookmark, then
   * report.
   */
  public static ProfileFanHomeViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle, MemoRepository memoRepository,
      BookmarkRepository bookmarkManagementRepo, ReportViolationRepository reportRepo) {
    return new ProfileFanHomeViewModel(app, savedStateHandle, memoRepository, bookmarkManagementRepo, reportRepo);
  }
}
