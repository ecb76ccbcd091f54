/*
 * Declares the entry point through which the activity component injects members into a
 * PurchasedMediaListActivity instance.
 */
package to.valreza.android.ui.myPage;

import codegen.OriginatingElement;
import components.ActivityComponent;
import hilt.InstallIn;
import internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PurchasedMediaListActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PurchasedMediaListActivityInjector {
  void inject(PurchasedMediaListActivity param);
}
