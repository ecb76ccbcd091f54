/*
 * Fills the single liveCallRepository field of a VideoChatActionReceiver. injectMembers resolves
 * the repository from the stored provider and passes it to the static setter, which assigns the
 * field directly. Callers that already hold a repository can use the setter alone.
 */
package to.valreza.android.service;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import to.valreza.android.repo.LiveCallRepository;

@QualifierMetadata
@DaggerGenerated
public final class VideoChatActionReceiver_MembersInjector implements MembersInjector<VideoChatActionReceiver> {
  public final Provider<LiveCallRepository> liveCallRepositoryProvider;

  public VideoChatActionReceiver_MembersInjector(
      Provider<LiveCallRepository> liveCallRepositoryProvider) {
    this.liveCallRepositoryProvider = liveCallRepositoryProvider;
  }

  @Override
  public void injectMembers(VideoChatActionReceiver instance) {
    // Asks the provider on every call, so each receiver gets whatever repository the provider
    // yields at that moment.
    injectLiveCallRepository(instance, liveCallRepositoryProvider.get());
  }

  public static MembersInjector<VideoChatActionReceiver> create(
      Provider<LiveCallRepository> liveCallRepositoryProvider) {
    return new VideoChatActionReceiver_MembersInjector(liveCallRepositoryProvider);
  }

  @InjectedFieldSignature("to.valreza.android.service.VideoChatActionReceiver.liveCallRepository")
  public static void injectLiveCallRepository(VideoChatActionReceiver instance,
      LiveCallRepository liveCallRepository) {
    // Direct field write from this class, so the field must be at least package-visible in
    // VideoChatActionReceiver.
    instance.liveCallRepository = liveCallRepository;
  }
}
