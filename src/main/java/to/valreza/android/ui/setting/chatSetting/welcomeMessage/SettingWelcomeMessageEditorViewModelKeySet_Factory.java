/*
 * Exposes the welcome-message editor view model's key string to the dependency graph through one
 * shared, stateless factory. get and provideKeySet both return the string from
 * SettingWelcomeMessageEditorViewModelKey, and create always returns the same instance.
 */
package to.valreza.android.ui.setting.chatSetting.welcomeMessage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingWelcomeMessageEditorViewModelKeySet_Factory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static SettingWelcomeMessageEditorViewModelKeySet_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    // The string from the key module is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(SettingWelcomeMessageEditorViewModelHiltModule.SettingWelcomeMessageEditorViewModelKey.provideSettingWelcomeMessageEditorViewModelKey());
  }

  /**
   * INSTANCE is built when this holder is first loaded, on the first create call, and every later
   * caller then shares that one factory.
   */
  public static final class InstanceHolder {
    public static final SettingWelcomeMessageEditorViewModelKeySet_Factory INSTANCE = new SettingWelcomeMessageEditorViewModelKeySet_Factory();

    public static SettingWelcomeMessageEditorViewModelKeySet_Factory getInstance() {
      return INSTANCE;
    }
  }
}
