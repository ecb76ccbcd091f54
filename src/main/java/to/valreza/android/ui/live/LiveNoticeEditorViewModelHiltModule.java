/*
 * Registers LiveNoticeEditorViewModel in Hilt's view model map: the key module returns the view
 * model's fully qualified class name, and the abstract binding files the view model under that
 * same name.
 */
package to.valreza.android.ui.live;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = LiveNoticeEditorViewModel.class)
public final class LiveNoticeEditorViewModelHiltModule {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class LiveNoticeEditorViewModelKeyModule {
    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the string on bindViewModel below.
      return "to.valreza.android.ui.live.LiveNoticeEditorViewModel";
    }
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class LiveNoticeEditorViewModelBindsModule {
    @dagger.Binds
    @IntoMap
    @dagger.multibindings.StringKey("to.valreza.android.ui.live.LiveNoticeEditorViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        LiveNoticeEditorViewModel vm);
  }
}
