/*
 * Declares the injection entry point for QuareLinWelcomeMessageEditorFragment in the
 * fragment component. The fragment base casts its component to this interface to inject the
 * fragment.
 */
package to.valreza.android.ui.quareLin.welcomeMessageEditor;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QuareLinWelcomeMessageEditorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QuareLinWelcomeMessageEditorFragmentComponent {
  /**
   * Fills the fragment's injected members. injectIfNeeded calls it at most once per fragment
   * instance.
   */
  void injectFragment(QuareLinWelcomeMessageEditorFragment fragment);
}
