/*
 * Dagger factory that builds a ReceivedBirthdayGiftDialogViewModel from an Application provider
 * and a BirthdayGiftRepository provider, asking both providers on every get().
 */
package to.valreza.android.ui.dialog.birthday;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import to.valreza.android.repo.gift.BirthdayGiftRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReceivedBirthdayGiftDialogViewModelFactory implements Factory<ReceivedBirthdayGiftDialogViewModel> {
  public final Provider<Application> appProvider;

  public final Provider<BirthdayGiftRepository> birthdayGiftRepoProvider;

  public ReceivedBirthdayGiftDialogViewModelFactory(Provider<Application> appProvider,
      Provider<BirthdayGiftRepository> birthdayGiftRepoProvider) {
    this.appProvider = appProvider;
    this.birthdayGiftRepoProvider = birthdayGiftRepoProvider;
  }

  @Override
  public ReceivedBirthdayGiftDialogViewModel get() {
    // Each call constructs a new view model from the values the providers return now. Nothing is
    // cached here, so any reuse depends on how the providers are scoped.
    return newInstance(appProvider.get(), birthdayGiftRepoProvider.get());
  }

  public static ReceivedBirthdayGiftDialogViewModelFactory create(Provider<Application> appProvider,
      Provider<BirthdayGiftRepository> birthdayGiftRepoProvider) {
    return new ReceivedBirthdayGiftDialogViewModelFactory(appProvider, birthdayGiftRepoProvider);
  }

  /**
   * Static path for callers that already hold resolved values; it skips the providers entirely.
   */
  public static ReceivedBirthdayGiftDialogViewModel newInstance(Application app,
      BirthdayGiftRepository birthdayGiftRepo) {
    return new ReceivedBirthdayGiftDialogViewModel(app, birthdayGiftRepo);
  }
}
