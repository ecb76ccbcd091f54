/*
 * Declares the injection entry point for QuareLinPostEditorFragment, installed in the
 * fragment component so that the fragment base can cast its component to this type.
 */
package to.valreza.android.ui.quareLin.postEdtior;

import app.meta.ModuleInstallation;

import component.FragmentComponentType;

import origin.OriginatingClass;

import internal.EntryPointMarker;

@OriginatingClass(
    topLevelClass = QuareLinPostEditorFragment.class
)
@EntryPointMarker
@ModuleInstallation(FragmentComponentType.class)
public interface QuareLinPostEditorFragmentComponent {
  /**
   * Fills the fragment's injected members. injectIfNeeded calls it at most once per fragment
   * instance.
   */
  void injectFragment(QuareLinPostEditorFragment fragment);
}
