/*
 * Entry point that the fragment base casts its component to; inject fills the
 * PaidPostConfigFragment's members from the fragment component.
 */
package to.valreza.android.ui.setting.paidPost;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PaidPostConfigFragment.class
)
@GeneratedEntryPoint
public interface PaidPostConfigFragmentComponent {
  void inject(
      to.valreza.android.ui.setting.paidPost.PaidPostConfigFragment paidPostConfigFragment);
}
