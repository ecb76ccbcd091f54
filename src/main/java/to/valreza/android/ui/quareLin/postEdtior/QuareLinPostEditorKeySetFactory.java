/*
 * Supplies the post editor view model key for the Hilt key set. get() and provideKeySet() both
 * delegate to the key module's provideViewModelKey(), and create() hands out one shared instance
 * through a holder class.
 */
package to.valreza.android.ui.quareLin.postEdtior;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class QuareLinPostEditorKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static QuareLinPostEditorKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * The null check throws only if the module returns null. The module returns a string literal, so
   * it always passes.
   */
  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(QuareLinPostEditorViewModelModules.QuareLinPostEditorViewModelKeyModule.provideViewModelKey());
  }

  /**
   * The holder's static field is set on first access to InstanceHolder, giving one lazily built,
   * thread-safe instance without explicit locking.
   */
  public static final class InstanceHolder {
    public static final QuareLinPostEditorKeySetFactory INSTANCE = new QuareLinPostEditorKeySetFactory();

    public static QuareLinPostEditorKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
