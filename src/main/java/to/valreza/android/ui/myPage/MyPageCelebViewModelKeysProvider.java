/*
 * Supplies the MyPageCelebViewModel key string as a factory. The class holds no state, so a single
 * shared instance is handed to every caller.
 */
package to.valreza.android.ui.myPage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MyPageCelebViewModelKeysProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeys();
  }

  public static MyPageCelebViewModelKeysProvider create() {
    // Always the same INSTANCE, created once when InstanceHolder is first loaded.
    return InstanceHolder.getInstance();
  }

  public static String provideKeys() {
    // Takes the string from the key module rather than repeating it, so there is only one copy to
    // keep in step.
    return Preconditions.checkNotNullFromProvides(MyPageCelebViewModelModule.MyPageCelebViewModelKeyModule.viewModelKey());
  }

  public static final class InstanceHolder {
    public static final MyPageCelebViewModelKeysProvider INSTANCE = new MyPageCelebViewModelKeysProvider();

    public static MyPageCelebViewModelKeysProvider getInstance() {
      return INSTANCE;
    }
  }
}
