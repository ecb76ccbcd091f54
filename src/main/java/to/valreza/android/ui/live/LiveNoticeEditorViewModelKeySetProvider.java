/*
 * Exposes the LiveNoticeEditorViewModel key string through the Factory interface. It uses one
 * shared, field-free instance kept in a nested class, so create never allocates.
 */
package to.valreza.android.ui.live;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LiveNoticeEditorViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static LiveNoticeEditorViewModelKeySetProvider create() {
    return LiveNoticeEditorViewModelKeySetHolder.instance();
  }

  public static String keySet() {
    // Builds the key on each call by passing the key module's provide result through Preconditions.checkNotNullFromProvides.
    // Because get delegates here, both paths return the same text.
    return Preconditions.checkNotNullFromProvides(LiveNoticeEditorViewModelHiltModule.LiveNoticeEditorViewModelKeyModule.provide());
  }

  // Holds the single shared instance, created on first access.
  public static final class LiveNoticeEditorViewModelKeySetHolder {
    public static final LiveNoticeEditorViewModelKeySetProvider INSTANCE = new LiveNoticeEditorViewModelKeySetProvider();

    public static LiveNoticeEditorViewModelKeySetProvider instance() {
      return INSTANCE;
    }
  }
}
