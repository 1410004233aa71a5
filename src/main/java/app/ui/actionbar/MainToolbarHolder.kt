package app.ui.actionbar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.main.menu.MainFragment
import app.report.ui.ReportInvoiceFragment
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.pos.mosa.R

/**
 * The home screen's toolbar: the drawer button, the actions of the selected tab (sale menu and cart with
 * its badge on the Sale tab, invoice search on the Invoices tab, the reports menu on the Report tab, the
 * settings on the Other tab). A click on an action is handed to [MainFragment.onAction] with the view id.
 */
class MainToolbarHolder(private val fragment: MainFragment) : ActionBarView, View.OnClickListener {
    var searchContainer: View? = null
    @JvmField
    var searchBar: EditText? = null
    var badgeView: BadgeView? = null
    private var titleView: TextView? = null
    private var searchButton: View? = null
    private var tabActions: List<List<View?>> = emptyList()

    val editText: EditText?
        get() = searchBar

    override fun getLayoutId(): Int = R.layout.action_bar_main

    override fun bind(context: Context, viewGroup: ViewGroup) {
        titleView = viewGroup.findViewById(R.id.tvTitleBar)
        titleView?.text = fragment.getTitle()
        searchContainer = viewGroup.findViewById(R.id.layoutSearch)
        searchBar = viewGroup.findViewById(R.id.edSearch)
        searchButton = viewGroup.findViewById(R.id.imSearch)
        badgeView = BadgeView(viewGroup.findViewById(R.id.tvBadge))
        val saleMenu = viewGroup.findViewById<View>(R.id.imSaleMenu)
        val saleStore = viewGroup.findViewById<View>(R.id.layoutSaleStore)
        val report = viewGroup.findViewById<View>(R.id.imBarRightReport)
        val setting = viewGroup.findViewById<View>(R.id.imBarSetting)
        tabActions = listOf(listOf(saleMenu, saleStore), listOf(searchButton), listOf(report), listOf(setting))
        for (id in intArrayOf(R.id.imBarLeft, R.id.imSaleMenu, R.id.imSaleStore, R.id.imBarRightReport, R.id.imBarSetting)) {
            viewGroup.findViewById<View>(id)?.setOnClickListener(this)
        }
        searchButton?.setOnClickListener { expandSearch() }
        selectTab(0)
    }

    override fun onClick(v: View) {
        fragment.onAction(v.id)
    }

    /** Shows the actions of tab [position] and hides the others. */
    fun selectTab(position: Int) {
        collapseSearch()
        tabActions.forEachIndexed { index, views ->
            views.forEach { it?.visibility = if (index == position) View.VISIBLE else View.GONE }
        }
    }

    fun expandSearch() {
        val container = searchContainer ?: return
        container.visibility = View.VISIBLE
        titleView?.visibility = View.GONE
        searchButton?.visibility = View.GONE
        YoYo.with(Techniques.FadeIn).duration(200).onEnd(SearchFocusCallback(this)).playOn(container)
    }

    fun collapseSearch() {
        if (searchContainer?.visibility != View.VISIBLE) return
        val query = searchBar?.text?.toString().orEmpty()
        searchBar?.setText("")
        searchContainer?.visibility = View.GONE
        titleView?.visibility = View.VISIBLE
        searchButton?.visibility = View.VISIBLE
        // the debounced search reloads only the page on screen, which a tab change has already left
        if (query.isNotEmpty()) fragment.childFragmentManager.fragments.filterIsInstance<ReportInvoiceFragment>()
            .filter { it.isReady() }.forEach { it.loadInvoices(null) }
    }

    /** The number of items in the cart, shown over the cart icon; hidden at zero. */
    class BadgeView(private val textView: TextView?) {
        fun setNumberBadge(number: Int) {
            textView?.text = number.toString()
            textView?.visibility = if (number > 0) View.VISIBLE else View.GONE
        }
    }
}
