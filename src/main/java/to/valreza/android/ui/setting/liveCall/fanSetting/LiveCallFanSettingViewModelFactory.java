/*
 * Builds LiveCallFanSettingViewModel for Dagger, reading a LiveCallRepository from its provider on
 * every get call, so each call returns a new view model.
 */
package to.valreza.android.ui.setting.liveCall.fanSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import to.valreza.android.repo.LiveCallRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveCallFanSettingViewModelFactory implements Factory<LiveCallFanSettingViewModel> {
   public final Provider<LiveCallRepository> liveCallRepositoryProvider;

   public LiveCallFanSettingViewModelFactory(Provider<LiveCallRepository> liveCallRepositoryProvider) {
      this.liveCallRepositoryProvider = liveCallRepositoryProvider;
   }

   @Override
   public LiveCallFanSettingViewModel get() {
      // The repository is fetched per call rather than at construction, so the repository
      // binding's own scope decides whether view models share one repository.
      return newInstance(liveCallRepositoryProvider.get());
   }

   public static LiveCallFanSettingViewModelFactory create(
      Provider<LiveCallRepository> liveCallRepositoryProvider) {
      return new LiveCallFanSettingViewModelFactory(liveCallRepositoryProvider);
   }

   /**
    * Static path for callers that already hold a repository; get delegates here so construction
    * happens in one place.
    */
   public static LiveCallFanSettingViewModel newInstance(LiveCallRepository liveCallRepository) {
      return new LiveCallFanSettingViewModel(liveCallRepository);
   }
}
