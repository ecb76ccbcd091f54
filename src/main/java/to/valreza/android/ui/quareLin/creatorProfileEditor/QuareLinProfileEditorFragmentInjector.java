/*
 * Declares the Hilt entry point that injects members into QuareLinProfileEditorFragment.
 * Hilt_QuareLinProfileEditorFragment.inject casts its fragment component to this interface
 * and calls injectFragment.
 */
package to.valreza.android.ui.quareLin.creatorProfileEditor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = QuareLinProfileEditorFragment.class
)
@GeneratedEntryPoint
public interface QuareLinProfileEditorFragmentInjector {
  void injectFragment(QuareLinProfileEditorFragment fragment);
}
