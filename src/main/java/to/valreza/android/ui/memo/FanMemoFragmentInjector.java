/*
 * Declares the entry point through which the fragment component injects members into a
 * FanMemoFragment instance.
 */
package to.valreza.android.ui.memo;

import codegen.OriginatingElement;
import components.FragmentComponent;
import hilt.InstallIn;
import internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FanMemoFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FanMemoFragmentInjector {
  void inject(FanMemoFragment param);
}
