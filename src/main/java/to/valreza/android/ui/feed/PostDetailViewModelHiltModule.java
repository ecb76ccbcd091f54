/*
 * Registers PostDetailViewModel in Hilt's view-model map: KeyModule adds its class name to the key
 * set, and BindModule binds the instance under that same string key, so the two strings must match
 * exactly.
 */
package to.valreza.android.ui.feed;

import androidx.lifecycle.ViewModel;

import aq.h_2;
import aq.i_2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import app.meta.e_2;

import gq.f_2;

import ir.d_2;

@sq.a_2(topLevelClass = PostDetailViewModel.class)
public final class PostDetailViewModelHiltModule {
    @h_2
    @e_2(gq.b_2.class)
    public static final class KeyModule {
        @i_2
        @ir.e_2
        @HiltViewModelMap.KeySet
        public static String bindKey() {
            // Also read by PostDetailViewModelKeySetProvider.
            return "to.valreza.android.ui.feed.PostDetailViewModel";
        }
    }

    @h_2
    @e_2(f_2.class)
    public abstract static class BindModule {
        @aq.a_2
        @d_2
        @ir.h_2("to.valreza.android.ui.feed.PostDetailViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(PostDetailViewModel viewModel);
    }
}
