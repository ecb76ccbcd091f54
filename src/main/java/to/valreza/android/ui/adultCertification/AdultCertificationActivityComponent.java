/*
 * Entry point that AdultCertificationActivityBase casts its activity component to, so it can fill
 * the fields of an AdultCertificationActivity.
 */
package to.valreza.android.ui.adultCertification;

import components.ActivityComponentType;

import origin.OriginatingClass;

@OriginatingClass(
    topLevelClass = AdultCertificationActivity.class
)
@app.meta.ModuleInstallation(
    value = ActivityComponentType.class
)
@hilt.GeneratedEntryPoint
public interface AdultCertificationActivityComponent {
  void inject(AdultCertificationActivity adultCertificationActivity);
}
