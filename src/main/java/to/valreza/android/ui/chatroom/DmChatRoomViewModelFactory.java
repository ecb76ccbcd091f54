/*
 * Builds DmChatRoomViewModel instances for dependency injection. The constructor keeps
 * twenty-three Provider objects. Each get() asks every provider for a value and hands the results
 * to newInstance, which calls the view model constructor with them in the same order. The create
 * method is the static way to build the factory from the same providers. Only the stored providers
 * are shared between calls, so each get() yields a fresh view model, while whether the
 * dependencies inside it are fresh or reused is decided by each provider.
 */
package to.valreza.android.ui.chatroom;

import misato.ChatbotNoticeApi;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import keyvalue.KeyValueRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import to.valreza.android.repo.BookmarkRepository;
import to.valreza.android.repo.LiveCallRepository;
import to.valreza.android.repo.ReportViolationRepository;
import to.valreza.android.repo.chat.ChatMessageLocalStore;
import to.valreza.android.repo.chat.ChatRoomRepository;
import to.valreza.android.repo.chat.FetchUpdatedMessagesDelegate;
import to.valreza.android.repo.chat.album.HamburgerAccessoryRepository;
import to.valreza.android.repo.chat.dm.DialogRerollRepository;
import to.valreza.android.repo.chat.dm.DmChatRepository;
import to.valreza.android.repo.memo.MemoRepository;
import to.valreza.android.ui.delegate.action.HandleEventActionDelegate;
import to.valreza.android.ui.delegate.chatRoom.ChatRoomStateProvider;
import to.valreza.android.ui.delegate.chatRoom.CreateChatRoomStateDelegate;
import to.valreza.android.ui.delegate.chatRoom.InitAutoScrollFlagDelegate;
import to.valreza.android.ui.delegate.ui.SendCustomToastDelegate;
import to.valreza.android.ui.delegate.user.LocalUserDelegate;

/**
 * The qualifier metadata names the application-context, IO-dispatcher and default-dispatcher
 * qualifiers, which is how the Context and the two CoroutineDispatcher dependencies below are
 * picked out from other bindings of the same types.
 */
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "to.valreza.android.di.module.IoDispatcher", "to.valreza.android.di.module.DefaultDispatcher"})
@DaggerGenerated
public final class DmChatRoomViewModelFactory implements Factory<DmChatRoomViewModel> {
    // Supplies the Context passed first to the view model; it is the only Context-typed provider
    // here, so the ApplicationContext qualifier in the metadata belongs to it.
    public final Provider<Context> contextProvider;

    // ioDispatcherProvider and defaultDispatcherProvider have the same type, so only their
    // position in the constructor, get() and newInstance tells them apart; swapping them still
    // compiles but changes which dispatcher the view model uses for each role.
    public final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

    public final Provider<SavedStateHandle> savedStateHandleProvider;

    public final Provider<LiveCallRepository> liveCallRepositoryProvider;

    public final Provider<Application> appProvider;

    // Field names here and below do not always match their types: this one holds
    // ChatRoomRepository, messageRepositoryProvider holds ChatMessageLocalStore,
    // createChatUiListDelegateProvider holds ChatRoomStateProvider and chatbotNoticeRepoProvider
    // holds ChatbotNoticeApi. Go by the type when tracing a dependency.
    public final Provider<ChatRoomRepository> chatRoomRepositoryProvider;

    public final Provider<DmChatRepository> dmChatRoomRepoProvider;

    public final Provider<ChatMessageLocalStore> messageRepositoryProvider;

    public final Provider<MemoRepository> memoRepositoryProvider;

    public final Provider<BookmarkRepository> bookmarkManagementRepoProvider;

    public final Provider<ReportViolationRepository> reportRepoProvider;

    public final Provider<ChatRoomStateProvider> createChatUiListDelegateProvider;

    public final Provider<HandleEventActionDelegate> handleEventActionDelegateProvider;

    public final Provider<CreateChatRoomStateDelegate> createChatRoomStateDelegateProvider;

    public final Provider<KeyValueRepository> keyValueRepositoryProvider;

    public final Provider<FetchUpdatedMessagesDelegate> fetchUpdatedMessagesDelegateProvider;

    public final Provider<InitAutoScrollFlagDelegate> initAutoScrollFlagDelegateProvider;

    public final Provider<LocalUserDelegate> localUserDelegateProvider;

    public final Provider<ChatbotNoticeApi> chatbotNoticeRepoProvider;

    public final Provider<DialogRerollRepository> reRollRepoProvider;

    public final Provider<SendCustomToastDelegate> customToastDelegateProvider;

    public final Provider<HamburgerAccessoryRepository> hamburgerAccessoryRepoProvider;

    // Stores each provider as given, with no null check and without calling any of them, so no
    // dependency is created until get() runs.
    public DmChatRoomViewModelFactory(Provider<Context> contextProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<CoroutineDispatcher> defaultDispatcherProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<LiveCallRepository> liveCallRepositoryProvider, Provider<Application> appProvider,
            Provider<ChatRoomRepository> chatRoomRepositoryProvider,
            Provider<DmChatRepository> dmChatRoomRepoProvider,
            Provider<ChatMessageLocalStore> messageRepositoryProvider,
            Provider<MemoRepository> memoRepositoryProvider,
            Provider<BookmarkRepository> bookmarkManagementRepoProvider,
            Provider<ReportViolationRepository> reportRepoProvider,
            Provider<ChatRoomStateProvider> createChatUiListDelegateProvider,
            Provider<HandleEventActionDelegate> handleEventActionDelegateProvider,
            Provider<CreateChatRoomStateDelegate> createChatRoomStateDelegateProvider,
            Provider<KeyValueRepository> keyValueRepositoryProvider,
            Provider<FetchUpdatedMessagesDelegate> fetchUpdatedMessagesDelegateProvider,
            Provider<InitAutoScrollFlagDelegate> initAutoScrollFlagDelegateProvider,
            Provider<LocalUserDelegate> localUserDelegateProvider,
            Provider<ChatbotNoticeApi> chatbotNoticeRepoProvider,
            Provider<DialogRerollRepository> reRollRepoProvider,
            Provider<SendCustomToastDelegate> customToastDelegateProvider,
            Provider<HamburgerAccessoryRepository> hamburgerAccessoryRepoProvider) {
        // Assignments follow the parameter order one to one; where two parameters share a type, as
        // the dispatchers do, a crossed assignment would still compile.
        this.contextProvider = contextProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.liveCallRepositoryProvider = liveCallRepositoryProvider;
        this.appProvider = appProvider;
        this.chatRoomRepositoryProvider = chatRoomRepositoryProvider;
        this.dmChatRoomRepoProvider = dmChatRoomRepoProvider;
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.memoRepositoryProvider = memoRepositoryProvider;
        this.bookmarkManagementRepoProvider = bookmarkManagementRepoProvider;
        this.reportRepoProvider = reportRepoProvider;
        this.createChatUiListDelegateProvider = createChatUiListDelegateProvider;
        this.handleEventActionDelegateProvider = handleEventActionDelegateProvider;
        this.createChatRoomStateDelegateProvider = createChatRoomStateDelegateProvider;
        this.keyValueRepositoryProvider = keyValueRepositoryProvider;
        this.fetchUpdatedMessagesDelegateProvider = fetchUpdatedMessagesDelegateProvider;
        this.initAutoScrollFlagDelegateProvider = initAutoScrollFlagDelegateProvider;
        this.localUserDelegateProvider = localUserDelegateProvider;
        this.chatbotNoticeRepoProvider = chatbotNoticeRepoProvider;
        this.reRollRepoProvider = reRollRepoProvider;
        this.customToastDelegateProvider = customToastDelegateProvider;
        this.hamburgerAccessoryRepoProvider = hamburgerAccessoryRepoProvider;
    }

    // Each call asks every provider for a value once, left to right in argument order as Java
    // evaluates arguments, then builds a new view model, so two calls give two distinct view
    // models. If any provider's get() throws, the providers after it are not asked and no view
    // model is made.
    @Override
    public DmChatRoomViewModel get() {
        return newInstance(contextProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get(), savedStateHandleProvider.get(), liveCallRepositoryProvider.get(), appProvider.get(), chatRoomRepositoryProvider.get(), dmChatRoomRepoProvider.get(), messageRepositoryProvider.get(), memoRepositoryProvider.get(), bookmarkManagementRepoProvider.get(), reportRepoProvider.get(), createChatUiListDelegateProvider.get(), handleEventActionDelegateProvider.get(), createChatRoomStateDelegateProvider.get(), keyValueRepositoryProvider.get(), fetchUpdatedMessagesDelegateProvider.get(), initAutoScrollFlagDelegateProvider.get(), localUserDelegateProvider.get(), chatbotNoticeRepoProvider.get(), reRollRepoProvider.get(), customToastDelegateProvider.get(), hamburgerAccessoryRepoProvider.get());
    }

    // Static counterpart of the constructor; it passes the same twenty-three providers through
    // unchanged and does no caching, so each call returns a new factory.
    public static DmChatRoomViewModelFactory create(Provider<Context> contextProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<CoroutineDispatcher> defaultDispatcherProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<LiveCallRepository> liveCallRepositoryProvider, Provider<Application> appProvider,
            Provider<ChatRoomRepository> chatRoomRepositoryProvider,
            Provider<DmChatRepository> dmChatRoomRepoProvider,
            Provider<ChatMessageLocalStore> messageRepositoryProvider,
            Provider<MemoRepository> memoRepositoryProvider,
            Provider<BookmarkRepository> bookmarkManagementRepoProvider,
            Provider<ReportViolationRepository> reportRepoProvider,
            Provider<ChatRoomStateProvider> createChatUiListDelegateProvider,
            Provider<HandleEventActionDelegate> handleEventActionDelegateProvider,
            Provider<CreateChatRoomStateDelegate> createChatRoomStateDelegateProvider,
            Provider<KeyValueRepository> keyValueRepositoryProvider,
            Provider<FetchUpdatedMessagesDelegate> fetchUpdatedMessagesDelegateProvider,
            Provider<InitAutoScrollFlagDelegate> initAutoScrollFlagDelegateProvider,
            Provider<LocalUserDelegate> localUserDelegateProvider,
            Provider<ChatbotNoticeApi> chatbotNoticeRepoProvider,
            Provider<DialogRerollRepository> reRollRepoProvider,
            Provider<SendCustomToastDelegate> customToastDelegateProvider,
            Provider<HamburgerAccessoryRepository> hamburgerAccessoryRepoProvider) {
        return new DmChatRoomViewModelFactory(contextProvider, ioDispatcherProvider, defaultDispatcherProvider, savedStateHandleProvider, liveCallRepositoryProvider, appProvider, chatRoomRepositoryProvider, dmChatRoomRepoProvider, messageRepositoryProvider, memoRepositoryProvider, bookmarkManagementRepoProvider, reportRepoProvider, createChatUiListDelegateProvider, handleEventActionDelegateProvider, createChatRoomStateDelegateProvider, keyValueRepositoryProvider, fetchUpdatedMessagesDelegateProvider, initAutoScrollFlagDelegateProvider, localUserDelegateProvider, chatbotNoticeRepoProvider, reRollRepoProvider, customToastDelegateProvider, hamburgerAccessoryRepoProvider);
    }

    // Takes already-resolved dependencies rather than providers, so it can build the view model
    // without a Provider. The arguments are positional and must follow the view model
    // constructor's order exactly.
    public static DmChatRoomViewModel newInstance(Context context, CoroutineDispatcher ioDispatcher,
            CoroutineDispatcher defaultDispatcher, SavedStateHandle savedStateHandle,
            LiveCallRepository liveCallRepository, Application app,
            ChatRoomRepository chatRoomRepository, DmChatRepository dmChatRoomRepo,
            ChatMessageLocalStore messageRepository, MemoRepository memoRepository,
            BookmarkRepository bookmarkManagementRepo, ReportViolationRepository reportRepo,
            ChatRoomStateProvider createChatUiListDelegate,
            HandleEventActionDelegate handleEventActionDelegate,
            CreateChatRoomStateDelegate createChatRoomStateDelegate,
            KeyValueRepository keyValueRepository,
            FetchUpdatedMessagesDelegate fetchUpdatedMessagesDelegate,
            InitAutoScrollFlagDelegate initAutoScrollFlagDelegate,
            LocalUserDelegate localUserDelegate, ChatbotNoticeApi chatbotNoticeRepo,
            DialogRerollRepository reRollRepo, SendCustomToastDelegate customToastDelegate,
            HamburgerAccessoryRepository hamburgerAccessoryRepo) {
        // Forwards every argument in the order received. Adding or removing a view model
        // dependency means changing this call, the newInstance parameters, get(), create, the
        // constructor and the fields together.
        return new DmChatRoomViewModel(context, ioDispatcher, defaultDispatcher, savedStateHandle, liveCallRepository, app, chatRoomRepository, dmChatRoomRepo, messageRepository, memoRepository, bookmarkManagementRepo, reportRepo, createChatUiListDelegate, handleEventActionDelegate, createChatRoomStateDelegate, keyValueRepository, fetchUpdatedMessagesDelegate, initAutoScrollFlagDelegate, localUserDelegate, chatbotNoticeRepo, reRollRepo, customToastDelegate, hamburgerAccessoryRepo);
    }
}
