/*
 * Provides the NotificationSettingHomeViewModel key string to Dagger as a Factory of String.
 * Because it is stateless, create returns a single shared instance from a holder class. Both get
 * and provideKeySet return the module's key wrapped in a non-null check.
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
public final class NotificationSettingHomeViewModelKeySetProvider implements Factory<String> {
   @Override
   public String get() {
      return provideKeySet();
   }

   public static NotificationSettingHomeViewModelKeySetProvider create() {
      return NotificationSettingHomeKeySetHolder.getInstance();
   }

   public static String provideKeySet() {
      // checkNotNullFromProvides throws if key returns null; key returns a literal, so here it
      // always returns the string unchanged.
      return Preconditions.checkNotNullFromProvides(NotificationSettingHomeViewModelModule.NotificationSettingHomeViewModelKey.key());
   }

   /**
    * The holder's INSTANCE is created when the holder class first loads, so repeated create calls
    * share one object.
    */
   public static final class NotificationSettingHomeKeySetHolder {
      public static final NotificationSettingHomeViewModelKeySetProvider INSTANCE = new NotificationSettingHomeViewModelKeySetProvider();

      public static NotificationSettingHomeViewModelKeySetProvider getInstance() {
         return NotificationSettingHomeViewModelKeySetProvider.NotificationSettingHomeKeySetHolder.INSTANCE;
      }
   }
}
