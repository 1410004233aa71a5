package app.customer;

public final class StringConsumer<T> implements n.a.i.c {

    public final CustomerSelectFragment fragment;

    public StringConsumer(CustomerSelectFragment customerSelectFragment) {
        this.fragment = customerSelectFragment;
    }

    @Override // n.a.i.c
    public void a(Object value) {
        String query = (String) value;
        CustomerSelectFragment target = this.fragment;
        CustomerSelectFragment.Companion companion = CustomerSelectFragment.Companion;
        target.onSearchQuery(query);
    }

}
