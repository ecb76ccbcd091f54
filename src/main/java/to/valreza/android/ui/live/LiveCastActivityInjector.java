/*
 * Declares how a LiveCastActivity is handed over for member injection.
 */
package to.valreza.android.ui.live;

@eq.e_2(gq.a_2.class)
@sq.a_2(topLevelClass = LiveCastActivity.class)
@uq.e_2
public interface LiveCastActivityInjector {
  void injectActivity(LiveCastActivity activity);
}
