/*
 * Immutable carrier of an action code, a list position and a PrinterModel. It does not override
 * equals or hashCode, so two events are equal only when they are the same object.
 */
package com.draredor.mybase.common.models.event;

import com.draredor.mybase.common.models.model.PrinterModel;

public final class PrinterEvent {
    private Integer action;
    private int position;
    private PrinterModel printer;

    public final Integer getAction() {
        return action;
    }

    public final int getPosition() {
        return position;
    }

    public final PrinterModel getPrinter() {
        return printer;
    }

    public PrinterEvent(Integer action, int position, PrinterModel printer) {
        this.action = action;
        this.position = position;
        this.printer = printer;
    }
}
