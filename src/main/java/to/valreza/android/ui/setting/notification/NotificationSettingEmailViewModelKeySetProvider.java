/*
 * Hands Dagger the NotificationSettingEmailViewModel key string through a stateless Factory of
 * String. create always returns one shared instance held by a nested holder class. get and
 * provideKeySet both return the module's key behind a non-null check.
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
public final class NotificationSettingEmailViewModelKeySetProvider implements Factory<String> {
   @Override
   public String get() {
      return provideKeySet();
   }

   public static NotificationSettingEmailViewModelKeySetProvider create() {
      return NotificationSettingEmailKeySetHolder.getInstance();
   }

   public static String provideKeySet() {
      // The non-null check throws if key returns null; key returns a string literal, so the check
      // always passes.
      return Preconditions.checkNotNullFromProvides(NotificationSettingEmailViewModelModule.NotificationSettingEmailViewModelKey.key());
   }

   /**
    * INSTANCE is built when this holder class first loads, so every create call returns the same
    * provider.
    */
   public static final class NotificationSettingEmailKeySetHolder {
      public static final NotificationSettingEmailViewModelKeySetProvider INSTANCE = new NotificationSettingEmailViewModelKeySetProvider();

      public static NotificationSettingEmailViewModelKeySetProvider getInstance() {
         return NotificationSettingEmailViewModelKeySetProvider.NotificationSettingEmailKeySetHolder.INSTANCE;
      }
   }
}
