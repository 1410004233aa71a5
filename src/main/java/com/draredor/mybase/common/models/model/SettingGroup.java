/*
 * Value object for a settings group identified by name and type; equals, hashCode and toString all
 * use both fields, so groups with the same name and type count as one key in hashed collections.
 */
package com.draredor.mybase.common.models.model;

import java.util.Objects;

public final class SettingGroup {
    private String name;
    private int type;

    public SettingGroup(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public SettingGroup() {
        this(null, 0);
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return this == other ||
               other instanceof SettingGroup &&
               Objects.equals(this.name, ((SettingGroup) other).name) &&
               this.type == ((SettingGroup) other).type;
    }

    @Override
    public int hashCode() {
        // A null name adds 0: name null with type 3 gives 0 * 31 + 3 = 3; equal groups always hash
        // alike since both methods use the same fields.
        return (this.name != null ? this.name.hashCode() : 0) * 31 + this.type;
    }

    @Override
    public String toString() {
        return "SettingGroup(name=" + this.name + ", type=" + this.type + ")";
    }
}
