/*
 * Dagger factory that builds a ReceivedBirthdayGiftDialogViewModel from an Application provider
 * and a BirthdayGiftRepository provider, asking both providers on every get().
 */
package to.valreza.android.ui.dialog.birthday;

import android.app.Application;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.q_2;
import dagger.internal.r_2;

import ps.c_2;

import to.valreza.android.repo.gift.BirthdayGiftRepository;

@e_2
@q_2
@r_2
public final class ReceivedBirthdayGiftDialogViewModelFactory implements h_2<ReceivedBirthdayGiftDialogViewModel> {
  public final c_2<Application> appProvider;

  public final c_2<BirthdayGiftRepository> birthdayGiftRepoProvider;

  public ReceivedBirthdayGiftDialogViewModelFactory(c_2<Application> appProvider,
      c_2<BirthdayGiftRepository> birthdayGiftRepoProvider) {
    this.appProvider = appProvider;
    this.birthdayGiftRepoProvider = birthdayGiftRepoProvider;
  }

  @Override
  public ReceivedBirthdayGiftDialogViewModel get() {
    // Each call constructs a new view model from the values the providers return now. Nothing is
    // cached here, so any reuse depends on how the providers are scoped.
    return newInstance(appProvider.get(), birthdayGiftRepoProvider.get());
  }

  public static ReceivedBirthdayGiftDialogViewModelFactory create(c_2<Application> appProvider,
      c_2<BirthdayGiftRepository> birthdayGiftRepoProvider) {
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
