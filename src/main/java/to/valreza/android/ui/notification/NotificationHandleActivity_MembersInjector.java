/*
 * Sets NotificationHandleActivity's appScope field from a stored supplier of CoroutineScope.
 * injectMembers reads one value from the supplier and passes it to the static injectAppScope,
 * which writes the field directly.
 */
package to.valreza.android.ui.notification;

import aq.g_2;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

import ps.c_2;

import qualifier.ApplicationScope;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.ApplicationScope")
public final class NotificationHandleActivity_MembersInjector implements g_2<NotificationHandleActivity> {
  public final c_2<CoroutineScope> appScopeProvider;

  public NotificationHandleActivity_MembersInjector(
      c_2<CoroutineScope> appScopeProvider) {
    this.appScopeProvider = appScopeProvider;
  }

  public static g_2<NotificationHandleActivity> create(
      c_2<CoroutineScope> appScopeProvider) {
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
