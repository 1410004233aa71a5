package com.draredor.mybase.common.models.model;

/**
 * Holds a name and two ints. It has no equals or hashCode, so instances compare by identity.
 */
public final class FilterModel
{
    private String name;
    private int value;
    private int filterType;

    public FilterModel()
    {
        // Null name, value 0 and filterType 0.
        this(null, 0, 0);
    }

    public FilterModel(String name, int value, int filterType)
    {
        this.name = name;
        this.value = value;
        this.filterType = filterType;
    }

    /**Get filterType value.
     * @return filterType value
     */
    public int getFilterType() {
        return filterType;
    }

    /**Get name value.
     * @return name value
     */
    public String getName() {
        return name;
    }

    /**Get value value.
     * @return value value
     */
    public int getValue() {
        return value;
    }
}
