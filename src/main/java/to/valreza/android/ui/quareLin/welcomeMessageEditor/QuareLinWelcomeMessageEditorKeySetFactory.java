/*
 * Supplies the welcome message editor view model key for the Hilt key set. get() and the static
 * provideKeySet() both read the key module's provideViewModelKey(), and create() always returns
 * the one instance held by InstanceHolder.
 */
package to.valreza.android.ui.quareLin.welcomeMessageEditor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class QuareLinWelcomeMessageEditorKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static QuareLinWelcomeMessageEditorKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null. The module returns a fixed
   * literal, so the check always passes.
   */
  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(QuareLinWelcomeMessageEditorViewModelModules.QuareLinWelcomeMessageEditorViewModelKeyModule.provideViewModelKey());
  }

  /**
   * INSTANCE is created on first access to InstanceHolder. Class initialization runs once, so
   * every create() call shares that instance without locking.
   */
  public static final class InstanceHolder {
    public static final QuareLinWelcomeMessageEditorKeySetFactory INSTANCE = new QuareLinWelcomeMessageEditorKeySetFactory();

    public static QuareLinWelcomeMessageEditorKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
