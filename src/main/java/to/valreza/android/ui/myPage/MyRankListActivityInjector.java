/*
 * Declares the entry point through which the activity component injects members into a
 * MyRankListActivity instance.
 */
package to.valreza.android.ui.myPage;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MyRankListActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MyRankListActivityInjector {
  void inject(MyRankListActivity param);
}
