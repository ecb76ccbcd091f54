/*
 * Declares the entry point through which the fragment component injects members into a
 * FanMemoFragment instance.
 */
package to.valreza.android.ui.memo;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FanMemoFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FanMemoFragmentInjector {
  void inject(FanMemoFragment param);
}
