/*
 * Shows dialog_reduction at full width with the title, a text box and an amount/percent choice
 * preset from the given values. OK checks the typed number against the limit for the chosen kind.
 * It then either marks the box with an error and stays open, or hands the raw text to onInput and
 * closes.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.util2.MoneyFormatter
import com.pos.mosa.R
import java.math.BigDecimal

/**
 * The discount dialog: a discount typed as an amount or as a percentage (of at most [saleAmount] or 100 %).
 * OK hands the typed text and its kind (0 = amount, 1 = percent) to [onInput]
 * (EditInvoiceDetailFragment's PriceInputListener, InvoiceFragment's InvoicePriceInputAction).
 */
class ReductionDialog(
    context: Context,
    private val title: String,
    private val amount: BigDecimal?,
    private val percent: BigDecimal?,
    private val saleAmount: BigDecimal?,
    private val onInput: (String, Int) -> Any?
) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_reduction)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.tvTitleReduction)!!.text = title
        val edReduction = findViewById<EditText>(R.id.edReduction)!!
        val radioGroup = findViewById<RadioGroup>(R.id.radioGroupReduction)!!
        // Percent mode is chosen only for a positive percent; otherwise the amount is shown, and a
        // null amount formats as an empty box.
        val isPercent = percent != null && percent > BigDecimal.ZERO
        radioGroup.check(if (isPercent) R.id.rbReductionPercent else R.id.rbReductionAmount)
        edReduction.setText(MoneyFormatter.format(if (isPercent) percent else amount))
        edReduction.setSelection(edReduction.text.length)
        findViewById<View>(R.id.btCancelReduction)!!.setOnClickListener { dismiss() }
        findViewById<View>(R.id.btOkReduction)!!.setOnClickListener {
            val value = edReduction.text.toString()
            val type = if (radioGroup.checkedRadioButtonId == R.id.rbReductionPercent) 1 else 0
            // With no saleAmount the amount limit is zero, so any positive amount is refused; e.g.
            // saleAmount 50000 rejects 60000 but accepts 50000.
            val limit = if (type == 1) BigDecimal(100) else saleAmount ?: BigDecimal.ZERO
            // Empty or unparsable text counts as zero here and passes against any non-negative
            // limit; onInput still gets the text unchanged, not the parsed number.
            if (MoneyFormatter.parse(value) > limit) {
                edReduction.error = context.getString(R.string.error_input_reduction)
            } else {
                onInput(value, type)
                dismiss()
            }
        }
    }
}
