/*
 * Shows the stored printers in a swipe-to-refresh list and opens PrinterEditFragment to add one.
 * PrinterLoader reads and maps the printers on an IO thread, and loadPrinters replaces the
 * adapter's items with the result on the main thread. While the fragment is started, it listens on
 * EventBus for PrinterEvent and patches single rows in place instead of reloading: action 3
 * replaces a row, 2 inserts one and 7 removes one. The adapter is created in onViewCreated and
 * must exist before loads or events can change the rows.
 */
package app.printer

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
import com.draredor.mybase.common.models.event.PrinterEvent
import com.draredor.mybase.common.models.model.PrinterModel
import com.draredor.mybase.common.views.customview.CustomActionBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.Callable

class PrinterListFragment : BaseFragment(), ActionBarActionHandler {

    companion object {
        /**
         * New printers are added with this index, so the add event inserts them at the top of the
         * list.
         */
        private const val NO_POSITION = 0
    }

    @JvmField var adapter: PrinterAdapter? = null

    private val layoutId: Int
        = R.layout.fragment_print

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing disposes a pending load, so its callbacks cannot reach a destroyed view.
        compositeDisposable.clear()
        context?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = (it as? Activity)?.currentFocus
            view?.windowToken?.let { token ->
                imm.hideSoftInputFromWindow(token, 0)
            }
        }
    }

    /**
     * Does nothing while the fragment has no context. Both callbacks stop the refresh spinner, so
     * it never stays spinning after a load ends.
     */
    fun loadPrinters() {
        context?.let {
            compositeDisposable.add(
                Observable.fromCallable(PrinterLoader)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { printerModels ->
                            val models = printerModels as List<PrinterModel>?
                            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                            // The rows are fully replaced. An empty or null result leaves no rows,
                            // and emptyLayoutAction runs in every case so the adapter can show its
                            // empty state.
                            adapter?.also { a ->
                                a.items.clear()
                                if (!models.isNullOrEmpty()) {
                                    a.items.addAll(models)
                                }
                                a.emptyLayoutAction()
                                a.notifyDataSetChanged()
                            }
                        },
                        {
                            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                            showMessage(getString(R.string.error_load_data))
                        }
                    )
            )
        }
    }

    object PrinterLoader : Callable<List<PrinterModel>?> {

        /**
         * Any read or mapping failure yields null. RxJava 2's fromCallable treats a null result as
         * an error, so this ends in the error callback and its load-error message.
         */
        override fun call(): List<PrinterModel>? {
            return try {
                val entityModels = SalesDataAccess.getPrinters()
                EntityModelMapper.toPrinterModels(entityModels)
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun onBack() {
        navigator?.popBackStackIfPossible()
    }

    /**
     * Register [EventBus] listener here.
     */
    override fun onStart() {
        super.onStart()

        // Events are received only between onStart and onStop. Anything posted outside that window
        // is not delivered to this fragment.
        EventBus.getDefault().register(this)
    }

    /**
     * Unregister [EventBus] listener here.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets callbacks for item clicks and for empty-state updates, each wrapping
        // this fragment.
        context?.let {
            // Create adapter with callbacks
            adapter = PrinterAdapter(
                it,
                PrinterItemClickAction(this),
                EmptyStateUpdater(this))

            // Attach the adapter to the RecyclerView
            requireView().findViewById<RecyclerView>(R.id.rcvPrint).layoutManager =
                LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.rcvPrint).adapter = adapter
        }

        // A pull to refresh reloads through RefreshListener. The first load starts right after
        // setup, once the adapter exists.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(RefreshListener(this))

        loadPrinters()
    }

    override fun onAction(id: Int) {
        navigator?.apply {
            // A null printer tells the edit screen to create a new one.
            addFragment(PrinterEditFragment.newInstance(null, NO_POSITION), true)
        }
    }

    /**
     * Handles [PrinterEvent].
     *
     * @param printerEvent Event object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrinterEvent(printerEvent: PrinterEvent) {
        // The action values match the mode that PrinterEditFragment posts: 3 after editing, 2
        // after adding. 7 means a deletion.
        when (printerEvent.action) {
            3 -> {
                /// Update UI
                showMessage(getString(R.string.edit_printer_success))
                adapter?.also { a ->
                    printerEvent.printer?.also { printerModel ->
                        printerEvent.position.also { position ->
                            a.items[position] = printerModel
                            a.notifyItemChanged(position)
                        }
                    }
                }
            }
            2 -> {
                /// Update UI
                showMessage(getString(R.string.add_printer_success))
                adapter?.also { a ->
                    printerEvent.printer?.also { printerModel ->
                        printerEvent.position.also { position ->
                            a.items.add(position, printerModel)
                            a.notifyItemInserted(position)
                            a.emptyLayoutAction()
                        }
                    }
                }
            }
            7 -> {
                /// Update UI
                showMessage(getString(R.string.delete_printer_success))
                adapter?.also { a ->
                    printerEvent.printer?.also { printerModel ->
                        printerEvent.position.also { position ->
                            a.items.removeAt(position)
                            a.notifyItemRemoved(position)
                            a.emptyLayoutAction()
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getTitle(): String {
        return getString(R.string.info_printer)
    }

    override fun setupActionBar() {
        context?.let {
            requireView().findViewById<CustomActionBar>(R.id.actionbar).setup(it, ActionBarAddPlain(this))
        }
    }

}
