/*
 * Declares the entry point through which the activity component injects members into a
 * PurchasedMediaListActivity instance.
 */
package to.valreza.android.ui.myPage;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PurchasedMediaListActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PurchasedMediaListActivityInjector {
  void inject(PurchasedMediaListActivity param);
}
