/*
 * One report line pairing a label with a decimal amount; the no-arg form yields a null name and
 * BigDecimal.ZERO as value.
 */
package com.draredor.mybase.common.models.model;

import java.math.BigDecimal;

public final class ReportItemModel {
    private String name;
    private BigDecimal value;

    public ReportItemModel(String name, BigDecimal value) {
        this.name = name;
        this.value = value;
    }

    public ReportItemModel() {
        this(null, BigDecimal.ZERO);
    }
    public final String getName() {
        return name;
    }

    public final BigDecimal getValue() {
        return value;
    }
}
