/*
 * Builds CelebAudioCallSettingViewModel from a LiveCallRepository. create wraps the repository
 * provider in a new factory, get reads the provider and calls newInstance, and newInstance runs
 * the constructor directly for callers already holding a repository.
 */
package to.valreza.android.ui.setting.liveCall.celebSetting;

import dagger.internal.h_2;
import dagger.internal.q_2;
import dagger.internal.r_2;

import ps.DependencyProvider;

import to.valreza.android.repo.LiveCallRepository;

@dagger.internal.e_2
@q_2
@r_2
public final class CelebAudioCallSettingViewModel_Factory implements h_2<CelebAudioCallSettingViewModel> {
    /**
     * Not read until get is called.
     */
    public final DependencyProvider<LiveCallRepository> liveCallRepositoryProvider;

    public CelebAudioCallSettingViewModel_Factory(
            DependencyProvider<LiveCallRepository> liveCallRepositoryProvider) {
        this.liveCallRepositoryProvider = liveCallRepositoryProvider;
    }

    @Override
    public CelebAudioCallSettingViewModel get() {
        // The provider is asked again on each call, so each get returns a new view model.
        return newInstance(liveCallRepositoryProvider.get());
    }

    public static CelebAudioCallSettingViewModel_Factory create(
            DependencyProvider<LiveCallRepository> liveCallRepositoryProvider) {
        return new CelebAudioCallSettingViewModel_Factory(liveCallRepositoryProvider);
    }

    public static CelebAudioCallSettingViewModel newInstance(
            LiveCallRepository liveCallRepository) {
        return new CelebAudioCallSettingViewModel(liveCallRepository);
    }
}
