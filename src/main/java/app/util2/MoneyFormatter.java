package app.util2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

import app.data.prefs.AppPreferences;

/**
 * Formats and parses money and quantity amounts in the app language: grouping of the locale,
 * rounding DOWN, 2 decimals when the amount has a fraction and none otherwise.
 */
public final class MoneyFormatter {

    private MoneyFormatter() {
    }

    private static DecimalFormat decimalFormat() {
        return (DecimalFormat) NumberFormat.getInstance(new Locale(AppPreferences.INSTANCE.getLanguage()));
    }

    public static String format(BigDecimal amount) {
        if (amount == null) {
            return "";
        }
        try {
            DecimalFormat df = decimalFormat();
            df.setRoundingMode(RoundingMode.DOWN);
            if (amount.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) != 0) {
                df.setMaximumFractionDigits(2);
            } else {
                df.setMaximumFractionDigits(0);
            }
            return df.format(amount);
        } catch (Exception e) {
            return "";
        }
    }

    /** Formats text typed or shown in the app language again ("22.000" is 22,000 in Vietnamese). */
    public static String format(String amount) {
        if (amount == null || amount.length() == 0) {
            return "";
        }
        return format(parse(amount));
    }

    /** Parses a number typed or shown in the app locale; empty or invalid text gives zero. */
    public static BigDecimal parse(String text) {
        if (text == null || text.trim().length() == 0) {
            return BigDecimal.ZERO;
        }
        try {
            DecimalFormat df = decimalFormat();
            df.setParseBigDecimal(true);
            ParsePosition position = new ParsePosition(0);
            Number number = df.parse(text.trim(), position);
            if (number == null) {
                return BigDecimal.ZERO;
            }
            return number instanceof BigDecimal ? (BigDecimal) number : new BigDecimal(number.toString());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /** Cuts an amount to 2 decimals (rounding down). */
    public static BigDecimal round(BigDecimal amount) {
        if (amount == null) {
            return BigDecimal.ZERO;
        }
        return amount.setScale(2, RoundingMode.DOWN);
    }
}
