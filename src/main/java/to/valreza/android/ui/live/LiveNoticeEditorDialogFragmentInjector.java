/*
 * Declares how a LiveNoticeEditorDialogFragment is handed over for member injection.
 */
package to.valreza.android.ui.live;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = LiveNoticeEditorDialogFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface LiveNoticeEditorDialogFragmentInjector {
  void injectFragment(LiveNoticeEditorDialogFragment fragment);
}
