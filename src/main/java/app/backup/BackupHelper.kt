package app.backup

import android.os.Build
import android.os.Environment
import app.util.AppState
import com.draredor.mybase.common.core.MyApplication
import java.io.File

/**
 * The app's folder on external storage: `<root>/mosa/<account>/images/{product,customer,logo}/<id>.jpg`,
 * where root is the app's external files dir on API 30+ and the shared storage before.
 */
object BackupHelper {
    fun getStorageRoot(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            MyApplication.instance.getExternalFilesDir(null)?.path ?: ""
        } else {
            Environment.getExternalStorageDirectory().path
        }

    fun getMosaDir(): String = getStorageRoot() + "/mosa"

    fun getImagePath(name: String): String = getMosaDir() + "/" + AppState.accountId + "/images/" + name

    fun getProductImagePath(productId: String?): String = getImagePath("product/$productId.jpg")

    fun getCustomerImagePath(customerId: String?): String = getImagePath("customer/$customerId.jpg")

    /** Deletes a file, or a folder with everything in it. */
    fun deleteRecursively(file: File): Boolean = file.deleteRecursively()
}
