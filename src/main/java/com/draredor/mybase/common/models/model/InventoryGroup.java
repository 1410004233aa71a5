/*
 * Pairs a name with a BigDecimal amount as a value object: equals, hashCode and toString all read
 * both fields, and either field may be null without any of them failing.
 */
package com.draredor.mybase.common.models.model;

import java.math.BigDecimal;
import java.util.Objects;

public final class InventoryGroup
{
    private String name;
    private BigDecimal amount;

    public InventoryGroup(String name, BigDecimal amount)
    {
        this.name = name;
        this.amount = amount;
    }

    /**Get amount value.
     * @return amount value
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**Get name value.
     * @return name value
     */
    public String getName() {
        return name;
    }

    public InventoryGroup()
    {
        // Starts the amount at BigDecimal.ZERO rather than null, while the name stays null.
        this(null, BigDecimal.ZERO);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this != o)
        {
            if (o instanceof InventoryGroup)
            {
                InventoryGroup group = (InventoryGroup) o;
                // Objects.equals calls BigDecimal.equals here, which also compares scale, so
                // amounts 1.0 and 1.00 make two groups unequal even though their values are the
                // same.
                if (Objects.equals(name, group.name) && Objects.equals(amount, group.amount))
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
        // A null name or null amount adds 0 to the hash, matching how equals treats two nulls as
        // equal.
        int result = (name != null ? name.hashCode() : 0) * 31;
        return result + (amount != null ? amount.hashCode() : 0);
    }

    @Override
    public String toString()
    {
        return "InventoryGroup(name=" + name + ", amount=" + amount + ")";
    }
}
