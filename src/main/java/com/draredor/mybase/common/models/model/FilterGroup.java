/*
 * Pairs a name with an integer type as a value object: equals, hashCode and toString all read both
 * fields, so two groups built from the same pair match in hash-based collections.
 */
package com.draredor.mybase.common.models.model;

import java.util.Objects;

public final class FilterGroup
{
    private String name;
    private int type;

    public FilterGroup(String name, int type)
    {
        this.name = name;
        this.type = type;
    }

    /**Get name value.
     * @return name value
     */
    public String getName() {
        return name;
    }
    /**
     * Gives a null name and type 0, which equals and hashCode both accept without failing.
     */
    public FilterGroup()
    {
        this(null, 0);
    }

    @Override
    public boolean equals(Object o)
    {
        // The same instance matches at once; otherwise a match needs another FilterGroup with an
        // equal or jointly null name and the same type.
        if (this != o)
        {
            if (o instanceof FilterGroup)
            {
                FilterGroup group = (FilterGroup) o;
                if (Objects.equals(name, group.name) && type == group.type)
                {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // A null name adds 0, so a group with a null name and type 3 hashes to 3.
        return (name != null ? name.hashCode() : 0) * 31 + type;
    }

    @Override
    public String toString()
    {
        return "FilterGroup(name=" + name + ", type=" + type + ")";
    }
}
