/*
 * Lists product categories grouped as each top-level category followed by its direct children,
 * with debounced search and pull-to-refresh. loadCategories searches and groups on a new thread
 * and swaps the adapter's items on the main thread; the search stream, SearchRefreshListener and
 * the ProductCategoryEvent handler all call it. The event bus is registered only between onStart
 * and onStop, so add, edit and delete results from ProductCategoryEditFragment reach the list only
 * while it is started. Rx subscriptions share the disposables container, which is cleared in
 * onDestroyView.
 */
package app.category

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.EntityModelMapper
import app.data.SalesDataAccess
import app.ui.actionbar.ActionBarActionHandler
import app.ui.actionbar.ActionBarAddPlain
import app.ui.dateperiod.BaseFragment
import com.pos.mosa.R
import com.draredor.mybase.common.models.event.ProductCategoryEvent
import com.draredor.mybase.common.models.model.ProductCategoryModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.text.Normalizer
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.fragment_product_category.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductCategoryListFragment : BaseFragment(), ActionBarActionHandler {

    companion object

    /**
     * Created in onViewCreated only when a context exists; a load that finishes while it is null
     * drops its results.
     */
    @JvmField var adapter: ProductCategoryAdapter? = null

    /**
     * Read from the "idSelected" argument and passed to the adapter.
     */
    private  var selectedId: String? = null
    /**
     * Read from "isSelectMode"; in this class it changes only the title.
     */
    @JvmField var selectMode: Boolean = false
    override fun getLayoutId(): Int
        = R.layout.fragment_product_category

    override fun getTitle(): String
        = getString(if (selectMode) R.string.select_product_category else R.string.product_category)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            selectedId = bundle.getString("idSelected")
            selectMode=bundle.getBoolean("isSelectMode")
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels pending loads and the search stream so their callbacks do not touch views after
        // the view is gone.
        disposables.clear()
        val activity = context
        if (activity != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = (context as? Activity)?.currentFocus
            if (view != null) {
                val winToken = view.windowToken
                if (winToken != null) {
                    imm.hideSoftInputFromWindow(winToken, 0)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun loadCategories(keyword: String?) {
        // Does nothing without a context. A null keyword yields an empty list, while an empty
        // keyword is passed to the search unfolded.
        val activity = context ?: return
        // Category
        disposables.add(
                Observable.fromCallable(Callable<List<ProductCategoryModel>> {
                    val groupCategories = ArrayList<ProductCategoryModel>()
                    var categories: List<ProductCategoryModel>? = null
                    val parentCategories = ArrayList<ProductCategoryModel>()
                    val keywordText = keyword?.trim() ?: return@Callable ArrayList<ProductCategoryModel>()

                        // Search categories
                    try {
                        // Strip diacritics from the keyword
                        var pinyin = ""
                        if (keywordText.isNotEmpty()) {
                            try {
                                val temp = Normalizer.normalize(keywordText, Normalizer.Form.NFD)
                                // The same folding the edit fragment applies to categoryNameASCII,
                                // so "Café" is searched as "Cafe".
                                pinyin = Pattern.compile("[^\\p{ASCII}]").matcher(temp).replaceAll("")
                            } catch (e: Exception) {
                            }
                        }
                        val categoryEntities = SalesDataAccess.searchProductCategories(pinyin)
                        categories = EntityModelMapper.toProductCategoryModels(categoryEntities)
                    } catch (e: Exception) {
                        // Rethrown so the subscriber's error handler runs, which only stops the
                        // refresh spinner and leaves the old items in place.
                        throw e
                    }

                    if (categories != null) {
                        for (category in categories) {
                            if (category.parentCategoryId == "0") {
                                parentCategories.add(category)
                            }
                        }
                        // Parent category
                        for (parentItem in parentCategories) {
                            groupCategories.add(parentItem)
                            val subCategories = ArrayList<ProductCategoryModel>()
                            for (subItem in categories!!) {
                                if (subItem.parentCategoryId == parentItem.productCategoryId) {
                                    subCategories.add(subItem)
                                }
                            }
                            groupCategories.addAll(subCategories)
                        }
                    }

                    return@Callable groupCategories
                })
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ categories ->
                            // Category
                            swipeRefreshCategory.isRefreshing = false
                            // Replaces all items and redraws the whole list, then invokes the
                            // adapter's onEmptyLayout.
                            adapter?.let {
                                it.items.clear()
                                if (categories.isNotEmpty()) {
                                    it.items.addAll(categories)
                                }
                                adapter?.notifyDataSetChanged()
                                adapter?.onEmptyLayout?.invoke()
                            }

                        }, { throwable ->  swipeRefreshCategory.isRefreshing = false})
        )
    }

    override fun onBack() {
        navigator?.popBackStackIfPossible()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop; registering twice without it would make EventBus
        // throw.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = context
        if (activity != null) {
            editSearch.setHint(R.string.search)
            //Apply adapter
            adapter = ProductCategoryAdapter(activity, selectedId, CategoryClickAction(this), EmptyStateAction(this))

            rcvProductCategory.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // Lets the RecyclerView skip a full relayout when its items change.
            rcvProductCategory.setHasFixedSize(true)
            rcvProductCategory.adapter = adapter
        }
        // Category load
        val swipeRefreshCategory = swipeRefreshCategory
        // Pull-to-refresh reloads with the current search text.
        swipeRefreshCategory.setOnRefreshListener(SearchRefreshListener(this))
        // Setup search for category
        val  subject = PublishSubject.create<String>()
        // Each text the search view reports is pushed into the subject.
        editSearch.setCustomViewClickListener(subject::onNext)
        // The 300 ms debounce emits only the last text after typing pauses, so "c", "ca", "cat"
        // typed within 300 ms yield just "cat"; distinctUntilChanged then skips a text equal to
        // the previous one. SearchTextCallback receives the result on the main thread.
        val searchDisposable: Disposable = subject
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchTextCallback(this))

        disposables.add(searchDisposable)
        // The first load runs with an empty keyword.
        loadCategories("")
    }



    override fun onAction(actionId: Int) {
        navigator?.let {
            val fragment = ProductCategoryEditFragment()
            val bundle = Bundle()
            // A null model makes ProductCategoryEditFragment take its add path and set action code
            // 2.
            bundle.putParcelable("productCategoryModel", null)
            bundle.putInt("position", 0)
            fragment.arguments = bundle
            it.addFragment(fragment, false)
        }
    }

    override fun initActionBar() {
        context?.let { ctx ->
            actionbar.setup(ctx, ActionBarAddPlain(this))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductCategoryEvent(productCategoryEvent: ProductCategoryEvent) {
        var msg: String
        // Codes 2 and 3 come from the edit fragment's mode; both reload with the current search
        // text so the row shows up in its grouped place. Code 7 removes a single row at the
        // event's position instead.
        when (productCategoryEvent.action) {
            2 -> {
                msg = getString(R.string.add_product_category_success)
                showToast(msg)
                val editSearch = editSearch
                loadCategories(editSearch.text.toString())
            }
            3 -> {
                msg = getString(R.string.edit_product_category_success)
                showToast(msg)
                val editSearch = editSearch
                loadCategories(editSearch.text.toString())
            }
            7 -> {
                msg = getString(R.string.delete_product_category_success)
                showToast(msg)
                adapter?.let {
                    val productCategory = productCategoryEvent.productCategoryModel
                    val position = productCategoryEvent.position
                    // An event with no model returns without touching the list.
                    if (productCategory == null) {
                        return
                    }
                    // Removes the row in place without a reload, so position must still point at
                    // the same row it pointed at when the edit screen opened.
                    it.items.removeAt(position)
                    it.notifyItemRangeRemoved(position, 1)
                    it.onEmptyLayout()
                }
            }
        }
    }
}
