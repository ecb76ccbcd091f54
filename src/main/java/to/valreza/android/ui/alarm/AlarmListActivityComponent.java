/*
 * Entry point that AlarmListActivityBase casts its activity component to, so it can fill the
 * fields of an AlarmListActivity.
 */
package to.valreza.android.ui.alarm;

import app.meta.ModuleInstallation;

import components.ActivityComponentType;

import origin.OriginatingClass;

@OriginatingClass(
    topLevelClass = AlarmListActivity.class
)
@ModuleInstallation(
    value = ActivityComponentType.class
)
@hilt.GeneratedEntryPoint
public interface AlarmListActivityComponent {
  void inject(AlarmListActivity alarmListActivity);
}
