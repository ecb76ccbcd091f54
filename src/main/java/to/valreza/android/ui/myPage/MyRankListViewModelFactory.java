/*
 * Builds MyRankListViewModel instances from an application provider and a RankRepositoryV2
 * provider. get() takes one value from each, application first, and passes them to the static
 * newInstance. create() and newInstance() let callers build the factory or the view model without
 * an existing factory instance.
 */
package to.valreza.android.ui.myPage;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import to.valreza.android.repo.rank.RankRepositoryV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyRankListViewModelFactory implements Factory<MyRankListViewModel> {
  public final Provider<Application> appProvider;

  public final Provider<RankRepositoryV2> rankRepositoryProvider;

  public MyRankListViewModelFactory(Provider<Application> appProvider,
      Provider<RankRepositoryV2> rankRepositoryProvider) {
    this.appProvider = appProvider;
    this.rankRepositoryProvider = rankRepositoryProvider;
  }

  @Override
  public MyRankListViewModel get() {
    // Every call constructs a new view model from the providers' current values; nothing is
    // cached.
    return newInstance(appProvider.get(), rankRepositoryProvider.get());
  }

  public static MyRankListViewModelFactory create(Provider<Application> appProvider,
      Provider<RankRepositoryV2> rankRepositoryProvider) {
    return new MyRankListViewModelFactory(appProvider, rankRepositoryProvider);
  }

  public static MyRankListViewModel newInstance(Application app,
      RankRepositoryV2 rankRepositoryV2) {
    return new MyRankListViewModel(app, rankRepositoryV2);
  }
}
