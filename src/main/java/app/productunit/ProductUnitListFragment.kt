/*
 * Shows the product units in a list, either for browsing or for picking one, and keeps the list in
 * step with searches and with edits made elsewhere. Typing in the search box feeds a debounced
 * subject handed to ProductUnitNameConsumer, and pull-to-refresh reloads with the current box
 * text. Both end in loadProductUnits, which strips diacritics from the keyword, queries
 * SalesDataAccess on an io thread and refills the adapter on the main thread. ProductUnitEvent
 * messages, received only between onStart and onStop, patch the adapter in place by position.
 * onDestroyView clears every subscription through disposables.
 */
package app.productunit

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.billing.EntityModelMapper
import app.data.SalesDataAccess
import app.ui.actionbar.ActionBarActionHandler
import app.ui.actionbar.ActionBarAddPlain
import app.ui.dateperiod.BaseFragment
import com.pos.mosa.R
import com.draredor.mybase.common.models.event.ProductUnitEvent
import com.draredor.mybase.common.models.model.ProductUnitModel
import com.draredor.mybase.common.views.customview.ClearEditText
import com.draredor.mybase.common.views.customview.CustomActionBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.Normalizer
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class ProductUnitListFragment : BaseFragment(), ActionBarActionHandler {

    override fun getLayoutId() = R.layout.fragment_product_unit

    /**
     * Id of the currently selected unit, read from "idSelected" and handed to the adapter.
     */
    private var selectedId: String? = null
    /**
     * Only switches the title to the picking variant; it is set from "isSelectMode".
     */
    @JvmField var selectMode: Boolean = false
    @JvmField var adapter: ProductUnitAdapter? = null
    /** The running unit query; a newer keyword's query replaces it. */
    private var unitsQuery: Disposable? = null

    override fun getTitle(): String {
        return if (!selectMode) {
            getString(R.string.product_unit)
        } else {
            getString(R.string.select_product_unit)
        }
    }

    override fun setupActionBar() {
        val context = context
        if (context != null) {
            val actionBar = view?.findViewById<View>(R.id.actionbar) as CustomActionBar
            actionBar.setupActions(context, ActionBarAddPlain(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments
        if (bundle != null) {
            selectedId = bundle.getString("idSelected")
            selectMode = bundle.getBoolean("isSelectMode")
        }
    }

    /**
     * Clearing disposables cancels the search stream and any pending query, so no callback reaches
     * a destroyed view. The keyboard is then hidden through the focused view's window token.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()

        val context = context
        if (context != null) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val activity = context as? Activity
            if (activity != null) {
                val view = activity.currentFocus
                if (view != null) {
                    if (view.windowToken != null) {
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            }
        }
    }

    override fun onBack() {
        navigator?.popBackStackIfPossible()
    }

    /**
     * Because registration lasts only from onStart to onStop, events posted while this fragment is
     * stopped are not delivered to it.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (context != null) {
            view.findViewById<ClearEditText>(R.id.editSearch).setHint(R.string.search)

            // Thiết lập layout cho recycler view
            adapter = ProductUnitAdapter(
                context!!,
                selectedId,
                ProductUnitSelectListener(this),
                EmptyStateUpdater(this)
            )
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            view.findViewById<RecyclerView>(R.id.rcvProductUnit).layoutManager = layoutManager
            view.findViewById<RecyclerView>(R.id.rcvProductUnit).adapter = adapter
        }


        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshProductUnit)
            .setOnRefreshListener(SearchRefreshListener(this))


        val editText = view.findViewById<ClearEditText>(R.id.editSearch)
        // Each text change is pushed here. debounce emits only after 300 ms with no new value, so
        // typing "kg" quickly gives one emission. distinctUntilChanged then drops a value equal to
        // the one before it.
        val subject = PublishSubject.create<String>()
        editText!!.addTextChangedListener(
            app.ui.text.SearchTextWatcher(
                subject
            )
        )

        val disposable = subject.debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProductUnitNameConsumer(this))

        disposables.add(disposable)

        // Tải danh sách đơn vị khi mới khởi tạo fragment
        loadProductUnits("")
    }

    /**
     * When keyword is null the callable returns null, which RxJava 2 turns into an error, so only
     * the spinner stops. On success the adapter items are replaced in full, the empty-state
     * callback runs, and then the whole list is redrawn. On error the spinner stops and the
     * current items stay.
     */
    fun loadProductUnits(keyword: String?) {
        val context = context
        if (context != null) {
            val disposable = Observable.fromCallable(Callable<List<ProductUnitModel>?> {
                var productUnitModels: List<ProductUnitModel>? = null
                if (keyword != null) {
                    try {
                        // Bỏ dấu khỏi từ khóa tìm kiếm
                        var keywordASCII = ""
                        // Trimming before the check makes an all-space keyword search as "".
                        // Otherwise the keyword goes through the same NFD-and-drop step the edit
                        // screen applies to unitNameASCII.
                        if (keyword.trim().isNotEmpty()) {
                            try {
                                val temp = Normalizer.normalize(
                                    keyword.trim(),
                                    Normalizer.Form.NFD
                                )
                                val pattern: Pattern =
                                    Pattern.compile("[^\\p{ASCII}]")
                                keywordASCII = pattern.matcher(temp).replaceAll("")
                            } catch (ignored: Exception) {
                            }

                        }
                        val productUnitEntities =
                            SalesDataAccess.searchProductUnits(keywordASCII)
                        productUnitModels =
                            EntityModelMapper.toProductUnitModels(productUnitEntities)
                    } catch (ignored: Exception) {
                        // Rethrowing routes any lookup or mapping failure to the error consumer
                        // below.
                        throw ignored
                    }

                }
                productUnitModels
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<List<ProductUnitModel>?> { productUnitModels ->
                        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshProductUnit).isRefreshing =
                            false

                        if (adapter != null) {
                            adapter!!.items.clear()
                            if (productUnitModels != null && !productUnitModels.isEmpty()) {
                                adapter!!.items.addAll(productUnitModels)
                            }

                            adapter!!.onEmptyLayout.invoke()
                            adapter!!.notifyDataSetChanged()
                        }
                    },
                    Consumer<Throwable> { throwable ->
                        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshProductUnit).isRefreshing =
                            false
                    }
                )

            // Disposing the previous query before keeping the new one stops an older, slower
            // result from overwriting a newer keyword's list.
            unitsQuery?.dispose()
            unitsQuery = disposable
            disposables.add(disposable)
        }
    }

    /**
     * Opens the edit screen with no unit, which selects add mode, and with position 0, so a saved
     * unit is inserted at the top of the list.
     */
    override fun onAction(id: Int) {
        val navigator = navigator
        if (navigator != null) {
            val fragment = ProductUnitEditFragment()
            val arguments = Bundle()
            arguments.putParcelable("productUnitModel", null)
            arguments.putInt("position", 0)
            fragment.arguments = arguments
            navigator.addFragment(fragment, true)
        }
    }

    /**
     * Action 2 inserts at the event's position, 3 replaces the item there and 7 removes it. Each
     * case assumes the position still indexes the same slot in adapter items. Other codes and a
     * null model are ignored, but the toast shows even when the adapter is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductUnitEvent(productUnitEvent: ProductUnitEvent) {
        val action = productUnitEvent.action
        if (action != null && action == 2) {
            showToast(getString(R.string.add_product_unit_success))
            if (adapter != null) {
                val productUnitModel = productUnitEvent.productUnitModel
                val position = productUnitEvent.position
                if (productUnitModel != null) {
                    adapter!!.items.add(position, productUnitModel)
                    adapter!!.notifyItemInserted(position)
                    adapter!!.onEmptyLayout.invoke()
                }
            }
        } else if (action != null && action == 3) {
            showToast(getString(R.string.edit_product_unit_success))
            if (adapter != null) {
                val productUnitModel = productUnitEvent.productUnitModel
                val position = productUnitEvent.position
                if (productUnitModel != null) {
                    adapter!!.items[position] = productUnitModel
                    adapter!!.notifyItemChanged(position)
                }
            }
        } else if (action != null && action == 7) {
            showToast(getString(R.string.delete_product_unit_success))
            if (adapter != null) {
                val productUnitModel = productUnitEvent.productUnitModel
                val position = productUnitEvent.position
                if (productUnitModel != null) {
                    adapter!!.items.removeAt(position)
                    adapter!!.notifyItemRemoved(position)
                    adapter!!.onEmptyLayout.invoke()
                }
            }
        }
    }

    companion object
}
