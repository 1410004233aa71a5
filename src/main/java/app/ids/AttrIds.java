/*
 * Groups attribute resource ids into public constant arrays whose names give their element counts,
 * from one to eleven. Final fixes only each array reference, so any code that can reach these
 * fields can still change the elements in place.
 */
package app.ids;

// Attribute resource id sets.
public final class AttrIds {
    public static final int[] singleAttr = new int[]{2130968661};
    public static final int[] attrPair = new int[]{2130968778, 2130968779};
    public static final int[] fiveAttrs = new int[]{2130968896, 2130968897, 2130969055, 2130969270, 2130969354};
    public static final int[] elevenAttrs = new int[]{2130969038, 2130969042, 2130969058, 2130969059, 2130969060, 2130969540, 2130969541, 2130969572, 2130969575, 2130969585, 2130969590};
    public static final int[] sixAttrs = new int[]{2130968914, 2130968928, 2130969418, 2130969419, 2130969481, 2130969492};
    public static final int[] otherSixAttrs = new int[]{2130969024, 2130969025, 2130969053, 2130969539, 2130969571, 2130969574};
    public static final int[] fourAttrs = new int[]{2130969054, 2130969587, 2130969588, 2130969589};
}
