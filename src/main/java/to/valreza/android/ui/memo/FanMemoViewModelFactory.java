/*
 * Builds FanMemoViewModel instances from three providers: the application, a saved state handle
 * and a memo repository. The constructor stores the providers. Each get() draws one value from
 * each and hands them to the static newInstance. create() builds the factory itself, and
 * newInstance() builds a view model directly from ready values without a factory instance.
 */
package to.valreza.android.ui.memo;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import to.valreza.android.repo.memo.MemoRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FanMemoViewModelFactory implements Factory<FanMemoViewModel> {
  public final Provider<Application> appProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<MemoRepository> memoRepoProvider;

  public FanMemoViewModelFactory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MemoRepository> memoRepoProvider) {
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.memoRepoProvider = memoRepoProvider;
  }

  @Override
  public FanMemoViewModel get() {
    return newInstance(appProvider.get(), savedStateHandleProvider.get(), memoRepoProvider.get());
  }

  public static FanMemoViewModelFactory create(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MemoRepository> memoRepoProvider) {
    return new FanMemoViewModelFactory(appProvider, savedStateHandleProvider, memoRepoProvider);
  }

  public static FanMemoViewModel newInstance(Application app, SavedStateHandle savedState,
      MemoRepository memoRepo) {
    return new FanMemoViewModel(app, savedState, memoRepo);
  }
}
