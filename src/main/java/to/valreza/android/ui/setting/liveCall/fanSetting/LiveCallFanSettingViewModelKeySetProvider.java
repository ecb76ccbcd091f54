/*
 * Supplies the LiveCallFanSettingViewModel key string to Dagger as a Factory of String. Because it
 * holds no state, one shared instance is returned from create. get and provideKeySet both end in
 * the module's key method, behind a non-null check.
 */
package to.valreza.android.ui.setting.liveCall.fanSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LiveCallFanSettingViewModelKeySetProvider implements Factory<String> {
   @Override
   public String get() {
      return provideKeySet();
   }

   public static LiveCallFanSettingViewModelKeySetProvider create() {
      return LiveCallFanSettingKeySetHolder.getInstance();
   }

   public static String provideKeySet() {
      // checkNotNullFromProvides throws if key returns null; key returns a string literal, so the
      // check always passes here.
      return Preconditions.checkNotNullFromProvides(LiveCallFanSettingViewModelModule.LiveCallFanSettingViewModelKey.key());
   }

   /**
    * INSTANCE is created when this holder class is first loaded, so create returns the same object
    * on every call.
    */
   public static final class LiveCallFanSettingKeySetHolder {
      public static final LiveCallFanSettingViewModelKeySetProvider INSTANCE = new LiveCallFanSettingViewModelKeySetProvider();

      public static LiveCallFanSettingViewModelKeySetProvider getInstance() {
         return LiveCallFanSettingViewModelKeySetProvider.LiveCallFanSettingKeySetHolder.INSTANCE;
      }
   }
}
