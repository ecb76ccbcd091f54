/*
 * Creates MainViewModel instances for Dagger from an Application and a
 * DefaultUiMessageEventStateProvider. Both dependencies are pulled from their providers at
 * creation time. The factory keeps only the two providers and caches no ViewModel, so each request
 * goes through newInstance.
 */
package to.valreza.android;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ui.messages.DefaultUiMessageEventStateProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider;

  public MainViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider) {
    this.applicationProvider = applicationProvider;
    this.createDefaultUiMessageEventStateProvider = createDefaultUiMessageEventStateProvider;
  }

  /**
   * Builds a new MainViewModel on every call and asks both providers again. Any sharing of the
   * Application or the message-state provider comes from those providers, not from this method.
   */
  @Override
  public MainViewModel get() {
    return newInstance(applicationProvider.get(), createDefaultUiMessageEventStateProvider.get());
  }

  public static MainViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider) {
    return new MainViewModel_Factory(applicationProvider, createDefaultUiMessageEventStateProvider);
  }

  /**
   * Constructs directly from values already resolved, for callers that hold the arguments and want
   * to skip the providers.
   */
  public static MainViewModel newInstance(Application application,
      DefaultUiMessageEventStateProvider createDefaultUiMessageEventState) {
    return new MainViewModel(application, createDefaultUiMessageEventState);
  }
}
