/*
 * Entry point on the fragment component that HiltSearchHomeFragment.inject casts its component to,
 * in order to fill SearchHomeFragment's injected members.
 */
package to.valreza.android.ui.search;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SearchHomeFragment.class)
public interface SearchHomeFragmentInjector {
    /**
     * Called at most once per fragment, guarded by the injected flag.
     */
    void injectSearchHomeFragment(SearchHomeFragment searchhomefragment);
}
