/*
 * Declares the injection entry point for QuareLinPostEditorFragment, installed in the
 * fragment component so that the fragment base can cast its component to this type.
 */
package to.valreza.android.ui.quareLin.postEdtior;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QuareLinPostEditorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QuareLinPostEditorFragmentComponent {
  /**
   * Fills the fragment's injected members. injectIfNeeded calls it at most once per fragment
   * instance.
   */
  void injectFragment(QuareLinPostEditorFragment fragment);
}
