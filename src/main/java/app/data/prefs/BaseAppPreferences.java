/*
 * Reads and writes the app's settings in the private SharedPreferences file "app_reference",
 * opened once when the object is built. Each typed getter follows the same steps: it picks a
 * SharedPreferences read by comparing the wanted Kotlin class with String, Int, Boolean and Float,
 * sends other non-Long types to a Gson parse of a stored string, and returns its own default when
 * the read yields null. Setters go through CommonExtensions.putPreference, which picks the write
 * by the value's runtime type, so a key's setter and getter must agree on the type. The report
 * dates default to today's bounds, formatted in the saved language's locale.
 */
package app.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.draredor.mybase.common.core.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.data.ext.common.CommonExtensions;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Sử dụng để lưu trữ các tham chiếu nhanh ở bộ nhớ cục bộ.
 */
public class BaseAppPreferences {

    /**
     * Opened in the constructor and shared by every getter and setter. BackupHelper also edits it
     * directly, storing backupTime and backupTempTime through prefs.edit() rather than
     * putPreference, and the string getters below read those keys back.
     */
    public SharedPreferences prefs;

    public BaseAppPreferences() {
        Context context = MyApplication.Companion.getAppContext();
        String name = "app_reference";
        // MODE_PRIVATE limits the file to this app. Every instance opens the same name, so all
        // instances see the same stored values.
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Reads "filterInvoice", which setFilterInvoice writes as an int, with 0 when nothing is
     * stored. Every typed getter in this class repeats this body; only the key, the class and the
     * default change.
     */
    public int getFilterInvoice() {
        // The default plays two parts: boxed into value, it becomes the default handed to the
        // SharedPreferences read, and it is returned again if that read yields null.
        int defaultValue = 0;
        SharedPreferences preferences = this.prefs;
        Object value = Integer.valueOf(defaultValue);
        // The wanted type; the chain below compares it with each type SharedPreferences can read
        // natively to choose the call.
        KClass clazz = Reflection.getOrCreateKotlinClass(Integer.class);

        Object result;
        // Kotlin KClass equality compares the boxed Java class, so Integer.class here equals the
        // KClass of Integer.TYPE. For this getter the String test fails and the Integer branch
        // below is taken.
        if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(String.class))) {
            String stringValue = value instanceof String ? (String) value :
                    null;
            String stringDefault = stringValue != null ? stringValue : "";
            result = preferences.getString("filterInvoice", stringDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            Integer intValue = value instanceof Integer ? (Integer) value : null;
            // value always holds an Integer here, so intDefault is 0, and the -1 would apply only
            // if value held another type. Example: with no stored "filterInvoice", getInt returns
            // 0.
            int intDefault = intValue != null ? intValue.intValue() : -1;
            // SharedPreferences throws ClassCastException when the key holds a value of another
            // type, so "filterInvoice" must be written as an int, as setFilterInvoice does through
            // putPreference.
            result = preferences.getInt("filterInvoice", intDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            Boolean booleanValue = value instanceof Boolean ? (Boolean) value : null;
            boolean booleanDefault = booleanValue != null ? booleanValue.booleanValue() :
                    false;
            result = preferences.getBoolean("filterInvoice", booleanDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            Float floatValue = value instanceof Float ? (Float) value : null;
            float floatDefault = floatValue != null ? floatValue.floatValue() : -1.0F;
            result = preferences.getFloat("filterInvoice", floatDefault);
        } else if (!Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            // The generic branch parses a JSON string. An empty stored string makes Gson return
            // null, and the null check below then supplies the default.
            result = new Gson().fromJson(preferences.getString("filterInvoice", ""), Integer.class);
        } else {
            Long longValue = value instanceof Long ? (Long) value : null;
            long longDefault = longValue != null ? longValue.longValue() : -1L;
            result = preferences.getLong("filterInvoice", longDefault);
        }
        // The cast matches the branch that ran: getInt's boxed result unboxes to the stored int.
        return result != null ? ((Integer) result).intValue() : defaultValue;
    }

    /**
     * is First install APP
     */
    public boolean isFirstInstall() {
        // With a default of true, every read reports a first install until isFirstInstall(false)
        // stores a value. Example: an absent key gives getBoolean("isFirstInstall", true), which
        // returns true.
        boolean defaultValue = true;
        SharedPreferences preferences = this.prefs;
        Object value = defaultValue;
        // Boolean.class compares equal to the KClass of Boolean.TYPE, so the getBoolean branch is
        // the one taken.
        KClass clazz = Reflection.getOrCreateKotlinClass(Boolean.class);

        Object result;
        if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(String.class))) {
            String stringValue = value instanceof String ? (String) value :
                    null;
            String stringDefault = stringValue != null ? stringValue : "";
            result = preferences.getString("isFirstInstall", stringDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            Integer intValue = value instanceof Integer ? (Integer) value : null;
            int intDefault = intValue != null ? intValue.intValue() : -1;
            result = preferences.getInt("isFirstInstall", intDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            Boolean booleanValue = value instanceof Boolean ? (Boolean) value : null;
            // value holds the boxed true, so booleanDefault is true here, not the false fallback.
            boolean booleanDefault = booleanValue != null ? booleanValue.booleanValue() :
                    false;
            result = preferences.getBoolean("isFirstInstall", booleanDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            Float floatValue = value instanceof Float ? (Float) value : null;
            float floatDefault = floatValue != null ? floatValue.floatValue() : -1.0F;
            result = preferences.getFloat("isFirstInstall", floatDefault);
        } else if (!Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            result = new Gson().fromJson(preferences.getString("isFirstInstall", ""), Boolean.class);
        } else {
            Long longValue = value instanceof Long ? (Long) value : null;
            long longDefault = longValue != null ? longValue.longValue() : -1L;
            result = preferences.getLong("isFirstInstall", longDefault);
        }
        return result != null ? ((Boolean) result).booleanValue() : defaultValue;
    }

    /**
     * Reads "isPressedReport" with default false; it takes the same getBoolean branch as
     * isFirstInstall, so an absent key gives false.
     */
    public boolean isPressedReport() {
        boolean defaultValue = false;
        SharedPreferences preferences = this.prefs;
        Object value = defaultValue;
        KClass clazz = Reflection.getOrCreateKotlinClass(Boolean.class);

        Object result;
        if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(String.class))) {
            String stringValue = value instanceof String ? (String) value :
                    null;
            String stringDefault = stringValue != null ? stringValue : "";
            result = preferences.getString("isPressedReport", stringDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            Integer intValue = value instanceof Integer ? (Integer) value : null;
            int intDefault = intValue != null ? intValue.intValue() : -1;
            result = preferences.getInt("isPressedReport", intDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            Boolean booleanValue = value instanceof Boolean ? (Boolean) value : null;
            boolean booleanDefault = booleanValue != null ? booleanValue.booleanValue() :
                    false;
            result = preferences.getBoolean("isPressedReport", booleanDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            Float floatValue = value instanceof Float ? (Float) value : null;
            float floatDefault = floatValue != null ? floatValue.floatValue() : -1.0F;
            result = preferences.getFloat("isPressedReport", floatDefault);
        } else if (!Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            result = new Gson().fromJson(preferences.getString("isPressedReport", ""), Boolean.class);
        } else {
            Long longValue = value instanceof Long ? (Long) value : null;
            long longDefault = longValue != null ? longValue.longValue() : -1L;
            result = preferences.getLong("isPressedReport", longDefault);
        }
        return result != null ? ((Boolean) result).booleanValue() : defaultValue;
    }

    /**
     * Reads "isGridViewProduct", which is false until setGridViewProduct stores a value.
     */
    public boolean isGridViewProduct() {
        boolean defaultValue = false;
        SharedPreferences preferences = this.prefs;
        Object value = defaultValue;
        KClass clazz = Reflection.getOrCreateKotlinClass(Boolean.class);

        Object result;
        if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(String.class))) {
            String stringValue = value instanceof String ? (String) value :
                    null;
            String stringDefault = stringValue != null ? stringValue : "";
            result = preferences.getString("isGridViewProduct", stringDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            Integer intValue = value instanceof Integer ? (Integer) value : null;
            int intDefault = intValue != null ? intValue.intValue() : -1;
            result = preferences.getInt("isGridViewProduct", intDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            Boolean booleanValue = value instanceof Boolean ? (Boolean) value : null;
            boolean booleanDefault = booleanValue != null ? booleanValue.booleanValue() :
                    false;
            result = preferences.getBoolean("isGridViewProduct", booleanDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            Float floatValue = value instanceof Float ? (Float) value : null;
            float floatDefault = floatValue != null ? floatValue.floatValue() : -1.0F;
            result = preferences.getFloat("isGridViewProduct", floatDefault);
        } else if (!Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            result = new Gson().fromJson(preferences.getString("isGridViewProduct", ""), Boolean.class);
        } else {
            Long longValue = value instanceof Long ? (Long) value : null;
            long longDefault = longValue != null ? longValue.longValue() : -1L;
            result = preferences.getLong("isGridViewProduct", longDefault);
        }
        return result != null ? ((Boolean) result).booleanValue() : defaultValue;
    }

    /**
     * value != false is simply value. It is boxed to Boolean, so putPreference stores it with
     * putBoolean, the type the getter reads.
     */
    public void setGridViewProduct(boolean value) {
        CommonExtensions.putPreference(this.prefs, "isGridViewProduct", value != false);
    }

    /**
     * Reads "timeReport" with default 1, so a fresh install sees period type 1. getFilterTime
     * returns this same value, and setTimeReport writes it.
     */
    public int getTimeReport() {
        int defaultValue = 1;
        SharedPreferences preferences = this.prefs;
        Object value = Integer.valueOf(defaultValue);
        KClass clazz = Reflection.getOrCreateKotlinClass(Integer.class);

        Object result;
        if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(String.class))) {
            String stringValue = value instanceof String ? (String) value :
                    null;
            String stringDefault = stringValue != null ? stringValue : "";
            result = preferences.getString("timeReport", stringDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            Integer intValue = value instanceof Integer ? (Integer) value : null;
            // intDefault is 1 here, taken from the boxed default, so with nothing stored getInt
            // returns 1.
            int intDefault = intValue != null ? intValue.intValue() : -1;
            result = preferences.getInt("timeReport", intDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            Boolean booleanValue = value instanceof Boolean ? (Boolean) value : null;
            boolean booleanDefault = booleanValue != null ? booleanValue.booleanValue() :
                    false;
            result = preferences.getBoolean("timeReport", booleanDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            Float floatValue = value instanceof Float ? (Float) value : null;
            float floatDefault = floatValue != null ? floatValue.floatValue() : -1.0F;
            result = preferences.getFloat("timeReport", floatDefault);
        } else if (!Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            result = new Gson().fromJson(preferences.getString("timeReport", ""), Integer.class);
        } else {
            Long longValue = value instanceof Long ? (Long) value : null;
            long longDefault = longValue != null ? longValue.longValue() : -1L;
            result = preferences.getLong("timeReport", longDefault);
        }
        return result != null ? ((Integer) result).intValue() : defaultValue;
    }

    /**
     * A separate key, "timeReportInvoice", that also defaults to 1; changing "timeReport" does not
     * affect it.
     */
    public int getTimeReportInvoice() {
        int defaultValue = 1;
        SharedPreferences preferences = this.prefs;
        Object value = Integer.valueOf(defaultValue);
        KClass clazz = Reflection.getOrCreateKotlinClass(Integer.class);

        Object result;
        if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(String.class))) {
            String stringValue = value instanceof String ? (String) value :
                    null;
            String stringDefault = stringValue != null ? stringValue : "";
            result = preferences.getString("timeReportInvoice", stringDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            Integer intValue = value instanceof Integer ? (Integer) value : null;
            int intDefault = intValue != null ? intValue.intValue() : -1;
            result = preferences.getInt("timeReportInvoice", intDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            Boolean booleanValue = value instanceof Boolean ? (Boolean) value : null;
            boolean booleanDefault = booleanValue != null ? booleanValue.booleanValue() :
                    false;
            result = preferences.getBoolean("timeReportInvoice", booleanDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            Float floatValue = value instanceof Float ? (Float) value : null;
            float floatDefault = floatValue != null ? floatValue.floatValue() : -1.0F;
            result = preferences.getFloat("timeReportInvoice", floatDefault);
        } else if (!Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            result = new Gson().fromJson(preferences.getString("timeReportInvoice", ""), Integer.class);
        } else {
            Long longValue = value instanceof Long ? (Long) value : null;
            long longDefault = longValue != null ? longValue.longValue() : -1L;
            result = preferences.getLong("timeReportInvoice", longDefault);
        }
        return result != null ? ((Integer) result).intValue() : defaultValue;
    }

    /**
     * Reads "isPurchased", which stays false until the isPurchased(boolean) overload writes it
     * with putBoolean.
     */
    public boolean isPurchased() {
        boolean defaultValue = false;
        SharedPreferences preferences = this.prefs;
        Object value = defaultValue;
        KClass clazz = Reflection.getOrCreateKotlinClass(Boolean.class);

        Object result;
        if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(String.class))) {
            String stringValue = value instanceof String ? (String) value :
                    null;
            String stringDefault = stringValue != null ? stringValue : "";
            result = preferences.getString("isPurchased", stringDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            Integer intValue = value instanceof Integer ? (Integer) value : null;
            int intDefault = intValue != null ? intValue.intValue() : -1;
            result = preferences.getInt("isPurchased", intDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            Boolean booleanValue = value instanceof Boolean ? (Boolean) value : null;
            boolean booleanDefault = booleanValue != null ? booleanValue.booleanValue() :
                    false;
            result = preferences.getBoolean("isPurchased", booleanDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            Float floatValue = value instanceof Float ? (Float) value : null;
            float floatDefault = floatValue != null ? floatValue.floatValue() : -1.0F;
            result = preferences.getFloat("isPurchased", floatDefault);
        } else if (!Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            result = new Gson().fromJson(preferences.getString("isPurchased", ""), Boolean.class);
        } else {
            Long longValue = value instanceof Long ? (Long) value : null;
            long longDefault = longValue != null ? longValue.longValue() : -1L;
            result = preferences.getLong("isPurchased", longDefault);
        }
        return result != null ? ((Boolean) result).booleanValue() : defaultValue;
    }

    /**
     * Reads "currentInvoiceId". An empty string, not null, means none is stored, so a check for
     * none has to test for the empty string.
     */
    public String getCurrentInvoiceId() {
        String defaultValue = "";
        SharedPreferences preferences = this.prefs;
        Object value = defaultValue;
        KClass clazz = Reflection.getOrCreateKotlinClass(String.class);

        Object result;
        if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(String.class))) {
            String stringValue = value instanceof String ? (String) value :
                    null;
            String stringDefault = stringValue != null ? stringValue : "";
            // With the String class the first branch is taken: getString with "" as its default.
            result = preferences.getString("currentInvoiceId", stringDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            Integer intValue = value instanceof Integer ? (Integer) value : null;
            int intDefault = intValue != null ? intValue.intValue() : -1;
            result = preferences.getInt("currentInvoiceId", intDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            Boolean booleanValue = value instanceof Boolean ? (Boolean) value : null;
            boolean booleanDefault = booleanValue != null ? booleanValue.booleanValue() :
                    false;
            result = preferences.getBoolean("currentInvoiceId", booleanDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            Float floatValue = value instanceof Float ? (Float) value : null;
            float floatDefault = floatValue != null ? floatValue.floatValue() : -1.0F;
            result = preferences.getFloat("currentInvoiceId", floatDefault);
        } else if (!Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            result = new Gson().fromJson(preferences.getString("currentInvoiceId", ""), String.class);
        } else {
            Long longValue = value instanceof Long ? (Long) value : null;
            long longDefault = longValue != null ? longValue.longValue() : -1L;
            result = preferences.getLong("currentInvoiceId", longDefault);
        }
        return result != null ? (String) result : defaultValue;
    }

    /**
     * Reads "backupTempTime", which BackupHelper.writeEncryptedBackup stores as "dd/MM/yyyy HH:mm"
     * in the device locale after an automatic backup; it is empty before the first one.
     */
    public String getBackupTempTime() {
        String defaultValue = "";
        SharedPreferences preferences = this.prefs;
        Object value = defaultValue;
        KClass clazz = Reflection.getOrCreateKotlinClass(String.class);

        Object result;
        if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(String.class))) {
            String stringValue = value instanceof String ? (String) value :
                    null;
            String stringDefault = stringValue != null ? stringValue : "";
            result = preferences.getString("backupTempTime", stringDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            Integer intValue = value instanceof Integer ? (Integer) value : null;
            int intDefault = intValue != null ? intValue.intValue() : -1;
            result = preferences.getInt("backupTempTime", intDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            Boolean booleanValue = value instanceof Boolean ? (Boolean) value : null;
            boolean booleanDefault = booleanValue != null ? booleanValue.booleanValue() :
                    false;
            result = preferences.getBoolean("backupTempTime", booleanDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            Float floatValue = value instanceof Float ? (Float) value : null;
            float floatDefault = floatValue != null ? floatValue.floatValue() : -1.0F;
            result = preferences.getFloat("backupTempTime", floatDefault);
        } else if (!Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            result = new Gson().fromJson(preferences.getString("backupTempTime", ""), String.class);
        } else {
            Long longValue = value instanceof Long ? (Long) value : null;
            long longDefault = longValue != null ? longValue.longValue() : -1L;
            result = preferences.getLong("backupTempTime", longDefault);
        }
        return result != null ? (String) result : defaultValue;
    }

    /**
     * Defaults to the start of today.
     */
    public String getFromDate() {
        // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, so this is today at
        // 00:00:00 in the default time zone. Milliseconds keep their current value, but the format
        // below drops them.
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        Date time = calendar.getTime();
        // Formatted in the stored language's locale. With no language saved, getLanguage returns
        // "" and Locale("") is the root locale.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                new Locale(getLanguage())).format(time);

        SharedPreferences preferences = this.prefs;
        // The default is rebuilt on every call, so it follows the current day: a call at 15:20
        // gives that day's "yyyy-MM-dd 00:00:00". Once setFromDate stores a value, that value is
        // returned on later days instead.
        Object value = date;
        KClass clazz = Reflection.getOrCreateKotlinClass(String.class);

        Object result;
        if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(String.class))) {
            String stringValue = value instanceof String ? (String) value :
                    null;
            String stringDefault = stringValue != null ? stringValue : "";
            result = preferences.getString("fromDate", stringDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            Integer intValue = value instanceof Integer ? (Integer) value : null;
            int intDefault = intValue != null ? intValue.intValue() : -1;
            result = preferences.getInt("fromDate", intDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            Boolean booleanValue = value instanceof Boolean ? (Boolean) value : null;
            boolean booleanDefault = booleanValue != null ? booleanValue.booleanValue() :
                    false;
            result = preferences.getBoolean("fromDate", booleanDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            Float floatValue = value instanceof Float ? (Float) value : null;
            float floatDefault = floatValue != null ? floatValue.floatValue() : -1.0F;
            result = preferences.getFloat("fromDate", floatDefault);
        } else if (!Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            result = new Gson().fromJson(preferences.getString("fromDate", ""), String.class);
        } else {
            Long longValue = value instanceof Long ? (Long) value : null;
            long longDefault = longValue != null ? longValue.longValue() : -1L;
            result = preferences.getLong("fromDate", longDefault);
        }
        // A null read falls back to today's start rather than to an empty string.
        return result != null ? (String) result : date;
    }

    /**
     * Defaults to the end of today.
     */
    public String getToDate() {
        // 23, 59 and 59 in HOUR_OF_DAY, MINUTE and SECOND give the last second of today,
        // "yyyy-MM-dd 23:59:59" for the current day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, 23);
        calendar.set(12, 59);
        calendar.set(13, 59);
        Date time = calendar.getTime();
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                new Locale(getLanguage())).format(time);

        SharedPreferences preferences = this.prefs;
        // As in getFromDate, today's end is used only while "toDate" has not been stored.
        Object value = date;
        KClass clazz = Reflection.getOrCreateKotlinClass(String.class);

        Object result;
        if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(String.class))) {
            String stringValue = value instanceof String ? (String) value :
                    null;
            String stringDefault = stringValue != null ? stringValue : "";
            result = preferences.getString("toDate", stringDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            Integer intValue = value instanceof Integer ? (Integer) value : null;
            int intDefault = intValue != null ? intValue.intValue() : -1;
            result = preferences.getInt("toDate", intDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            Boolean booleanValue = value instanceof Boolean ? (Boolean) value : null;
            boolean booleanDefault = booleanValue != null ? booleanValue.booleanValue() :
                    false;
            result = preferences.getBoolean("toDate", booleanDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            Float floatValue = value instanceof Float ? (Float) value : null;
            float floatDefault = floatValue != null ? floatValue.floatValue() : -1.0F;
            result = preferences.getFloat("toDate", floatDefault);
        } else if (!Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            result = new Gson().fromJson(preferences.getString("toDate", ""), String.class);
        } else {
            Long longValue = value instanceof Long ? (Long) value : null;
            long longDefault = longValue != null ? longValue.longValue() : -1L;
            result = preferences.getLong("toDate", longDefault);
        }
        return result != null ? (String) result : date;
    }

    /**
     * Reads "backupTime", which writeEncryptedBackup sets for a backup made from the backup
     * screen; it is empty until the first one.
     */
    public String getBackupTime() {
        String defaultValue = "";
        SharedPreferences preferences = this.prefs;
        Object value = defaultValue;
        KClass clazz = Reflection.getOrCreateKotlinClass(String.class);

        Object result;
        if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(String.class))) {
            String stringValue = value instanceof String ? (String) value :
                    null;
            String stringDefault = stringValue != null ? stringValue : "";
            result = preferences.getString("backupTime", stringDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            Integer intValue = value instanceof Integer ? (Integer) value : null;
            int intDefault = intValue != null ? intValue.intValue() : -1;
            result = preferences.getInt("backupTime", intDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            Boolean booleanValue = value instanceof Boolean ? (Boolean) value : null;
            boolean booleanDefault = booleanValue != null ? booleanValue.booleanValue() :
                    false;
            result = preferences.getBoolean("backupTime", booleanDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            Float floatValue = value instanceof Float ? (Float) value : null;
            float floatDefault = floatValue != null ? floatValue.floatValue() : -1.0F;
            result = preferences.getFloat("backupTime", floatDefault);
        } else if (!Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            result = new Gson().fromJson(preferences.getString("backupTime", ""), String.class);
        } else {
            Long longValue = value instanceof Long ? (Long) value : null;
            long longDefault = longValue != null ? longValue.longValue() : -1L;
            result = preferences.getLong("backupTime", longDefault);
        }
        return result != null ? (String) result : defaultValue;
    }

    /**
     * Reads "language", which is "" when never chosen; getFromDate and getToDate build their
     * locale from it.
     */
    public String getLanguage() {
        String defaultValue = "";
        SharedPreferences preferences = this.prefs;
        Object value = defaultValue;
        KClass clazz = Reflection.getOrCreateKotlinClass(String.class);

        Object result;
        if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(String.class))) {
            String stringValue = value instanceof String ? (String) value :
                    null;
            String stringDefault = stringValue != null ? stringValue : "";
            result = preferences.getString("language", stringDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            Integer intValue = value instanceof Integer ? (Integer) value : null;
            int intDefault = intValue != null ? intValue.intValue() : -1;
            result = preferences.getInt("language", intDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            Boolean booleanValue = value instanceof Boolean ? (Boolean) value : null;
            boolean booleanDefault = booleanValue != null ? booleanValue.booleanValue() :
                    false;
            result = preferences.getBoolean("language", booleanDefault);
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            Float floatValue = value instanceof Float ? (Float) value : null;
            float floatDefault = floatValue != null ? floatValue.floatValue() : -1.0F;
            result = preferences.getFloat("language", floatDefault);
        } else if (!Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            result = new Gson().fromJson(preferences.getString("language", ""), String.class);
        } else {
            Long longValue = value instanceof Long ? (Long) value : null;
            long longDefault = longValue != null ? longValue.longValue() : -1L;
            result = preferences.getLong("language", longDefault);
        }
        return result != null ? (String) result : defaultValue;

    }

    /**
     * A String, so putPreference uses putString, which matches the getString read of "fromDate".
     * The stored text is returned as it is, without any check of its format.
     */
    public void setFromDate(String value) {
        CommonExtensions.putPreference(this.prefs, "fromDate", value);
    }

    /**
     * Written the same way for "toDate"; once a value is set, getToDate stops following the
     * current day.
     */
    public void setToDate(String value) {
        CommonExtensions.putPreference(this.prefs, "toDate", value);
    }

    /**
     * The int is boxed to Integer and written with putInt, matching getTimeReport's getInt, and
     * getFilterTime changes with it.
     */
    public void setTimeReport(int value) {
        CommonExtensions.putPreference(this.prefs, "timeReport", value);
    }

    /**
     * Written with putInt, the type getFilterInvoice reads.
     */
    public void setFilterInvoice(int value) {
        CommonExtensions.putPreference(this.prefs, "filterInvoice", value);
    }

    /**
     * Setter overload of the isFirstInstall getter, told apart by its boolean parameter; storing
     * false ends the first-install default of true.
     */
    public void isFirstInstall(boolean value) {
        CommonExtensions.putPreference(this.prefs, "isFirstInstall", value);
    }

    /**
     * Setter overload for "isPurchased", stored with putBoolean.
     */
    public void isPurchased(boolean value) {
        CommonExtensions.putPreference(this.prefs, "isPurchased", value);
    }

    /**
     * Stored with putString; passing "" makes getCurrentInvoiceId report none again.
     */
    public void setCurrentInvoiceId(String value) {
        CommonExtensions.putPreference(this.prefs, "currentInvoiceId", value);
    }

    /** Time (ms) the app last saw a network connection. */
    public void putLastDateOnline(long time) {
        // The long is boxed to Long, so putPreference writes it with putLong, the type
        // getLastDateOnline reads.
        CommonExtensions.putPreference(this.prefs, "lastDateOnline", time);
    }

    /**
     * Reads the key directly with getLong and returns the caller's defaultValue while nothing has
     * been stored.
     */
    public long getLastDateOnline(long defaultValue) {
        return this.prefs.getLong("lastDateOnline", defaultValue);
    }

    /** The report period type (1..9); the same setting as {@link #getTimeReport()}. */
    public int getFilterTime() {
        // When nothing is stored, the value is getTimeReport's default of 1.
        return getTimeReport();
    }

    /** Start of the custom (type 9) report period, "yyyy-MM-dd HH:mm:ss". */
    public String getCustomFromDate() {
        // Delegates to getFromDate, so it shares the "fromDate" key and the today's-start default.
        return getFromDate();
    }

    /** End of the custom (type 9) report period, "yyyy-MM-dd HH:mm:ss". */
    public String getCustomToDate() {
        // Delegates to getToDate, so it shares the "toDate" key and the today's-end default.
        return getToDate();
    }

    public String formatPrice(java.math.BigDecimal price) {
        // Prices and quantities both go through MoneyFormatter.format, so a quantity is shown with
        // the same formatting as an amount of money.
        return app.util2.MoneyFormatter.format(price);
    }

    public String formatQuantity(java.math.BigDecimal quantity) {
        return app.util2.MoneyFormatter.format(quantity);
    }

    public void setLanguage(String value) {
        // A new language takes effect on later calls, where getFromDate and getToDate format their
        // defaults in Locale(value).
        CommonExtensions.putPreference(this.prefs, "language",
                value);
    }

}
