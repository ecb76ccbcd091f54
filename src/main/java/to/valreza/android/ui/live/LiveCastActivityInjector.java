/*
 * Declares how a LiveCastActivity is handed over for member injection.
 */
package to.valreza.android.ui.live;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = LiveCastActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface LiveCastActivityInjector {
  void injectActivity(LiveCastActivity activity);
}
