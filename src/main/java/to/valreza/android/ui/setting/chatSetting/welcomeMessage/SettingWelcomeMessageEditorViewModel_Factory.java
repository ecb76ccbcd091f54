/*
 * Creates SettingWelcomeMessageEditorViewModel from three providers: the application, the
 * saved-state handle and the editor state delegate. get reads each provider once per call and
 * passes the values to newInstance. create wraps the providers, and newInstance builds a view
 * model from values the caller already holds.
 */
package to.valreza.android.ui.setting.chatSetting.welcomeMessage;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import to.valreza.android.ui.delegate.welcomeMessage.WelcomeMessageEditorStateDelegate;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingWelcomeMessageEditorViewModel_Factory implements Factory<SettingWelcomeMessageEditorViewModel> {
  /**
   * No qualifier applies to any of these providers, so each is satisfied by the unqualified
   * binding of its type.
   */
  public final Provider<Application> appProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Read anew on every get, so each view model gets whatever delegate instance the binding yields
   * at that moment.
   */
  public final Provider<WelcomeMessageEditorStateDelegate> createWelcomeMessageEditorStateDelegateProvider;

  public SettingWelcomeMessageEditorViewModel_Factory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<WelcomeMessageEditorStateDelegate> createWelcomeMessageEditorStateDelegateProvider) {
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.createWelcomeMessageEditorStateDelegateProvider = createWelcomeMessageEditorStateDelegateProvider;
  }

  @Override
  public SettingWelcomeMessageEditorViewModel get() {
    // Arguments follow the view model constructor's order of application, saved state and
    // delegate; all three methods must change together.
    return newInstance(appProvider.get(), savedStateHandleProvider.get(), createWelcomeMessageEditorStateDelegateProvider.get());
  }

  public static SettingWelcomeMessageEditorViewModel_Factory create(
      Provider<Application> appProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<WelcomeMessageEditorStateDelegate> createWelcomeMessageEditorStateDelegateProvider) {
    // Stores the providers only; nothing is resolved until get is called.
    return new SettingWelcomeMessageEditorViewModel_Factory(appProvider, savedStateHandleProvider, createWelcomeMessageEditorStateDelegateProvider);
  }

  public static SettingWelcomeMessageEditorViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle,
      WelcomeMessageEditorStateDelegate createWelcomeMessageEditorStateDelegate) {
    return new SettingWelcomeMessageEditorViewModel(app, savedStateHandle, createWelcomeMessageEditorStateDelegate);
  }
}
