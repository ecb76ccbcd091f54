/*
 * Builds a FeedViewModel from ten dependencies, each kept in a Provider and read with get() only when a
 * view model is requested. The constructor and create only store the holders. get() reads all ten
 * and passes the values to newInstance, which calls the FeedViewModel constructor with them in the
 * same order. newInstance can be called on its own when the values already exist, bypassing the
 * holders entirely.
 */
package to.valreza.android.ui.feed;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import keyvalue.KeyValueRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import postaction.PostActionOptionsDelegate;

import javax.inject.Provider;

import to.valreza.android.repo.AlarmRepository;
import to.valreza.android.repo.quareLin.QuareLinStateSource;
import to.valreza.android.repo.gift.BirthdayGiftRepository;
import to.valreza.android.ui.delegate.feed.activeMediaList.CreateActiveMediaListStateDelegate;

@DaggerGenerated
@QualifierMetadata(
    value = {
        "to.valreza.android.di.module.DefaultDispatcher",
        "to.valreza.android.di.module.IoDispatcher"
    }
)
@ScopeMetadata
public final class FeedViewModelFactory implements Factory<FeedViewModel> {
  public final Provider<Application> appProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  // This field and the next share the type CoroutineDispatcher. The qualifier names listed above
  // describe them, but inside this class only position keeps the default dispatcher apart from the
  // io one. Swapping them in any argument list compiles without complaint and hands the view model
  // the wrong dispatcher.
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<AlarmRepository> alarmRepoProvider;

  public final Provider<QuareLinStateSource> quareLinRepoProvider;

  public final Provider<KeyValueRepository> keyValueRepoProvider;

  public final Provider<BirthdayGiftRepository> birthdayGiftRepoProvider;

  public final Provider<PostActionOptionsDelegate> getPostActionOptionsDelegateProvider;

  public final Provider<CreateActiveMediaListStateDelegate> feedActiveMediaListStateDelegateProvider;

  // Stores the holders without calling them, so nothing is read until get() runs. The parameter
  // order must match create, get() and newInstance. All four list the default dispatcher third and
  // the io dispatcher fourth.
  public FeedViewModelFactory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AlarmRepository> alarmRepoProvider,
      Provider<QuareLinStateSource> quareLinRepoProvider,
      Provider<KeyValueRepository> keyValueRepoProvider,
      Provider<BirthdayGiftRepository> birthdayGiftRepoProvider,
      Provider<PostActionOptionsDelegate> getPostActionOptionsDelegateProvider,
      Provider<CreateActiveMediaListStateDelegate> feedActiveMediaListStateDelegateProvider) {
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.alarmRepoProvider = alarmRepoProvider;
    this.quareLinRepoProvider = quareLinRepoProvider;
    this.keyValueRepoProvider = keyValueRepoProvider;
    this.birthdayGiftRepoProvider = birthdayGiftRepoProvider;
    this.getPostActionOptionsDelegateProvider = getPostActionOptionsDelegateProvider;
    this.feedActiveMediaListStateDelegateProvider = feedActiveMediaListStateDelegateProvider;
  }

  // Calls get() on every holder on each request, so a holder that returns new objects gives each
  // view model its own instances. The values are read left to right, from appProvider to
  // feedActiveMediaListStateDelegateProvider. If one get() throws, the later holders are not read
  // and no view model is built.
  @Override
  public FeedViewModel get() {
    return newInstance(appProvider.get(), savedStateHandleProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get(), alarmRepoProvider.get(), quareLinRepoProvider.get(), keyValueRepoProvider.get(), birthdayGiftRepoProvider.get(), getPostActionOptionsDelegateProvider.get(), feedActiveMediaListStateDelegateProvider.get());
  }

  // Only forwards its ten arguments, in the same order, to the constructor.
  public static FeedViewModelFactory create(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AlarmRepository> alarmRepoProvider,
      Provider<QuareLinStateSource> quareLinRepoProvider,
      Provider<KeyValueRepository> keyValueRepoProvider,
      Provider<BirthdayGiftRepository> birthdayGiftRepoProvider,
      Provider<PostActionOptionsDelegate> getPostActionOptionsDelegateProvider,
      Provider<CreateActiveMediaListStateDelegate> feedActiveMediaListStateDelegateProvider) {
    return new FeedViewModelFactory(appProvider, savedStateHandleProvider, defaultDispatcherProvider, ioDispatcherProvider, alarmRepoProvider, quareLinRepoProvider, keyValueRepoProvider, birthdayGiftRepoProvider, getPostActionOptionsDelegateProvider, feedActiveMediaListStateDelegateProvider);
  }

  // Does no checking of its own and passes every argument straight through, nulls included. Its
  // order mirrors the FeedViewModel constructor: app first, birthdayGiftRepo eighth and the active
  // media list delegate last.
  public static FeedViewModel newInstance(Application app, SavedStateHandle savedStateHandle,
      CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher,
      AlarmRepository alarmRepo, QuareLinStateSource quareLinRepo,
      KeyValueRepository keyValueRepo, BirthdayGiftRepository birthdayGiftRepo,
      PostActionOptionsDelegate getPostActionOptionsDelegate,
      CreateActiveMediaListStateDelegate feedActiveMediaListStateDelegate) {
    return new FeedViewModel(app, savedStateHandle, defaultDispatcher, ioDispatcher, alarmRepo, quareLinRepo, keyValueRepo, birthdayGiftRepo, getPostActionOptionsDelegate, feedActiveMediaListStateDelegate);
  }
}
