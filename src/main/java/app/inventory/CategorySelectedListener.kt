/*
 * Maps a category spinner choice to a category, or to null for the first entry or an out-of-range
 * index. It then subscribes CategoryProductsConsumer to a CategoryProductsLoader callable for that
 * category and adds the subscription to the fragment's disposables.
 */
package app.inventory

import android.view.View
import android.widget.AdapterView
import app.util.applySchedulers
import com.draredor.mybase.common.models.model.ProductCategoryModel
import io.reactivex.Observable
import java.util.ArrayList

internal class CategorySelectedListener(

  private val categories: ArrayList<ProductCategoryModel>,
  private val fragment: InventoryFragment
) : AdapterView.OnItemSelectedListener {

  override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    // Index 0 is the placeholder entry added by loadCategories, so with [placeholder, A, B]
    // position 2 gives B and position 0 gives null.
    val category =
      if (position > 0 && position <= categories.size - 1 && categories.isNotEmpty()) {
        categories[position]
      } else {
        null
      }
    fragment.context?.let {
      fragment.disposables.add(
        Observable.fromCallable(CategoryProductsLoader(fragment, category))
          .applySchedulers()
          .subscribe(
          CategoryProductsConsumer(fragment, category),
          ErrorIgnoreConsumer.INSTANCE
        )
      )
    }
  }

  override fun onNothingSelected(parent: AdapterView<*>?) {}

}
