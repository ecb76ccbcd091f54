/*
 * Entry point installed in the activity component: ActivityC implements it, and injectMainActivity
 * fills the injected members of a MainActivity.
 */
package to.valreza.android;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
public interface MainActivityInjector {
  void injectMainActivity(MainActivity arg);
}
