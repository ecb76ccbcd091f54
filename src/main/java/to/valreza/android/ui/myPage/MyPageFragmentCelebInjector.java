/*
 * Declares the entry point through which the fragment component injects members into a
 * MyPageFragmentCeleb instance.
 */
package to.valreza.android.ui.myPage;

import codegen.OriginatingElement;
import components.FragmentComponent;
import hilt.InstallIn;
import internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MyPageFragmentCeleb.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyPageFragmentCelebInjector {
  void inject(MyPageFragmentCeleb param);
}
