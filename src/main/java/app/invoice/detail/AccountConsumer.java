/*
 * Forwards each AccountModel emitted by an RxJava stream to the invoice detail fragment's
 * bindAccountInfo, holding a reference to that fragment.
 */
package app.invoice.detail;

import com.draredor.mybase.common.models.model.AccountModel;

public final class AccountConsumer implements io.reactivex.functions.Consumer<AccountModel> {
    public final InvoiceDetailFragment fragment;

    public AccountConsumer(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(AccountModel data) {
        this.fragment.bindAccountInfo(data);
    }

}
