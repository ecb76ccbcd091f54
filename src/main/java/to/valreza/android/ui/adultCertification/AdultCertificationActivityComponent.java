/*
 * Entry point that AdultCertificationActivityBase casts its activity component to, so it can fill
 * the fields of an AdultCertificationActivity.
 */
package to.valreza.android.ui.adultCertification;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AdultCertificationActivity.class
)
@dagger.hilt.InstallIn(
    value = ActivityComponent.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AdultCertificationActivityComponent {
  void inject(AdultCertificationActivity adultCertificationActivity);
}
