/*
 * Entry point that AlarmListActivityBase casts its activity component to, so it can fill the
 * fields of an AlarmListActivity.
 */
package to.valreza.android.ui.alarm;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AlarmListActivity.class
)
@InstallIn(
    value = ActivityComponent.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AlarmListActivityComponent {
  void inject(AlarmListActivity alarmListActivity);
}
