/*
 * Builds VideoChatSettingViewModel for the dependency graph. Its only dependency is a
 * LiveCallRepository: get() reads it from the provider and passes it to newInstance, which calls
 * the constructor. create is the static way to build the factory.
 */
package to.valreza.android.ui.setting.videochat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import to.valreza.android.repo.LiveCallRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoChatSettingViewModelFactory implements Factory<VideoChatSettingViewModel> {
  public final Provider<LiveCallRepository> liveCallRepositoryProvider;

  public VideoChatSettingViewModelFactory(
      Provider<LiveCallRepository> liveCallRepositoryProvider) {
    this.liveCallRepositoryProvider = liveCallRepositoryProvider;
  }

  @Override
  public VideoChatSettingViewModel get() {
    // The provider is read on every call, so each get() returns a new view model.
    return newInstance(liveCallRepositoryProvider.get());
  }

  public static VideoChatSettingViewModelFactory create(
      Provider<LiveCallRepository> liveCallRepositoryProvider) {
    return new VideoChatSettingViewModelFactory(liveCallRepositoryProvider);
  }

  public static VideoChatSettingViewModel newInstance(LiveCallRepository liveCallRepository) {
    return new VideoChatSettingViewModel(liveCallRepository);
  }
}
