package app.pos.main.common.util

import app.util2.MoneyFormatter
import java.math.BigDecimal

/** Reads [text] in the app language and formats it again, as the keypad shows it. */
fun formatAmount(text: String): String = MoneyFormatter.format(text)

/** The amount [text] stands for, read in the app language; empty or invalid text gives zero. */
fun parseAmount(text: String): BigDecimal = MoneyFormatter.parse(text)
