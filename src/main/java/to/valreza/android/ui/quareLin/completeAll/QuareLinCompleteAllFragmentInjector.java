/*
 * Declares the Hilt entry point that injects members into QuareLinCompleteAllFragment.
 * Hilt_QuareLinCompleteAllFragment.inject casts its fragment component to this interface and
 * calls injectFragment.
 */
package to.valreza.android.ui.quareLin.completeAll;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = QuareLinCompleteAllFragment.class
)
@GeneratedEntryPoint
public interface QuareLinCompleteAllFragmentInjector {
  void injectFragment(QuareLinCompleteAllFragment fragment);
}
