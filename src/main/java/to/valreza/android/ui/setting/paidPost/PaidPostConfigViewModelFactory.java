/*
 * Builds PaidPostConfigViewModel for the dependency graph. Each get() reads an Application and a
 * PaidPostConfigRepository from the two providers and passes them to newInstance, which calls the
 * constructor. create is the static way to build the factory from those providers.
 */
package to.valreza.android.ui.setting.paidPost;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import to.valreza.android.repo.setting.PaidPostConfigRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaidPostConfigViewModelFactory implements Factory<PaidPostConfigViewModel> {
  public final Provider<Application> appProvider;

  public final Provider<PaidPostConfigRepository> settingRepositoryProvider;

  public PaidPostConfigViewModelFactory(Provider<Application> appProvider,
      Provider<PaidPostConfigRepository> settingRepositoryProvider) {
    this.appProvider = appProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public PaidPostConfigViewModel get() {
    // Providers are read on every call, so each get() returns a new view model; whether its
    // dependencies are new depends on their own bindings.
    return newInstance(appProvider.get(), settingRepositoryProvider.get());
  }

  public static PaidPostConfigViewModelFactory create(Provider<Application> appProvider,
      Provider<PaidPostConfigRepository> settingRepositoryProvider) {
    return new PaidPostConfigViewModelFactory(appProvider, settingRepositoryProvider);
  }

  public static PaidPostConfigViewModel newInstance(Application app,
      PaidPostConfigRepository settingRepository) {
    return new PaidPostConfigViewModel(app, settingRepository);
  }
}
