/*
 * Carries an action code, a list position and a CustomerModel as one value object. equals,
 * hashCode and toString all use the same three fields, so two events with equal fields behave
 * alike as map keys and in comparisons.
 */
package com.draredor.mybase.common.models.event;

import com.draredor.mybase.common.models.model.CustomerModel;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerEvent {
    private Integer action;
    private int position;
    private CustomerModel customerModel;

    public final Integer getAction() {
        return action;
    }

    public final CustomerModel getCustomerModel() {
        return customerModel;
    }

    public final int getPosition() {
        return position;
    }

    public CustomerEvent(Integer action, int position, CustomerModel customerModel) {
        this.action = action;
        this.position = position;
        this.customerModel = customerModel;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CustomerEvent) {
                CustomerEvent event = (CustomerEvent) o;
                // Intrinsics.areEqual is a null-safe equals, so two null actions or two null
                // models count as equal.
                if (Intrinsics.areEqual(this.action, event.action) && this.position == event.position && Intrinsics.areEqual(this.customerModel, event.customerModel)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Integer action = this.action;
        int modelHash = 0;
        // Combines the fields as (action * 31 + position) * 31 + model hash, with 0 for a null
        // part; action 2, position 3 and a null model give (62 + 3) * 31 = 2015. Overflow wraps,
        // as int arithmetic does.
        int hash = (action != null ? action.hashCode() : 0) * 31 + this.position;
        CustomerModel model = this.customerModel;
        if (model != null) {
            modelHash = model.hashCode();
        }

        return hash * 31 + modelHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CustomerEvent(action=");
        builder.append(this.action);
        builder.append(", position=");
        builder.append(this.position);
        builder.append(", customerModel=");
        builder.append(this.customerModel);
        builder.append(")");
        return builder.toString();
    }
}
