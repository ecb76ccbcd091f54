/*
 * Entry point installed in the singleton component: SingletonC implements it, and
 * injectValrezaApplication fills the injected members of the application.
 */
package to.valreza.android;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = ValrezaApplication.class
)
@GeneratedEntryPoint
public interface ApplicationInjector {
  void injectValrezaApplication(ValrezaApplication arg);
}
