/*
 * Reloads the product unit list with the trimmed search box text when the user pulls to refresh.
 */
package app.productunit

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pos.mosa.R
import com.draredor.mybase.common.views.customview.ClearEditText

class SearchRefreshListener(private val fragment: ProductUnitListFragment) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val editText = fragment.view?.findViewById<ClearEditText>(R.id.editSearch)
        val query = editText!!.text.toString()
        fragment.loadProductUnits(query.trim())
    }
}
