/*
 * Groups report lines under a header with an integer type; the list reference is stored as passed,
 * so later changes to it show through getItems.
 */
package com.draredor.mybase.common.models.model;

import java.util.List;

public final class ReportModel {
    private String header;
    private int type;
    private List<ReportItemModel> items;

    public ReportModel(String header, int type, List<ReportItemModel> items) {
        this.header = header;
        this.type = type;
        this.items = items;
    }

    public final String getHeader() {
        return header;
    }

    public final List<ReportItemModel> getItems() {
        return items;
    }
}
