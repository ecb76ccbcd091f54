/*
 * Builds VideoChatNoticeSettingViewModel for the dependency graph. get() reads an Application, a
 * SavedStateHandle and a LiveCallRepository from their providers and hands them to newInstance,
 * which calls the constructor. create is the static way to build the factory from the three
 * providers.
 */
package to.valreza.android.ui.setting.videochat;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import to.valreza.android.repo.LiveCallRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoChatNoticeSettingViewModelFactory implements Factory<VideoChatNoticeSettingViewModel> {
  public final Provider<Application> appProvider;

  /**
   * The view model gets its SavedStateHandle through this provider, like any other dependency.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<LiveCallRepository> liveCallRepositoryProvider;

  public VideoChatNoticeSettingViewModelFactory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LiveCallRepository> liveCallRepositoryProvider) {
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.liveCallRepositoryProvider = liveCallRepositoryProvider;
  }

  @Override
  public VideoChatNoticeSettingViewModel get() {
    // Arguments follow the constructor order: application, saved state handle, repository. Each
    // call reads all three providers again and returns a new view model.
    return newInstance(appProvider.get(), savedStateHandleProvider.get(), liveCallRepositoryProvider.get());
  }

  public static VideoChatNoticeSettingViewModelFactory create(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LiveCallRepository> liveCallRepositoryProvider) {
    return new VideoChatNoticeSettingViewModelFactory(appProvider, savedStateHandleProvider, liveCallRepositoryProvider);
  }

  public static VideoChatNoticeSettingViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle, LiveCallRepository liveCallRepository) {
    // The argument order must stay in step with the VideoChatNoticeSettingViewModel constructor;
    // reordering providers in get without changing this line would pass the wrong values or fail
    // to compile.
    return new VideoChatNoticeSettingViewModel(app, savedStateHandle, liveCallRepository);
  }
}
