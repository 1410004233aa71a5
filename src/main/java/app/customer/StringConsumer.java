/*
 * RxJava consumer that casts each emitted value to String and passes it to the fragment's
 * onSearchQuery; a value that is not a String fails the cast.
 */
package app.customer;

public final class StringConsumer implements io.reactivex.functions.Consumer {

    public final CustomerSelectFragment fragment;

    public StringConsumer(CustomerSelectFragment customerSelectFragment) {
        this.fragment = customerSelectFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        String query = (String) value;
        CustomerSelectFragment target = this.fragment;
        target.onSearchQuery(query);
    }

}
