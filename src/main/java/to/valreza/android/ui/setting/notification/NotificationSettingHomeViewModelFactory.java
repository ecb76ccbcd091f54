/*
 * Dagger factory that builds a new NotificationSettingHomeViewModel on each get call, passing the
 * Application read from its provider at that moment. The static create and newInstance mirror the
 * constructor and the construction step.
 */
package to.valreza.android.ui.setting.notification;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationSettingHomeViewModelFactory implements Factory<NotificationSettingHomeViewModel> {
   public final Provider<Application> appProvider;

   public NotificationSettingHomeViewModelFactory(Provider<Application> appProvider) {
      this.appProvider = appProvider;
   }

   @Override
   public NotificationSettingHomeViewModel get() {
      // The Application is read per call rather than stored, so the factory itself keeps no view
      // model or application state.
      return newInstance(appProvider.get());
   }

   public static NotificationSettingHomeViewModelFactory create(
      Provider<Application> appProvider) {
      return new NotificationSettingHomeViewModelFactory(appProvider);
   }

   /**
    * The single construction path, shared by get and by callers that already hold an Application.
    */
   public static NotificationSettingHomeViewModel newInstance(Application app) {
      return new NotificationSettingHomeViewModel(app);
   }
}
