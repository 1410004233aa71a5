/*
 * One settings entry with a name, an integer type and an int drawable, fixed at construction since
 * there are no setters; the no-arg form gives null, 0 and 0.
 */
package com.draredor.mybase.common.models.model;

public final class Setting {
    private String name;
    private int type;
    private int drawable;

    public Setting(String name, int type, int drawable) {
        super();
        this.name = name;
        this.type = type;
        this.drawable = drawable;
    }

    public Setting() {
        this(null, 0, 0);
    }

    public final int getDrawable() {
        return drawable;
    }

    public final String getName() {
        return name;
    }

    public final int getType() {
        return type;
    }
}
