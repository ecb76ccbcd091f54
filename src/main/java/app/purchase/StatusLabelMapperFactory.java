/*
 * Supplies StatusLabelMapper objects, which need no dependencies. One stateless factory is shared
 * through Holder, while every get() or newInstance() call builds a fresh mapper.
 */
package app.purchase;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StatusLabelMapperFactory implements Factory<StatusLabelMapper> {
    public static final class Holder {
        /**
         * Java initializes Holder on first use, so the shared factory is made once, on the first
         * getInstance call.
         */
        public static final StatusLabelMapperFactory INSTANCE = new StatusLabelMapperFactory();

        public static StatusLabelMapperFactory getInstance() {
            return INSTANCE;
        }
    }

    public static StatusLabelMapperFactory getInstance() {
        return Holder.getInstance();
    }

    public static StatusLabelMapper newInstance() {
        return new StatusLabelMapper();
    }

    @Override
    public StatusLabelMapper get() {
        return newInstance();
    }
}
