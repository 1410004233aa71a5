/*
 * Reloads the category list with the trimmed search text on pull-to-refresh; loadCategories stops
 * the spinner when it finishes or fails.
 */
package app.category

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.android.synthetic.main.fragment_product_category.*

class SearchRefreshListener(private val fragment: ProductCategoryListFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val editSearch = fragment.editSearch
        val keyword = editSearch.text.toString()
        fragment.loadCategories(keyword.trim())
    }
}
