/*
 * Supplies the NotificationSettingPushViewModel key string to Dagger through a stateless Factory
 * of String. create always returns the single instance held by a nested holder class. get and
 * provideKeySet both resolve to the module's key method behind a non-null check.
 */
package to.valreza.android.ui.setting.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NotificationSettingPushViewModelKeySetProvider implements Factory<String> {
   @Override
   public String get() {
      return provideKeySet();
   }

   public static NotificationSettingPushViewModelKeySetProvider create() {
      return NotificationSettingPushKeySetHolder.getInstance();
   }

   public static String provideKeySet() {
      // The check throws if key returns null; key returns a literal, so the check always passes
      // and the string is returned as is.
      return Preconditions.checkNotNullFromProvides(NotificationSettingPushViewModelModule.NotificationSettingPushViewModelKey.key());
   }

   /**
    * INSTANCE is initialized when the holder class first loads, so create returns the same
    * provider on every call.
    */
   public static final class NotificationSettingPushKeySetHolder {
      public static final NotificationSettingPushViewModelKeySetProvider INSTANCE = new NotificationSettingPushViewModelKeySetProvider();

      public static NotificationSettingPushViewModelKeySetProvider getInstance() {
         return NotificationSettingPushViewModelKeySetProvider.NotificationSettingPushKeySetHolder.INSTANCE;
      }
   }
}
