/*
 * Hilt entry point on the fragment component that HomeFragmentBase.inject casts to in order to
 * inject a HomeFragment.
 */
package to.valreza.android.ui.home;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = HomeFragment.class)
@GeneratedEntryPoint
public interface HomeFragmentComponent {
    void inject(HomeFragment homeFragment);
}
