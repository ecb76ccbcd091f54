/*
 * Supplies the AudioMsgCommonMapper that the other audio message factories in this package depend
 * on. One stateless factory is shared through Holder; every get() builds a new mapper.
 */
package app.chatui;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatUiNoopMapperFactory implements Factory<AudioMsgCommonMapper> {
    public static final class Holder {
        /**
         * Java initializes Holder on first use, so this instance is created once, on the first
         * getInstance call.
         */
        public static final ChatUiNoopMapperFactory INSTANCE = new ChatUiNoopMapperFactory();

        public static ChatUiNoopMapperFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ChatUiNoopMapperFactory getInstance() {
        return Holder.getInstance();
    }

    public static AudioMsgCommonMapper newInstance() {
        return new AudioMsgCommonMapper();
    }

    @Override
    public AudioMsgCommonMapper get() {
        return newInstance();
    }
}
