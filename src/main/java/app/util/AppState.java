/*
 * Holds app-wide static state: the current account and its id (1 by default), a login flag, and
 * single-fire live events for SKU details, purchase status and a status code.
 */
package app.util;

import app.billing.SingleLiveEvent;

import com.android.billingclient.api.SkuDetails;
import com.draredor.mybase.common.models.model.AccountModel;

import java.util.List;

public final class AppState {
    public static final AppState instance = null;

    public static AccountModel account;

    public static long accountId = 1L;

    public static boolean loggedIn;

    /**
     * The list of available SKUs.
     */
    public static SingleLiveEvent<List<SkuDetails>> skuDetails = new SingleLiveEvent<>();

    public static SingleLiveEvent<Boolean> purchased = new SingleLiveEvent<>();
    public static SingleLiveEvent<Integer> statusCode = new SingleLiveEvent<>();
}
