/*
 * Creates AlarmListViewModel from the Application and an AlarmRepository. get resolves both from
 * their providers and passes them to newInstance, which calls the constructor in that order.
 */
package to.valreza.android.ui.alarm;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import to.valreza.android.repo.AlarmRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlarmListViewModel_Factory implements Factory<AlarmListViewModel> {
  public final Provider<Application> appProvider;

  public final Provider<AlarmRepository> alarmRepoProvider;

  public AlarmListViewModel_Factory(Provider<Application> appProvider,
      Provider<AlarmRepository> alarmRepoProvider) {
    this.appProvider = appProvider;
    this.alarmRepoProvider = alarmRepoProvider;
  }

  @Override
  public AlarmListViewModel get() {
    // Both providers are asked on every call, so each new view model gets whatever repository the
    // provider supplies then.
    return newInstance(appProvider.get(), alarmRepoProvider.get());
  }

  public static AlarmListViewModel_Factory create(Provider<Application> appProvider,
      Provider<AlarmRepository> alarmRepoProvider) {
    return new AlarmListViewModel_Factory(appProvider, alarmRepoProvider);
  }

  /**
   * Constructs the view model directly from values already resolved, with the application first
   * and the repository second.
   */
  public static AlarmListViewModel newInstance(Application app, AlarmRepository alarmRepo) {
    return new AlarmListViewModel(app, alarmRepo);
  }
}
