/*
 * Shows the customers that match a search; results are loaded off the main thread and replace the
 * list as a whole each time. Text from the search box goes through a PublishSubject that is
 * debounced and de-duplicated before StringConsumer receives it. Pull-to-refresh reruns the
 * current text, and each CustomerEvent reruns it after a toast. onSearchQuery keeps only the
 * latest search alive through the search field, and showCustomers swaps the adapter's items and
 * switches between the list and the empty view. isSelectMode and selectedId come from the
 * arguments in onCreate, before the adapter is built.
 */
package app.customer

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.billing.EntityModelMapper
import app.data.SalesDataAccess
import app.ui.actionbar.ActionBarActionHandler
import app.ui.actionbar.ActionBarAddPlain
import app.ui.dateperiod.BaseFragment
import app.ui.navigation.FragmentNavigator
import com.draredor.mybase.common.models.event.CustomerEvent
import com.draredor.mybase.common.models.model.CustomerModel
import com.draredor.mybase.common.views.customview.ClearEditText
import com.draredor.mybase.common.views.customview.CustomActionBar
import com.draredor.mybase.common.views.customview.EmptyLayout
import com.pos.mosa.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.Normalizer
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * The customer list with search by name, phone or e-mail. In select mode ("isSelectMode", with the
 * current customer's id in "idSelected") tapping a customer posts SelectCustomerEvent and closes the
 * list (CustomerItemClickListener); otherwise it opens the customer in [CustomerEditFragment].
 */
class CustomerSelectFragment : BaseFragment(), ActionBarActionHandler {

    @JvmField var isSelectMode: Boolean = false
    /**
     * selectedId is handed to CustomerAdapter when the view is made, so it must be set by then.
     */
    @JvmField var selectedId: String? = null
    @JvmField var adapter: CustomerAdapter? = null
    /**
     * The running search, kept so the next search can cancel it.
     */
    private var search: Disposable? = null

    override fun getLayoutId(): Int = R.layout.fragment_customer_select

    override fun getTitle(): String = getString(R.string.info_customer)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, both fields keep their defaults: not in select mode and no selected
        // id.
        arguments?.let {
            isSelectMode = it.getBoolean("isSelectMode")
            selectedId = it.getString("idSelected")
        }
    }

    override fun setupActionBar() {
        requireView().findViewById<CustomActionBar>(R.id.actionbar).setup(requireContext(), ActionBarAddPlain(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        adapter = CustomerAdapter(context, selectedId, CustomerItemClickListener(this, context))
        val recyclerView = view.findViewById<RecyclerView>(R.id.rcvCustomer)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        view.findViewById<EmptyLayout>(R.id.layoutEmptyCustomer).setTextEmpty(getString(R.string.empty_customer))

        // Pull-to-refresh reruns the search with the box's current text, and showCustomers turns
        // the spinner off.
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshCustomer).setOnRefreshListener {
            onSearchQuery(view.findViewById<ClearEditText>(R.id.editSearch).text.toString())
        }
        val subject = PublishSubject.create<String>()
        view.findViewById<ClearEditText>(R.id.editSearch).setCustomViewClickListener(subject::onNext)
        // debounce waits 300 ms after the last text, so typing "ann" quickly gives one search for
        // "ann". distinctUntilChanged skips a text equal to the last one sent, and observeOn
        // brings delivery back to the main thread because debounce emits on RxJava's computation
        // scheduler.
        compositeDisposable.add(
            subject.debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StringConsumer(this))
        )
        // The first list comes from an empty query, before any text is typed.
        onSearchQuery("")
    }

    /** Lists the customers whose name, phone or e-mail contains [query] (accents ignored). */
    fun onSearchQuery(query: String?) {
        // A null query counts as empty.
        val keyword = toAscii(query?.trim() ?: "")
        search?.let { compositeDisposable.remove(it) } // an older search must not land after this one
        // remove() also disposes the older search, so its result never reaches showCustomers. A
        // null result from searchCustomers counts as no customers, an error shows an empty list,
        // and the new subscription is stored in search.
        compositeDisposable.add(
            Observable.fromCallable {
                (SalesDataAccess.searchCustomers(keyword) ?: emptyList()).map { EntityModelMapper.toCustomerModel(it) }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ customers -> showCustomers(customers) }, { showCustomers(emptyList()) })
                .also { search = it }
        )
    }

    private fun showCustomers(customers: List<CustomerModel>) {
        // A result can come back after the view is destroyed, and then nothing is touched.
        val view = view ?: return
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshCustomer).isRefreshing = false
        adapter?.let {
            // The adapter's list is replaced, not merged, and redrawn in full.
            it.items.clear()
            it.items.addAll(customers)
            it.notifyDataSetChanged()
        }
        // Exactly one of the empty layout and the list is visible.
        view.findViewById<EmptyLayout>(R.id.layoutEmptyCustomer).visibility =
            if (customers.isEmpty()) View.VISIBLE else View.GONE
        view.findViewById<RecyclerView>(R.id.rcvCustomer).visibility =
            if (customers.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun toAscii(text: String): String {
        return try {
            // NFD splits an accented letter into its base letter plus a combining mark, and the
            // pattern drops every non-ASCII character, so "José" becomes "Jose". A character with
            // no ASCII base letter is removed altogether.
            Pattern.compile("[^\\p{ASCII}]").matcher(Normalizer.normalize(text, Normalizer.Form.NFD)).replaceAll("")
        } catch (e: Exception) {
            ""
        }
    }

    override fun onStart() {
        super.onStart()
        // Events are received only between onStart and onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCustomerEvent(event: CustomerEvent) {
        // Action codes 2, 3 and 7 show the add, edit and delete toasts, and any action then reruns
        // the current search.
        when (event.action) {
            2 -> showToast(getString(R.string.add_customer_success))
            3 -> showToast(getString(R.string.edit_customer_success))
            7 -> showToast(getString(R.string.delete_customer_success))
        }
        // When the view is gone the query is null, and onSearchQuery treats it as empty.
        onSearchQuery(view?.findViewById<ClearEditText>(R.id.editSearch)?.text?.toString())
    }

    override fun onAction(action: Int) {
        // The action value is not checked: any action hides the keyboard and opens a new
        // CustomerEditFragment with no arguments.
        FragmentNavigator.hideKeyboard(requireContext())
        navigator?.addFragment(CustomerEditFragment(), false)
    }

    override fun onBack() {
        FragmentNavigator.hideKeyboard(requireContext())
        navigator?.popBackStackIfPossible()
    }
}
