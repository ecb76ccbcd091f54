/*
 * Entry point on the fragment component that HiltSearchHomeFragment.inject casts its component to,
 * in order to fill SearchHomeFragment's injected members.
 */
package to.valreza.android.ui.search;

import codegen.OriginatingClass;

import components.FragmentComponentType;

import install.InstallIn;

import support.ComponentEntryPoint;

@ComponentEntryPoint
@InstallIn(FragmentComponentType.class)
@OriginatingClass(topLevelClass = SearchHomeFragment.class)
public interface SearchHomeFragmentInjector {
    /**
     * Called at most once per fragment, guarded by the injected flag.
     */
    void injectSearchHomeFragment(SearchHomeFragment searchhomefragment);
}
