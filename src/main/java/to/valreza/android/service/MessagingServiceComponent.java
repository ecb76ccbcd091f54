/*
 * Entry point through which MessagingServiceBase asks the component to fill the injected fields of
 * a MessagingService.
 */
package to.valreza.android.service;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MessagingService.class
)
@dagger.hilt.InstallIn(
    value = dagger.hilt.components.SingletonComponent.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MessagingServiceComponent {
  void inject(MessagingService messagingService);
}
