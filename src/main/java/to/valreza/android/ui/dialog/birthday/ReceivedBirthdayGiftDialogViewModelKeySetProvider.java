/*
 * Supplies the view-model key for ReceivedBirthdayGiftDialogViewModel through one shared provider
 * instance. Both get() and provideKeySet() pass the module's key-holder string through o_2.f.
 */
package to.valreza.android.ui.dialog.birthday;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.o_2;
import dagger.internal.q_2;
import dagger.internal.r_2;

@e_2
@q_2({
        "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
})
@r_2
public final class ReceivedBirthdayGiftDialogViewModelKeySetProvider implements h_2<String> {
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
