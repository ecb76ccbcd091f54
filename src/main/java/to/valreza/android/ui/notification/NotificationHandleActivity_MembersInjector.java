/*
 * Sets NotificationHandleActivity's appScope field from a stored supplier of CoroutineScope.
 * injectMembers reads one value from the supplier and passes it to the static injectAppScope,
 * which writes the field directly.
 */
package to.valreza.android.ui.notification;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import app.di.factory.ApplicationScope;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.ApplicationScope")
public final class NotificationHandleActivity_MembersInjector implements MembersInjector<NotificationHandleActivity> {
  public final Provider<CoroutineScope> appScopeProvider;

  public NotificationHandleActivity_MembersInjector(
      Provider<CoroutineScope> appScopeProvider) {
    this.appScopeProvider = appScopeProvider;
  }

  public static MembersInjector<NotificationHandleActivity> create(
      Provider<CoroutineScope> appScopeProvider) {
    return new NotificationHandleActivity_MembersInjector(appScopeProvider);
  }

  @Override
  public void injectMembers(NotificationHandleActivity instance) {
    // The supplier is read on every call, so each injection takes whatever value the supplier
    // currently gives.
    injectAppScope(instance, appScopeProvider.get());
  }

  @InjectedFieldSignature("to.valreza.android.ui.notification.NotificationHandleActivity.appScope")
  @ApplicationScope
  public static void injectAppScope(NotificationHandleActivity instance, CoroutineScope appScope) {
    // Static, so a caller that already holds a scope can set the field without any supplier.
    instance.appScope = appScope;
  }
}
