/*
 * Supplies the VideoCallingViewModel key string to Dagger's key set. get delegates to
 * provideKeySet, which calls the module's provider method and fails on a null result.
 */
package to.valreza.android.ui.videoCalling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class VideoCallingViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  /**
   * Returns one shared instance kept in the nested holder, since the factory holds no state. The
   * holder class creates it on first use.
   */
  public static VideoCallingViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(VideoCallingViewModelModule.VideoCallingViewModelKey.provideViewModelKey());
  }

  public static final class InstanceHolder {
    public static final VideoCallingViewModelKeySetProvider INSTANCE = new VideoCallingViewModelKeySetProvider();

    public static VideoCallingViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
