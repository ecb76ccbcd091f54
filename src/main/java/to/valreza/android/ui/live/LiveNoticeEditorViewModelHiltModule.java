/*
 * Registers LiveNoticeEditorViewModel in Hilt's view model map: the key module returns the view
 * model's fully qualified class name, and the abstract binding files the view model under that
 * same name.
 */
package to.valreza.android.ui.live;

import androidx.lifecycle.ViewModel;

import aq.h_2;
import aq.i_2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import ir.d_2;

@sq.a_2(topLevelClass = LiveNoticeEditorViewModel.class)
public final class LiveNoticeEditorViewModelHiltModule {
  @h_2
  @eq.e_2(gq.b_2.class)
  public static final class LiveNoticeEditorViewModelKeyModule {
    @i_2
    @ir.e_2
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the string on bindViewModel below.
      return "to.valreza.android.ui.live.LiveNoticeEditorViewModel";
    }
  }

  @h_2
  @eq.e_2(gq.f_2.class)
  public abstract static class LiveNoticeEditorViewModelBindsModule {
    @aq.a_2
    @d_2
    @ir.h_2("to.valreza.android.ui.live.LiveNoticeEditorViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        LiveNoticeEditorViewModel vm);
  }
}
