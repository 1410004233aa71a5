/*
 * Describes a warehouse entry by a name and three int codes (drawable, type, payment type), with
 * equality, hashing and text over all four. Besides empty and full constructors, a third takes a
 * bit mask that blanks chosen arguments.
 */
package com.draredor.mybase.common.models.model;

import java.util.Objects;

public final class Warehouse {
    private String name;
    private int drawable;
    private int type;
    private int typePayment;

    public Warehouse() {
        this.name = null;
        this.drawable = 0;
        this.type = 0;
        this.typePayment = 0;
    }

    public Warehouse(String name, int drawable, int type, int typePayment) {
        this.name = name;
        this.drawable = drawable;
        this.type = type;
        this.typePayment = typePayment;
    }

    public final String getName() {
        return this.name;
    }

    public final int getDrawable() {
        return this.drawable;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Each set bit of i discards the matching argument: 1 nulls name, 2 zeroes drawable, 4 zeroes
     * type and 8 zeroes typePayment. For example, i = 6 keeps name and typePayment and stores 0
     * for drawable and type.
     */
    public Warehouse(String name, int drawable, int type, int typePayment, int i) {
        name = (i & 1) != 0 ? (String) null : name;
        drawable = (i & 2) != 0 ? 0 : drawable;
        type = (i & 4) != 0 ? 0 : type;
        typePayment = (i & 8) != 0 ? 0 : typePayment;
        this.name = name;
        this.drawable = drawable;
        this.type = type;
        this.typePayment = typePayment;
    }

    /**
     * Returns true only when name matches under Objects.equals and drawable, type and typePayment
     * are all equal; matches reaches 1 only in the innermost branch.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Warehouse) {
                Warehouse other = (Warehouse)o;
                if (Objects.equals(this.name, other.name)) {
                    byte noMatch = 0;
                    if (this.drawable == other.drawable) {
                        byte matches = noMatch;
                        if (this.type == other.type) {
                            matches = noMatch;
                            if (this.typePayment == other.typePayment) {
                                matches = 1;
                            }
                        }

                        if (matches != 0) {
                            return true;
                        }
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the hash of name (0 if null) and the three ints with the multiplier 31. With a null
     * name and drawable 1, type 2, typePayment 3, this gives ((0*31+1)*31+2)*31+3 = 1026.
     */
    public int hashCode() {
        int nameHash = this.name != null ? this.name.hashCode() : 0;
        return (((nameHash * 31 + this.drawable) * 31 + this.type) * 31 + this.typePayment);
    }

    @Override
    public String toString() {
        return "Warehouse(name=" + name + ", drawable=" + drawable + ", type=" + type + ", typePayment=" + typePayment + ")";
    }
}
