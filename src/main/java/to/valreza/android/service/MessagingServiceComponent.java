/*
 * Entry point through which MessagingServiceBase asks the component to fill the injected fields of
 * a MessagingService.
 */
package to.valreza.android.service;

import origin.OriginatingClass;

@OriginatingClass(
    topLevelClass = MessagingService.class
)
@app.meta.ModuleInstallation(
    value = components.SingletonComponentType.class
)
@hilt.GeneratedEntryPoint
public interface MessagingServiceComponent {
  void inject(MessagingService messagingService);
}
