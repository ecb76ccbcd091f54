/*
 * Builds PaymentManagementUiMapper objects from a Context supplied by contextProvider. create()
 * wraps a provider in a new factory. Each get() then reads a context from it and passes that to
 * newInstance(), which builds a new mapper.
 */
package to.valreza.android.ui.mapper.payment;

import android.content.Context;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.q_2;
import dagger.internal.r_2;

import ps.c_2;

@e_2
@q_2("dagger.hilt.android.qualifiers.ApplicationContext")
@r_2
public final class PaymentManagementUiMapperFactory implements h_2<PaymentManagementUiMapper> {
    public final c_2<Context> contextProvider;

    public PaymentManagementUiMapperFactory(c_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PaymentManagementUiMapper get() {
        // The context is read on every call rather than kept, so each mapper gets whatever the
        // provider returns at that moment.
        return newInstance(contextProvider.get());
    }

    public static PaymentManagementUiMapperFactory create(c_2<Context> contextProvider) {
        return new PaymentManagementUiMapperFactory(contextProvider);
    }

    public static PaymentManagementUiMapper newInstance(Context context) {
        return new PaymentManagementUiMapper(context);
    }
}
