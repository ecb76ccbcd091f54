/*
 * Supplies the view-model key for ReceivedBirthdayGiftDialogViewModel through one shared provider
 * instance. Both get() and provideKeySet() pass the module's key-holder string through Preconditions.checkNotNullFromProvides.
 */
package to.valreza.android.ui.dialog.birthday;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata({
        "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
})
@ScopeMetadata
public final class ReceivedBirthdayGiftDialogViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  // Every call returns the same instance. The nested holder class delays building it until first
  // use, following Java's class-initialization rules.
  public static ReceivedBirthdayGiftDialogViewModelKeySetProvider create() {
    return ViewModelKeySetProviderHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(ReceivedBirthdayGiftDialogViewModelModule.ReceivedBirthdayGiftDialogViewModelKeyHolder.provideViewModelKey());
  }

  public static final class ViewModelKeySetProviderHolder {
    public static final ReceivedBirthdayGiftDialogViewModelKeySetProvider INSTANCE = new ReceivedBirthdayGiftDialogViewModelKeySetProvider();

    public static ReceivedBirthdayGiftDialogViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
