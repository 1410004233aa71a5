package app.util2;

/** The name AppUtils calls commons-lang's StringUtils (leftPad) by. */
public final class StringUtil extends org.apache.commons.lang3.StringUtils {
}
