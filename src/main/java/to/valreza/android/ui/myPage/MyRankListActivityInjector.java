/*
 * Declares the entry point through which the activity component injects members into a
 * MyRankListActivity instance.
 */
package to.valreza.android.ui.myPage;

import codegen.OriginatingElement;
import components.ActivityComponent;
import hilt.InstallIn;
import internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MyRankListActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MyRankListActivityInjector {
  void inject(MyRankListActivity param);
}
