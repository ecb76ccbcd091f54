/*
 * Builds CreateChatUiListDelegateImpl objects from fifteen providers: the local-user delegate,
 * string and color resolvers, four mappers for parsed messages, five mappers producing chat UI
 * items, a chat message repository, a LogMappingTimeDelegate and a DefaultDispatcher-qualified
 * CoroutineDispatcher. The constructor only stores the providers. get() reads all fifteen in
 * declaration order and forwards them to newInstance, which calls the delegate's constructor, so
 * each get() returns a new delegate. LogMappingTimeDelegate is a type that
 * LogMappingTimeDelegateFactory in this package builds with no dependencies.
 */
package to.valreza.android.ui.delegate.chatRoom;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.resources.ColorResolver;
import app.resources.StringResolver;

import app.chat.mapper.NoticeCtaMessageMapper;
import app.chat.mapper.ParsedAudioMessageMapper;
import app.chat.mapper.ParsedMediaMessageMapper;
import app.chat.mapper.TextMessageMapper;

import app.chat.mapper2.ChatUiMediaMsgMapper;

import app.chatui.AudioMsgMapper;

import chat.mapper.ChatUiTextMapper;

import chat.ui.ExpiredMessageFactory;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import to.valreza.android.repo.chat.ChatRoomRepository;

import to.valreza.android.ui.delegate.user.LocalUserDelegate;

/**
 * Only the dispatcher is qualified. Every other dependency is bound by type alone, so each of
 * those types needs a single unqualified binding in the graph.
 */
@ScopeMetadata
@QualifierMetadata(
    value = "to.valreza.android.di.module.DefaultDispatcher"
)
@DaggerGenerated
public final class CreateChatUiListDelegateImplFactory implements Factory<CreateChatUiListDelegateImpl> {
  public final Provider<LocalUserDelegate> localUserDelegateProvider;

  /**
   * Despite the use-case names, this provider and the next yield a StringResolver and a
   * ColorResolver.
   */
  public final Provider<StringResolver> getStringUseCaseProvider;

  public final Provider<ColorResolver> getColorUseCaseProvider;

  /**
   * The parsed mappers come first: TextMessageMapper, ParsedMediaMessageMapper,
   * ParsedAudioMessageMapper and the imported app.chat.mapper NoticeCtaMessageMapper. Their field names do
   * not follow the type names exactly.
   */
  public final Provider<TextMessageMapper> parsedTextMessageMapperProvider;

  public final Provider<ParsedMediaMessageMapper> parsedMediaMessageMapperProvider;

  public final Provider<ParsedAudioMessageMapper> parsedAudioMessageMapperProvider;

  /**
   * This NoticeCtaMessageMapper is the imported app.chat.mapper parser. The one in
   * chatUiNoticeCtaMsgMapperProvider is a different class from the app.chat2 package with the same
   * simple name, which is why that one is written fully qualified everywhere in this file.
   */
  public final Provider<NoticeCtaMessageMapper> parsedNoticeCtaMessageMapperProvider;

  /**
   * The chat UI mappers follow, in the same order of kinds as the parsed ones: text, media and
   * audio, then expired messages, then notice CTA.
   */
  public final Provider<ChatUiTextMapper> chatUiTextMsgMapperProvider;

  public final Provider<ChatUiMediaMsgMapper> chatUiMediaMsgMapperProvider;

  public final Provider<AudioMsgMapper> chatUiAudioMsgMapperProvider;

  /**
   * The field name says mapper, but the type is ExpiredMessageFactory. It has no parsed
   * counterpart among the inputs.
   */
  public final Provider<ExpiredMessageFactory> chatUiExpiredMsgMapperProvider;

  public final Provider<app.chat2.NoticeCtaMessageMapper> chatUiNoticeCtaMsgMapperProvider;

  /**
   * Yields a ChatRoomRepository, despite the chatRoomRepository name.
   */
  public final Provider<ChatRoomRepository> chatRoomRepositoryProvider;

  public final Provider<LogMappingTimeDelegate> logMappingTimeDelegateProvider;

  /**
   * Unlike the other factories in this package, this one puts the dispatcher last. It is the only
   * CoroutineDispatcher input, so its position cannot be confused with another dispatcher.
   */
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public CreateChatUiListDelegateImplFactory(Provider<LocalUserDelegate> localUserDelegateProvider,
      Provider<StringResolver> getStringUseCaseProvider,
      Provider<ColorResolver> getColorUseCaseProvider,
      Provider<TextMessageMapper> parsedTextMessageMapperProvider,
      Provider<ParsedMediaMessageMapper> parsedMediaMessageMapperProvider,
      Provider<ParsedAudioMessageMapper> parsedAudioMessageMapperProvider,
      Provider<NoticeCtaMessageMapper> parsedNoticeCtaMessageMapperProvider,
      Provider<ChatUiTextMapper> chatUiTextMsgMapperProvider,
      Provider<ChatUiMediaMsgMapper> chatUiMediaMsgMapperProvider,
      Provider<AudioMsgMapper> chatUiAudioMsgMapperProvider,
      Provider<ExpiredMessageFactory> chatUiExpiredMsgMapperProvider,
      Provider<app.chat2.NoticeCtaMessageMapper> chatUiNoticeCtaMsgMapperProvider,
      Provider<ChatRoomRepository> chatRoomRepositoryProvider,
      Provider<LogMappingTimeDelegate> logMappingTimeDelegateProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.localUserDelegateProvider = localUserDelegateProvider;
    this.getStringUseCaseProvider = getStringUseCaseProvider;
    this.getColorUseCaseProvider = getColorUseCaseProvider;
    this.parsedTextMessageMapperProvider = parsedTextMessageMapperProvider;
    this.parsedMediaMessageMapperProvider = parsedMediaMessageMapperProvider;
    this.parsedAudioMessageMapperProvider = parsedAudioMessageMapperProvider;
    this.parsedNoticeCtaMessageMapperProvider = parsedNoticeCtaMessageMapperProvider;
    this.chatUiTextMsgMapperProvider = chatUiTextMsgMapperProvider;
    this.chatUiMediaMsgMapperProvider = chatUiMediaMsgMapperProvider;
    this.chatUiAudioMsgMapperProvider = chatUiAudioMsgMapperProvider;
    this.chatUiExpiredMsgMapperProvider = chatUiExpiredMsgMapperProvider;
    this.chatUiNoticeCtaMsgMapperProvider = chatUiNoticeCtaMsgMapperProvider;
    this.chatRoomRepositoryProvider = chatRoomRepositoryProvider;
    this.logMappingTimeDelegateProvider = logMappingTimeDelegateProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public CreateChatUiListDelegateImpl get() {
    // Provider values are taken in field order and must match newInstance's parameter order. All
    // fifteen parameters have different declared types, unlike the two dispatchers in
    // CreateChatRoomStateDelegateFactory, so a reordering slip is far more likely to show up as a
    // compile error than as a silent swap.
    return newInstance(localUserDelegateProvider.get(), getStringUseCaseProvider.get(), getColorUseCaseProvider.get(), parsedTextMessageMapperProvider.get(), parsedMediaMessageMapperProvider.get(), parsedAudioMessageMapperProvider.get(), parsedNoticeCtaMessageMapperProvider.get(), chatUiTextMsgMapperProvider.get(), chatUiMediaMsgMapperProvider.get(), chatUiAudioMsgMapperProvider.get(), chatUiExpiredMsgMapperProvider.get(), chatUiNoticeCtaMsgMapperProvider.get(), chatRoomRepositoryProvider.get(), logMappingTimeDelegateProvider.get(), defaultDispatcherProvider.get());
  }

  /**
   * Mirrors the constructor's parameter list one for one, so callers holding the providers can use
   * this instead of new.
   */
  public static CreateChatUiListDelegateImplFactory create(
      Provider<LocalUserDelegate> localUserDelegateProvider,
      Provider<StringResolver> getStringUseCaseProvider,
      Provider<ColorResolver> getColorUseCaseProvider,
      Provider<TextMessageMapper> parsedTextMessageMapperProvider,
      Provider<ParsedMediaMessageMapper> parsedMediaMessageMapperProvider,
      Provider<ParsedAudioMessageMapper> parsedAudioMessageMapperProvider,
      Provider<NoticeCtaMessageMapper> parsedNoticeCtaMessageMapperProvider,
      Provider<ChatUiTextMapper> chatUiTextMsgMapperProvider,
      Provider<ChatUiMediaMsgMapper> chatUiMediaMsgMapperProvider,
      Provider<AudioMsgMapper> chatUiAudioMsgMapperProvider,
      Provider<ExpiredMessageFactory> chatUiExpiredMsgMapperProvider,
      Provider<app.chat2.NoticeCtaMessageMapper> chatUiNoticeCtaMsgMapperProvider,
      Provider<ChatRoomRepository> chatRoomRepositoryProvider,
      Provider<LogMappingTimeDelegate> logMappingTimeDelegateProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new CreateChatUiListDelegateImplFactory(localUserDelegateProvider, getStringUseCaseProvider, getColorUseCaseProvider, parsedTextMessageMapperProvider, parsedMediaMessageMapperProvider, parsedAudioMessageMapperProvider, parsedNoticeCtaMessageMapperProvider, chatUiTextMsgMapperProvider, chatUiMediaMsgMapperProvider, chatUiAudioMsgMapperProvider, chatUiExpiredMsgMapperProvider, chatUiNoticeCtaMsgMapperProvider, chatRoomRepositoryProvider, logMappingTimeDelegateProvider, defaultDispatcherProvider);
  }

  public static CreateChatUiListDelegateImpl newInstance(LocalUserDelegate localUserDelegate,
      StringResolver getStringUseCase, ColorResolver getColorUseCase,
      TextMessageMapper parsedTextMessageMapper, ParsedMediaMessageMapper parsedMediaMessageMapper,
      ParsedAudioMessageMapper parsedAudioMessageMapper,
      NoticeCtaMessageMapper parsedNoticeCtaMessageMapper, ChatUiTextMapper chatUiTextMsgMapper,
      ChatUiMediaMsgMapper chatUiMediaMsgMapper, AudioMsgMapper chatUiAudioMsgMapper,
      ExpiredMessageFactory chatUiExpiredMsgMapper,
      app.chat2.NoticeCtaMessageMapper chatUiNoticeCtaMsgMapper,
      ChatRoomRepository chatRoomRepository, LogMappingTimeDelegate logMappingTimeDelegate,
      CoroutineDispatcher defaultDispatcher) {
    // Passes the arguments straight through in the order received, without checking or
    // transforming any value.
    return new CreateChatUiListDelegateImpl(localUserDelegate, getStringUseCase, getColorUseCase, parsedTextMessageMapper, parsedMediaMessageMapper, parsedAudioMessageMapper, parsedNoticeCtaMessageMapper, chatUiTextMsgMapper, chatUiMediaMsgMapper, chatUiAudioMsgMapper, chatUiExpiredMsgMapper, chatUiNoticeCtaMsgMapper, chatRoomRepository, logMappingTimeDelegate, defaultDispatcher);
  }
}
