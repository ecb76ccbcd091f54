/*
 * Declares how a LiveNoticeEditorDialogFragment is handed over for member injection.
 */
package to.valreza.android.ui.live;

@eq.e_2(gq.c_2.class)
@sq.a_2(topLevelClass = LiveNoticeEditorDialogFragment.class)
@uq.e_2
public interface LiveNoticeEditorDialogFragmentInjector {
  void injectFragment(LiveNoticeEditorDialogFragment fragment);
}
