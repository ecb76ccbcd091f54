/*
 * Hilt entry point on the fragment component that HomeFragmentBase.inject casts to in order to
 * inject a HomeFragment.
 */
package to.valreza.android.ui.home;

import codegen.OriginatingElement;

import components.FragmentComponent;

import generated.GeneratedEntryPoint;

import install.InstallIn;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = HomeFragment.class)
@GeneratedEntryPoint
public interface HomeFragmentComponent {
    void inject(HomeFragment homeFragment);
}
