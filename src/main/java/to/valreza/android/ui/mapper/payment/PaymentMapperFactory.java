/*
 * Supplies PaymentHistoryItemMapper objects through one shared factory object. Both get() and
 * newInstance() build a new mapper on every call, so callers share the factory but never a mapper.
 */
package to.valreza.android.ui.mapper.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentMapperFactory implements Factory<PaymentHistoryItemMapper> {
    @Override
    public PaymentHistoryItemMapper get() {
        return newInstance();
    }

    public static PaymentMapperFactory create() {
        // INSTANCE is created when InstanceHolder is first used, so every create() call returns
        // that same factory.
        return InstanceHolder.INSTANCE;
    }

    public static PaymentHistoryItemMapper newInstance() {
        return new PaymentHistoryItemMapper();
    }

    public static final class InstanceHolder {
        public static final PaymentMapperFactory INSTANCE = new PaymentMapperFactory();

        public static PaymentMapperFactory getInstance() {
            return INSTANCE;
        }
    }
}
