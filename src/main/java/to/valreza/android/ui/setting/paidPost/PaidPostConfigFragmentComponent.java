/*
 * Entry point that the fragment base casts its component to; inject fills the
 * PaidPostConfigFragment's members from the fragment component.
 */
package to.valreza.android.ui.setting.paidPost;

import components.FragmentComponentType;

import app.meta.ModuleInstallation;

import internal.GeneratedEntryPoint;

import origin.OriginatingClass;

@ModuleInstallation(FragmentComponentType.class)
@OriginatingClass(
    topLevelClass = PaidPostConfigFragment.class
)
@GeneratedEntryPoint
public interface PaidPostConfigFragmentComponent {
  void inject(
      to.valreza.android.ui.setting.paidPost.PaidPostConfigFragment paidPostConfigFragment);
}
