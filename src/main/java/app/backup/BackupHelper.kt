package app.backup

import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import app.data.prefs.AppPreferences
import app.util.AppState
import com.draredor.mybase.common.core.MyApplication
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The app's folder on external storage: `<root>/mosa/<account>/images/{product,customer,logo}/<id>.jpg`,
 * where root is the app's external files dir on API 30+ and the shared storage before.
 *
 * Backups: the data as encrypted JSON in `<root>/mosa/backup/backup_mosa_new.txt` (the automatic backup
 * in `<root>/mosa/backup_temp/`), zipped to `<root>/mosa/mosa_backup.zip` (`mosa_backup_temp.zip`), and on
 * API 30+ exported to Downloads/mosa, where the app data folder does not outlive an uninstall.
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

    const val BACKUP_FILE_NAME = "backup_mosa_new.txt"
    private const val BACKUP_ZIP_NAME = "mosa_backup.zip"
    private const val BACKUP_TEMP_ZIP_NAME = "mosa_backup_temp.zip"
    private const val BACKUP_KEY = "com.pos.mosa.backup"

    /** The folder of the backup made from the backup screen. */
    fun getBackupDir(): String = getMosaDir() + "/backup"

    /** The folder of the automatic backup made when the app goes to the background. */
    fun getBackupTempDir(): String = getMosaDir() + "/backup_temp"

    /** The zip of the backup folder, the file that is shared, e-mailed and exported. */
    fun getBackupZipPath(): String = getMosaDir() + "/" + BACKUP_ZIP_NAME

    /**
     * Writes the backup JSON, encrypted, to the backup folder (the automatic backup's folder when
     * [isTemp]) and records the backup time. Answers whether it was written.
     */
    fun writeEncryptedBackup(json: String, isTemp: Boolean): Boolean {
        return try {
            val dir = File(if (isTemp) getBackupTempDir() else getBackupDir())
            dir.mkdirs()
            File(dir, BACKUP_FILE_NAME).writeText(encrypt(json), Charsets.UTF_8)
            val time = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(Date())
            AppPreferences.prefs.edit().putString(if (isTemp) "backupTempTime" else "backupTime", time).apply()
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Zips the files of the folder [sourcePath] into [zipPath]. Answers whether it was written. */
    fun zipPath(sourcePath: String, zipPath: String): Boolean {
        return try {
            val source = File(sourcePath)
            val zipFile = File(zipPath)
            zipFile.parentFile?.mkdirs()
            ZipOutputStream(FileOutputStream(zipFile)).use { zip ->
                source.walkTopDown().filter { it.isFile }.forEach { file ->
                    zip.putNextEntry(ZipEntry(file.relativeTo(source).path))
                    file.inputStream().use { it.copyTo(zip) }
                    zip.closeEntry()
                }
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Copies the backup zip (the automatic backup's when [isTemp]) to Downloads/mosa, through
     * MediaStore on API 30+, replacing the earlier export of the same name.
     */
    @Throws(IOException::class)
    fun exportToDownloads(isTemp: Boolean): Boolean {
        val zipName = if (isTemp) BACKUP_TEMP_ZIP_NAME else BACKUP_ZIP_NAME
        val zipFile = File(getMosaDir(), zipName)
        if (!zipFile.exists()) {
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val resolver = MyApplication.instance.contentResolver
            resolver.delete(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                MediaStore.Downloads.DISPLAY_NAME + "=?",
                arrayOf(zipName)
            )
            val values = ContentValues()
            values.put(MediaStore.Downloads.DISPLAY_NAME, zipName)
            values.put(MediaStore.Downloads.MIME_TYPE, "application/zip")
            values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/mosa")
            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return false
            val output = resolver.openOutputStream(uri) ?: return false
            output.use { out -> zipFile.inputStream().use { it.copyTo(out) } }
        } else {
            val downloads = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "mosa")
            downloads.mkdirs()
            zipFile.copyTo(File(downloads, zipName), true)
        }
        return true
    }

    /** The newest backup zip exported to Downloads (API 30+), or null when there is none. */
    fun findBackupDownloadUri(): Uri? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return null
        }
        val resolver = MyApplication.instance.contentResolver
        val cursor = resolver.query(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Downloads._ID),
            MediaStore.Downloads.DISPLAY_NAME + " IN (?,?)",
            arrayOf(BACKUP_ZIP_NAME, BACKUP_TEMP_ZIP_NAME),
            MediaStore.Downloads.DATE_MODIFIED + " DESC"
        ) ?: return null
        cursor.use {
            if (it.moveToFirst()) {
                return ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, it.getLong(0))
            }
        }
        return null
    }

    /**
     * Reads a backup back to its JSON: [input] is a backup zip or the backup file itself, as
     * written by [writeEncryptedBackup].
     */
    @Throws(IOException::class)
    fun readBackup(input: InputStream): String {
        val bytes = input.use { it.readBytes() }
        var content = bytes
        if (bytes.size > 1 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()) {
            content = ByteArray(0)
            ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    if (File(entry.name).name == BACKUP_FILE_NAME) {
                        content = zip.readBytes()
                        break
                    }
                    entry = zip.nextEntry
                }
            }
        }
        return decrypt(String(content, Charsets.UTF_8).trim())
    }

    // AES/CBC with the app's backup key; the file holds Base64(iv + cipher text)
    private fun cipher(mode: Int, iv: ByteArray): Cipher {
        val key = MessageDigest.getInstance("SHA-256").digest(BACKUP_KEY.toByteArray(Charsets.UTF_8))
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        return cipher
    }

    private fun encrypt(text: String): String {
        val iv = ByteArray(16)
        SecureRandom().nextBytes(iv)
        val encrypted = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(text.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
    }

    @Throws(IOException::class)
    private fun decrypt(text: String): String {
        try {
            val bytes = Base64.decode(text, Base64.NO_WRAP)
            val decrypted = cipher(Cipher.DECRYPT_MODE, bytes.copyOfRange(0, 16)).doFinal(bytes, 16, bytes.size - 16)
            return String(decrypted, Charsets.UTF_8)
        } catch (e: Exception) {
            throw IOException("Not a MOSA backup", e)
        }
    }
}
