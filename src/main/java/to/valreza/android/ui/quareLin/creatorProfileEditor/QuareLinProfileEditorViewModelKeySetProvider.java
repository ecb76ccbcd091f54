/*
 * Exposes the profile-editor view-model key as a Dagger Factory of String. get and provideKey both
 * read it from the key module's provideViewModelKey. Because the class holds no state, create
 * returns one shared instance.
 */
package to.valreza.android.ui.quareLin.creatorProfileEditor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class QuareLinProfileEditorViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static QuareLinProfileEditorViewModelKeySetProvider create() {
    return InstanceHolder.get();
  }

  public static String provideKey() {
    // Delegating to the key module keeps a single literal behind both the key set and this
    // factory.
    return Preconditions.checkNotNullFromProvides(QuareLinProfileEditorViewModelHiltModule.QuareLinProfileEditorViewModelKeyModule.provideViewModelKey());
  }

  /**
   * INSTANCE is built when this holder class is first initialised, which happens on the first
   * create call.
   */
  public static final class InstanceHolder {
    public static final QuareLinProfileEditorViewModelKeySetProvider INSTANCE = new QuareLinProfileEditorViewModelKeySetProvider();

    public static QuareLinProfileEditorViewModelKeySetProvider get() {
      return INSTANCE;
    }
  }
}
