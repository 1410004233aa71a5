/*
 * Edits one product category, creating a new one when no model arrives in the arguments. onCreate
 * reads the model and its list position, onViewCreated fills defaults for a new record and binds
 * the parent and name fields, and the action bar's save reaches onAction. onAction validates the
 * name, stores an ASCII-folded copy of it, saves through InvoiceManager, posts a
 * ProductCategoryEvent and pops back. The parent row opens a single-choice dialog of candidate
 * parents, and the delete row asks for confirmation first. The mode field is set only inside
 * getTitle, so that call must come before a save for the event to carry an action code.
 */
package app.category

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import app.billing.EntityModelMapper
import app.data.InvoiceManager
import app.data.SalesDataAccess
import app.ui.actionbar.ActionBarActionHandler
import app.ui.actionbar.ActionBarSave
import app.ui.dateperiod.BaseFragment
import app.util.AppState
import app.util2.AppUtils
import com.pos.mosa.R
import com.draredor.mybase.common.models.event.ProductCategoryEvent
import com.draredor.mybase.common.models.model.ProductCategoryModel
import java.text.Normalizer
import java.util.Date
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.fragment_product_category_edit.*
import org.greenrobot.eventbus.EventBus

/**
 * Implements ActionBarActionHandler so the save button reaches onAction, and View.OnClickListener
 * for the delete and parent rows.
 */
class ProductCategoryEditFragment : BaseFragment(), ActionBarActionHandler, View.OnClickListener {

    companion object {
        /**
         * Fallback stored as categoryNameASCII when the name is missing or when folding throws.
         */
        private const val NO_ASCII = ""
    }

    /**
     * Null until onCreate reads it from the arguments; onViewCreated replaces a null with a fresh
     * model, so it is non-null after the view is created.
     */
    @JvmField var productCategory: ProductCategoryModel? = null
    /**
     * List index sent back unchanged in the event so the list can find the row.
     */
    @JvmField var position: Int = 0
    /**
     * Action code for the event: 2 for a new category, 3 for an existing one, which the list
     * fragment maps to its add and edit success messages.
     */
    private var mode: Int? = null

    override fun getLayoutId(): Int
        = R.layout.fragment_product_category_edit

    override fun getTitle(): String
        {
            // Picks the title from whether a model arrived, and records the matching action code
            // as a side effect.
            return if (productCategory == null) {
                mode = 2
                getString(R.string.add_product_category)
            } else {
                mode = 3
                getString(R.string.edit_product_category)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // These keys must match the ones ProductCategoryListFragment.onAction writes; it puts
            // a null model there, which takes the add path.
            productCategory = args.getParcelable("productCategoryModel")
            position = args.getInt("position")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val activity = context
        if (activity != null) {
            // Hides the keyboard left open by the name field; without a focused view or a window
            // token there is nothing to hide it from.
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

    override fun onBack() {
        navigator?.popBackStackIfPossible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = context
        if (activity != null) {
            if (productCategory == null) {
                // New record defaults: parent id "0" marks a top-level category, the same value
                // the list fragment groups on, and the id is AppUtils.generateTimeId() as a
                // string.
                productCategory = ProductCategoryModel()
                productCategory?.accountId = AppState.accountId

                productCategory?.productCategoryId = AppUtils.generateTimeId().toString()
                productCategory?.parentCategoryId = "0"
                productCategory?.parentCategoryName = ""
                productCategory?.isDefault = "0"
                productCategory?.regDate = Date()
                // Delete is offered only for a category that already exists.
                tvDeleteCategory.visibility = View.GONE
            } else {
                tvDeleteCategory.visibility = View.VISIBLE
            }
            // Parent
            val parentCategoryName = productCategory?.parentCategoryName
            tvParentCategory.text = parentCategoryName
            // Category name
            edCategoryName.setText(productCategory?.categoryName)
        }
        // Set click
        tvDeleteCategory.setOnClickListener(this)
        layoutParentCategory.setOnClickListener(this)
    }

    override fun onAction(actionId: Int) {
        try {
            var invalid = false
            // Checks the raw text, so a name made only of spaces passes and is saved as typed.
            if (edCategoryName.text.toString().isEmpty()) {
                invalid = true
                val msg = getString(R.string.error_empty_category_name)
                showMessage(msg)
            }
            if (!invalid) {
                // Without a model, returns without saving, posting or leaving the screen.
                val productCategory = productCategory ?: return
                    val categoryName = edCategoryName.text.toString()
                    productCategory.categoryName = categoryName
                    val name = productCategory.categoryName
                    val isEmpty = name.isNullOrEmpty()
                    // Strip diacritics for the searchable name
                    var nameASCII = NO_ASCII
                    if (!isEmpty) {
                        try {
                            // NFD splits an accented letter into its base letter plus a combining
                            // mark, and the pattern removes every non-ASCII char: "Café" becomes
                            // C, a, f, e, U+0301 and then "Cafe"; letters with no ASCII base are
                            // dropped entirely.
                            val temp = Normalizer.normalize(name, Normalizer.Form.NFD)
                            val pattern = Pattern.compile("[^\\p{ASCII}]")
                            nameASCII = pattern.matcher(temp).replaceAll("")
                        } catch (e: Exception) {
                            nameASCII = NO_ASCII
                        }

                    }
                    productCategory.categoryNameASCII = nameASCII

                    productCategory.updDate = Date()

                    // updUser is cleared on every save.
                    productCategory.updUser = null

                // Saving happens before the event is posted, so a listener that reloads from
                // storage sees the new row.
                InvoiceManager.instance.saveProductCategory(productCategory)


                val event = ProductCategoryEvent(mode, position, productCategory)

                EventBus.getDefault().post(event)
                // Back to product category list
                onBack()
            }
        } catch (e: Exception) {
            val msg = getString(R.string.save_category_fail)
            // Any failure in validation, saving or posting lands here; the screen stays open so
            // the user can try again.
            showToast(msg)
        }

    }

    override fun onClick(view: View?) {
        if (view == null) return
        when (view.id) {
            R.id.tvDeleteCategory -> {
                val message = getString(R.string.confirm_delete_product_category)
                // Deletion runs only through DeleteCategoryAction when the user confirms.
                showConfirmDialog(message, onConfirm = DeleteCategoryAction(this), onCancel = DismissDialogAction.INSTANCE)
            }
            R.id.layoutParentCategory -> {
                val activity = context ?: return
                // Get default categories
                var categories : List<ProductCategoryModel>? = null
                try {
                    // Loads parent choices, passing this category's own id; a failure leaves
                    // categories null and no dialog opens.
                    val entities = SalesDataAccess.getSubCategories("0", productCategory?.productCategoryId)
                    categories = EntityModelMapper.toProductCategoryModels(entities)

                } catch (e: Exception) {
                }

                // An empty list also skips the dialog.
                if (categories is List && categories!!.isNotEmpty()) {
                    val categoriesASCII = ArrayList<String>(categories!!.size)
                    categories!!.forEach { category ->
                        val cat = category.categoryName ?: ""

                        categoriesASCII.add(cat)
                    }
                    // Get index of default category
                    val currentName = productCategory?.parentCategoryName
                    // Names are in the same order as categories, so dialog index i maps to
                    // categories[i]. indexOf gives -1 when the current parent name is not listed,
                    // and setSingleChoiceItems then checks no item; names [Food, Drinks] with
                    // parent Drinks preselect index 1.
                    val defId = categoriesASCII.indexOf(currentName)
                    // Dialog
                    val dialogTitle = getString(R.string.choice_product_category)
                    val categoriesArr = categoriesASCII.toTypedArray()
                    // Gets the same list the names came from, so the chosen index can be mapped
                    // back to a model.
                    val action = CategoryPickListener(categories, this)
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(dialogTitle)
                    builder.setSingleChoiceItems(categoriesArr, defId, action)
                    val dialog = builder.create()
                    dialog.show()
                }
            }
            else -> {
            }
        }
    }

    override fun initActionBar() {
        // Hands this fragment to ActionBarSave as its action handler.
        actionbar.setup(fragmentContext, ActionBarSave(this))
    }
}
