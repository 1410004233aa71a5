/*
 * Hosts the main screen, where a tab bar drives a view pager of four pages and a toolbar whose
 * holder is created in initActionBar. Activity and permission results are passed on to whichever
 * fragment or pager page is in front. Search text from the toolbar is debounced and then handed to
 * a consumer. The toolbar badge is updated from LiveDataEvent messages posted on EventBus. The
 * EventBus registration and the search subscription both start in onViewCreated and end in
 * onDestroyView. Search is wired only if toolbarHolder already exists when the view is created.
 */
package app.main.menu

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.widget.PopupMenu
import app.product.SaleFragment
import app.backup.ui.SettingFragment
import app.invoice.detail.InvoiceFragment
import app.report.ui.SettingAppFragment
import app.ui.actionbar.ActionBarActionHandler
import app.ui.actionbar.MainToolbarHolder
import app.ui.dateperiod.BaseFragment
import app.ui.listener.TabSelectListener
import app.ui.text.SearchTextWatcher
import com.pos.mosa.R
import com.draredor.mybase.common.models.event.LiveDataEvent
import com.draredor.mybase.common.views.customview.TabBarGroup
import com.draredor.mybase.common.views.customview.TabBarItem
import com.draredor.mybase.screen.main.MainActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFragment : BaseFragment(), ActionBarActionHandler, TabSelectListener {
    @JvmField var pagerAdapter: MainPagerAdapter? = null
    private var toolbarHolder: MainToolbarHolder? = null

    override fun getLayoutId(): Int =
        R.layout.fragment_main

    override fun getTitle(): String = getString(R.string.app_name)


    override fun onBack() {}

    override fun initActionBar() {
        context?.let { context ->
            toolbarHolder = MainToolbarHolder(this)
            actionbar.setup(context, toolbarHolder!!)
        }
    }

    /**
     * If this fragment is on top, only the current pager page receives the result, and only when
     * that page is a SaleFragment. Otherwise the result goes to the top fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val currentFragment = fragmentNavigator?.currentFragment
        if (currentFragment is MainFragment) {
            (pagerAdapter?.currentFragment as? SaleFragment)?.onActivityResult(requestCode, resultCode, data)
        } else {
            currentFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Returning true consumes the back press to close an open search. Returning false leaves the
     * back press to the caller.
     */
    override fun onBackPressed(): Boolean {
        if (toolbarHolder?.searchContainer?.visibility == View.VISIBLE) {
            toolbarHolder?.collapseSearch()
            return true
        }
        return false
    }

    /**
     * This undoes the work of onViewCreated, so no events or search results reach a view that has
     * been destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        compositeDisposable.clear()
    }

    /**
     * Permission results are forwarded only while this fragment is the one on top.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        (fragmentNavigator?.currentFragment as? MainFragment)?.let {
            pagerAdapter?.currentFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerAdapter = MainPagerAdapter(childFragmentManager)
        vpMain.adapter = pagerAdapter
        // Up to four pages on each side of the current one are kept alive, so with the four tabs
        // no page is destroyed when switching.
        vpMain.offscreenPageLimit = 4
        tabGroup.setOnCheckedChangeListener(this)
        // register each tab item with the group and remember the initially checked one
        val group = tabGroup
        // Each child's id is stored at its own index, and the group becomes its click listener.
        // The last default-checked item becomes the checked id.
        for (index in 0 until group.childCount) {
            val child = group.getChildAt(index)
            if (child is TabBarItem && child.isDefaultChecked) {
                group.checkedId = child.id
            }
            group.childIds[index] = child.id
            child.setOnClickListener(group)
        }
        tabGroup.setupWithViewPager(vpMain, tabSale) //init state tabSale
        EventBus.getDefault().register(this)
        toolbarHolder?.editText?.let { editText ->
            val subscription = io.reactivex.subjects.PublishSubject.create<String>()
            editText.addTextChangedListener(SearchTextWatcher(subscription))
            // Quick typing of "a", "ab", "abc" emits only "abc" after 300 ms of quiet. A repeat of
            // the last query is dropped, and results reach SearchQueryConsumer on the main thread.
            val searchSubscription = subscription
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .distinctUntilChanged()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SearchQueryConsumer(this))
            compositeDisposable.add(searchSubscription)
        }
    }

    override fun onTabSelected(group: TabBarGroup, @IdRes checkedId: Int) {
        // Tab ids map to toolbar indices 0 to 3. Any other id is ignored.
        when (checkedId) {
            R.id.tabSale -> toolbarHolder?.selectTab(0)
            R.id.tabInvoice -> toolbarHolder?.selectTab(1)
            R.id.tabReport -> toolbarHolder?.selectTab(2)
            R.id.tabOther -> toolbarHolder?.selectTab(3)
        }
    }

    override fun onAction(@IdRes id: Int) {
        when (id) {
            R.id.imBarLeft -> (baseActivity as MainActivity).drawerController.drawerLayout?.openDrawer(Gravity.START, true)
            R.id.imBarSetting -> fragmentNavigator?.addFragment(SettingFragment(), true)
            R.id.imBarRightReport -> fragmentNavigator?.addFragment(SettingAppFragment(), true)
            R.id.imSaleMenu -> {
                context?.let { context ->
                    val popup = PopupMenu(context, requireView().findViewById(R.id.imSaleMenu))
                    popup.menuInflater.inflate(R.menu.menu_main, popup.menu)
                    popup.setOnMenuItemClickListener(InvoiceMenuListener(this))
                    popup.show()
                }
            }
            // Opens the invoice screen for the current sale's invoice. This happens only when this
            // fragment is on top and the current page is a SaleFragment that does not report sales
            // as disabled.
            R.id.imSaleStore -> {
                (fragmentNavigator?.currentFragment as? MainFragment)?.let {
                    val currentFragment = it.pagerAdapter?.currentFragment as? SaleFragment
                    if (currentFragment?.isSaleEnabled() == false) return
                    currentFragment?.let { saleFragment ->
                        fragmentNavigator?.addFragment(InvoiceFragment().apply {
                            arguments = Bundle().apply { putParcelable("invoiceModel", saleFragment.currentInvoice) }
                        }, false)
                    }
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveDataEvent(liveDataEvent: LiveDataEvent) {
        // A null quantity leaves the badge unchanged. Otherwise the quantity is converted with
        // toInt before it is shown.
        liveDataEvent.currentQuantity?.let { noPrintInvoiceQuantity ->
            toolbarHolder?.badgeView?.setNumberBadge(noPrintInvoiceQuantity.toInt())
        }
    }
}
