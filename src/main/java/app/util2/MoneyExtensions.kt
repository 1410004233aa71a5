package app.util2

import java.math.BigDecimal

/** This amount in the app language's format (see [MoneyFormatter.format]). */
fun BigDecimal.formatMoneyByLanguage(): String = MoneyFormatter.format(this)

/** The amount this text shows, read in the app language; empty or invalid text gives zero. */
fun String.getMoneyOfInt(): BigDecimal = MoneyFormatter.parse(this)
