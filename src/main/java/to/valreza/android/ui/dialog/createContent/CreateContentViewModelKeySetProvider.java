/*
 * Supplies the view-model key for CreateContentDialogViewModel through one shared provider
 * instance, passing the module's key-holder string through Preconditions.checkNotNullFromProvides.
 */
package to.valreza.android.ui.dialog.createContent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@dagger.internal.QualifierMetadata({
        "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
})
@dagger.internal.ScopeMetadata
public final class CreateContentViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static CreateContentViewModelKeySetProvider create() {
    // Every call returns the same lazily created instance held by the nested class.
    return ViewModelKeySetProviderHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(CreateContentDialogViewModelModule.CreateContentDialogViewModelKeyHolder.provideViewModelKey());
  }

  public static final class ViewModelKeySetProviderHolder {
    public static final CreateContentViewModelKeySetProvider INSTANCE = new CreateContentViewModelKeySetProvider();

    public static CreateContentViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
