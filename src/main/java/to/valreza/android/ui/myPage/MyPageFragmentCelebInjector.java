/*
 * Declares the entry point through which the fragment component injects members into a
 * MyPageFragmentCeleb instance.
 */
package to.valreza.android.ui.myPage;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MyPageFragmentCeleb.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyPageFragmentCelebInjector {
  void inject(MyPageFragmentCeleb param);
}
