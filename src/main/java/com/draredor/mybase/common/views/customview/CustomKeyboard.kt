/*
 * Numeric keypad view that edits an amount string and mirrors it into a TextView passed to setup.
 * setup must run before any key press: it inflates the key layout, chooses plain mode (0) or
 * capped mode (1), labels the extra key and seeds the amount. Each key goes through onClick into
 * appendDigit or the backspace branch, which check mode, length and maxAmount before writing
 * through setCurrentAmount. Backspace also gets a touch listener driven by a main-looper Handler.
 */
package com.draredor.mybase.common.views.customview

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.data.prefs.AppPreferences
import app.ui.listener.CustomKeyboardTouchListener
import app.pos.main.common.util.formatAmount
import app.pos.main.common.util.parseAmount
import com.pos.mosa.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class CustomKeyboard(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), View.OnClickListener {

    companion object {
        const val defaultType = 0
    }

    private var tvAmount: TextView? = null
    // 0: plain amount, 1: value capped at 100
    var typeAmount = defaultType
        private set
    private var maxAmount: BigDecimal? = null
    /**
     * Upper bound, read from an integer resource, on the length of the concatenated amount text in
     * plain mode.
     */
    private val maxLength = context.resources.getInteger(R.integer.amount_length)
    /**
     * Kept so a new over-limit message can cancel the one still showing instead of queueing behind
     * it.
     */
    private var toast: Toast? = null

    // set from outside (the payment screen) to show an amount; the JVM setter name is left to setCurrentAmount()
    var currentAmount = "0"
        @JvmName("showCurrentAmount") set(value) {
            field = value
            tvAmount?.text = value
        }
    /**
     * While true, the next digit starts from "0" instead of extending the seeded amount; the first
     * digit and any backspace clear it.
     */
    var replaceOnInput = true

    public fun appendDigit(digit: String) {
        if (replaceOnInput) {
            currentAmount = "0"
            replaceOnInput = false
        }
        val newAmount = currentAmount + digit
        // In mode 1 the value may not pass 100: from "10", digit 0 gives 100 and is kept, digit 5
        // gives 105 and is dropped, and once the text is exactly "100" every further key is
        // ignored.
        if (typeAmount == 1) {
            if (currentAmount == "100") {
                return
            }
            if (parseAmount(newAmount) > BigDecimal(100)) {
                return
            }
        } else {
            // Plain mode rejects over-long text first, then checks maxAmount, which applies only
            // when set and non-zero; a null or zero limit means no cap.
            if (newAmount.length > maxLength) {
                return
            }
            val limit = maxAmount
            if (limit != null && limit.signum() != 0 && parseAmount(newAmount) > limit) {
                val message = context.getString(R.string.error_input_reduction)

                toast?.cancel()

                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)

                // Below Android R the toast's view is treated as a ViewGroup whose child at index
                // defaultType (0) is centred when it is a TextView; from R on this step is
                // skipped.
                toast?.run {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        (view as? ViewGroup)?.run {
                            (getChildAt(defaultType) as? TextView)?.gravity =
                                Gravity.CENTER
                        }
                    }
                    show()
                }
                return
            }
        }
        setCurrentAmount(formatAmount(newAmount))
    }

    /**
     * typeAmount is 1 when thousand is positive and 0 otherwise, and a positive thousand also
     * becomes the starting amount in place of amount. The start value is formatted like the
     * invoice rows, truncated to two decimals when fractional and none when whole, e.g. 12.349
     * becomes 12.34. If both are null the "0" left by setTextThousand stays; if thousand is zero
     * and amount null, the amount becomes an empty string.
     */
    fun setup(
        context: Context,
        tvAmount: TextView,
        amount: BigDecimal?,
        thousand: BigDecimal?,
        maxAmount: BigDecimal?
    ) {
        this.tvAmount = tvAmount
        this.maxAmount = maxAmount
        typeAmount = if ((thousand ?: BigDecimal.ZERO) > BigDecimal.ZERO) 1 else defaultType
        View.inflate(context, R.layout.layout_keyboard, this)
        setTextThousand(typeAmount)
        if (amount != null || thousand != null) {
            val value = if ((thousand
                    ?: BigDecimal.ZERO) > BigDecimal.ZERO
            )
                thousand
            else
                amount
            var text = ""
            if (value != null) {
                try {
                    val formatter = NumberFormat.getInstance(Locale(AppPreferences.language)) as DecimalFormat
                    formatter.roundingMode = RoundingMode.DOWN
                    if (value.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) != 0) {
                        formatter.maximumFractionDigits = 2
                    } else {
                        formatter.maximumFractionDigits = 0
                    }
                    text = formatter.format(value)
                } catch (e: Exception) {
                    // An amount that cannot be formatted is shown blank
                }
            }
            setCurrentAmount(text)
        }
        findViewById<TextView>(R.id.tvOne).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTwo).setOnClickListener(this)
        findViewById<TextView>(R.id.tvThree).setOnClickListener(this)
        findViewById<TextView>(R.id.tvFour).setOnClickListener(this)
        findViewById<TextView>(R.id.tvFive).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSix).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSeven).setOnClickListener(this)
        findViewById<TextView>(R.id.tvEight).setOnClickListener(this)
        findViewById<TextView>(R.id.tvNine).setOnClickListener(this)
        findViewById<TextView>(R.id.tvThousand).setOnClickListener(this)
        findViewById<TextView>(R.id.tvZero).setOnClickListener(this)
        findViewById<ImageView>(R.id.imBackspace).setOnClickListener(this)
        val handler = Handler(Looper.getMainLooper())
        findViewById<ImageView>(R.id.imBackspace).setOnTouchListener(
            CustomKeyboardTouchListener(
                this,
                handler
            )
        )
    }

    /**
     * Digit keys append their digit and the extra key appends its current label, "." in mode 1 or
     * the zero_thousand string in mode 0; zero calls appendDigit directly.
     */
    override fun onClick(view: View) {
        var digit: String? = null
        when (view.id) {
            R.id.tvZero -> appendDigit("0")
            R.id.tvOne -> digit = "1"
            R.id.tvTwo -> digit = "2"
            R.id.tvThree -> digit = "3"
            R.id.tvFour -> digit = "4"
            R.id.tvFive -> digit = "5"
            R.id.tvSix -> digit = "6"
            R.id.tvSeven -> digit = "7"
            R.id.tvEight -> digit = "8"
            R.id.tvNine -> digit = "9"
            R.id.tvThousand -> {
                val tv = this.findViewById<TextView>(R.id.tvThousand)
                digit = tv.text.toString()
            }
            R.id.imBackspace -> {
                // Backspace drops the last character and turns an emptied amount into "0", e.g.
                // "5" becomes "0"; clearing replaceOnInput makes the next digit extend the result
                // instead of replacing it.
                currentAmount = if (currentAmount.isEmpty()) "0"
                else currentAmount.substring(0, currentAmount.length - 1)
                if (currentAmount.isEmpty()) currentAmount = "0"
                replaceOnInput = false
                setCurrentAmount(formatAmount(currentAmount))
            }
        }
        if (digit != null) {
            appendDigit(digit)
        }
    }

    /**
     * A null amount is stored and shown as "0".
     */
    fun setCurrentAmount(amount: String?) {
        currentAmount = amount ?: "0"
        tvAmount?.text = currentAmount
    }

    /**
     * Needs the key layout already inflated; it also resets the amount to "0", so any seeded value
     * must be set after this call.
     */
    fun setTextThousand(type: Int) {
        typeAmount = type

        if (type == defaultType) {
            findViewById<TextView>(R.id.tvThousand).text =
                context.resources.getString(R.string.zero_thousand)
        } else findViewById<TextView>(R.id.tvThousand).text = "."
        setCurrentAmount("0")
    }
}
