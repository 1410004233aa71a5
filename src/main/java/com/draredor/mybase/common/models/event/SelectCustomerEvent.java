/*
 * Carries a list position and a CustomerModel, exposing only the model; the empty constructor
 * gives position 0 and a null model.
 */
package com.draredor.mybase.common.models.event;

import com.draredor.mybase.common.models.model.CustomerModel;

public final class SelectCustomerEvent {

    private int position;
    private CustomerModel customerModel;

    public final CustomerModel getCustomerModel() {
        return customerModel;
    }

    public SelectCustomerEvent(int position, CustomerModel customerModel) {
        this.position = position;
        this.customerModel = customerModel;
    }

    public SelectCustomerEvent() {
        position = 0;
        customerModel = null;
    }
}
