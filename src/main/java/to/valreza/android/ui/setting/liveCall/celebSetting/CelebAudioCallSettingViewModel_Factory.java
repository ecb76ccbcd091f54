/*
 * Builds CelebAudioCallSettingViewModel from a LiveCallRepository. create wraps the repository
 * provider in a new factory, get reads the provider and calls newInstance, and newInstance runs
 * the constructor directly for callers already holding a repository.
 */
package to.valreza.android.ui.setting.liveCall.celebSetting;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import to.valreza.android.repo.LiveCallRepository;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CelebAudioCallSettingViewModel_Factory implements Factory<CelebAudioCallSettingViewModel> {
    /**
     * Not read until get is called.
     */
    public final Provider<LiveCallRepository> liveCallRepositoryProvider;

    public CelebAudioCallSettingViewModel_Factory(
            Provider<LiveCallRepository> liveCallRepositoryProvider) {
        this.liveCallRepositoryProvider = liveCallRepositoryProvider;
    }

    @Override
    public CelebAudioCallSettingViewModel get() {
        // The provider is asked again on each call, so each get returns a new view model.
        return newInstance(liveCallRepositoryProvider.get());
    }

    public static CelebAudioCallSettingViewModel_Factory create(
            Provider<LiveCallRepository> liveCallRepositoryProvider) {
        return new CelebAudioCallSettingViewModel_Factory(liveCallRepositoryProvider);
    }

    public static CelebAudioCallSettingViewModel newInstance(
            LiveCallRepository liveCallRepository) {
        return new CelebAudioCallSettingViewModel(liveCallRepository);
    }
}
