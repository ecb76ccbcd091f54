/*
 * Declares the injection entry point for QuareLinWelcomeMessageEditorFragment in the
 * fragment component. The fragment base casts its component to this interface to inject the
 * fragment.
 */
package to.valreza.android.ui.quareLin.welcomeMessageEditor;

import app.meta.ModuleInstallation;

import component.FragmentComponentType;

import origin.OriginatingClass;

import internal.EntryPointMarker;

@OriginatingClass(
    topLevelClass = QuareLinWelcomeMessageEditorFragment.class
)
@EntryPointMarker
@ModuleInstallation(FragmentComponentType.class)
public interface QuareLinWelcomeMessageEditorFragmentComponent {
  /**
   * Fills the fragment's injected members. injectIfNeeded calls it at most once per fragment
   * instance.
   */
  void injectFragment(QuareLinWelcomeMessageEditorFragment fragment);
}
