package app.report.ui

/** The sales-summary tab's filter: the same screen as the invoices tab's [TimeFilterFragment]. */
class FilterReportFragment : TimeFilterFragment()
