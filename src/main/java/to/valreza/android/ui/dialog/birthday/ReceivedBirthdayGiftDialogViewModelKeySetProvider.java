/*
 * Supplies the view-model key for ReceivedBirthdayGiftDialogViewModel through one shared provider
 * instance. Both get() and provideKeySet() pass the module's key-holder string through o_2.f.
 */
package to.valreza.android.ui.dialog.birthday;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.o_2;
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
    return o_2.f(ReceivedBirthdayGiftDialogViewModelModule.ReceivedBirthdayGiftDialogViewModelKeyHolder.provideViewModelKey());
  }

  public static final class ViewModelKeySetProviderHolder {
    public static final ReceivedBirthdayGiftDialogViewModelKeySetProvider INSTANCE = new ReceivedBirthdayGiftDialogViewModelKeySetProvider();

    public static ReceivedBirthdayGiftDialogViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
