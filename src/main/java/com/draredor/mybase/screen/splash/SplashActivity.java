/*
 * Runs startup before the main screen. It opens and migrates the local database and fixes the
 * account id. On a database with no customers it seeds default units, categories and a customer;
 * otherwise it resets pending orders. It compares the stored app version with the installed one to
 * set login state, then races a store update query against a 1200 ms timer. Whichever finishes
 * first leads through checkStoragePermission to navigateToMain, unless an update flow starts or
 * storage permission is still needed. Account data loads in the background alongside.
 */
package com.draredor.mybase.screen.splash;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.account.cache.AccountCacheClearer;
import app.account.cache.AccountCacheSetter;
import app.invoice.detail.AccountLoader;
import app.backup.BackupHelper;
import app.backup.DatabaseHolder;
import app.base.activity.BaseActivity;
import app.data.SalesDataAccess;
import app.data.prefs.AppPreferences;
import app.db.upgrade.MigrationOpenHelper;
import app.util2.PermissionUtils;
import app.ui.navigation.FragmentNavigator;
import app.util.AppState;
import com.draredor.mybase.common.core.MyApplication;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.TaskExecutors;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pos.mosa.R;
import com.draredor.mybase.common.models.entities.CustomerEntity;
import com.draredor.mybase.common.models.entities.CustomerEntityDao;
import com.draredor.mybase.common.models.entities.DaoMaster;
import com.draredor.mybase.common.models.entities.ProductCategoryEntity;
import com.draredor.mybase.common.models.entities.ProductUnitEntity;
import com.draredor.mybase.screen.main.MainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

public final class SplashActivity extends BaseActivity {

	/**
	 * Holds the account-loading subscription started at the end of onCreate.
	 */
	public final CompositeDisposable compositeDisposable = new CompositeDisposable();
	public AppUpdateManager appUpdateManager;
	/**
	 * These two flags settle the race in checkForAppUpdate between the update query and the timer:
	 * whichever runs first sets its flag, so the other does nothing. Both callbacks run on the
	 * main thread, so plain booleans are enough.
	 */
	public boolean updateInfoReceived = false;
	/**
	 * Kept so onDestroy can cancel the pending timer.
	 */
	public Handler delayHandler;
	public boolean splashTimedOut = false;

	@Override
	public int getLayoutId() {
		return R.layout.activity_splash;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final DatabaseHolder databaseHolder = DatabaseHolder.Companion.getInstance();
		try {
			// A failure here is only reported, which leaves the holder's session unset while
			// startup continues.
			final SQLiteDatabase db = new MigrationOpenHelper(MyApplication.instance, "mosa_pro.db").getWritableDatabase();
			final DaoMaster daoMaster = new DaoMaster(db);
			databaseHolder.session = daoMaster.newSession();
		} catch (Exception throwable) {
			FirebaseCrashlytics.getInstance().recordException(new Exception("Error init database", throwable));
		}
		// Every row seeded below is tagged with this account id, which is fixed at 1.
		AppState.accountId = Long.parseLong("1");

		final SalesDataAccess dataAccess = SalesDataAccess.INSTANCE;
		boolean hasCustomer;
		synchronized (dataAccess) {
			try {
				final CustomerEntityDao customerDao = dataAccess.getCustomerDao();
				// An empty customer table is taken as a fresh database. A failing query counts the
				// same way, so seeding is attempted.
				hasCustomer = customerDao.queryBuilder().limit(1).count() > 0L;
			} catch (Exception throwable) {
				hasCustomer = false;
			}
		}

		if (!hasCustomer) {
			// Each batch (six units, two categories, one default customer) is written under its
			// own lock and try. If one batch fails it is reported, and the later batches still
			// run.
			final ArrayList<ProductUnitEntity> productUnits = new ArrayList<>();
			productUnits.add(new ProductUnitEntity("1", Long.valueOf(AppState.accountId), getString(R.string.piece), getString(R.string.piece_asc), "1", new Date(), "", new Date(), "", null));
			productUnits.add(new ProductUnitEntity("2", Long.valueOf(AppState.accountId), getString(R.string.pair), getString(R.string.pair_asc), "0", new Date(), "", new Date(), "", null));
			productUnits.add(new ProductUnitEntity("3", Long.valueOf(AppState.accountId), getString(R.string.box), getString(R.string.box_asc), "0", new Date(), "", new Date(), "", null));
			productUnits.add(new ProductUnitEntity("4", Long.valueOf(AppState.accountId), getString(R.string.barrel), getString(R.string.barrel_asc), "0", new Date(), "", new Date(), "", null));
			productUnits.add(new ProductUnitEntity("5", Long.valueOf(AppState.accountId), getString(R.string.vial), getString(R.string.vial_asc), "0", new Date(), "", new Date(), "", null));
			productUnits.add(new ProductUnitEntity("6", Long.valueOf(AppState.accountId), getString(R.string.bottle), getString(R.string.bottle_asc), "0", new Date(), "", new Date(), "", null));
			synchronized (dataAccess) {
				try {
					dataAccess.getProductUnitDao().insertOrReplaceInTx(productUnits, true);
				} catch (Exception throwable) {
					FirebaseCrashlytics.getInstance().recordException(throwable);
				}
			}

			final ArrayList<ProductCategoryEntity> productCategories = new ArrayList<>();
			productCategories.add(new ProductCategoryEntity(Long.valueOf(AppState.accountId), "1", "0", "", getString(R.string.default_category), getString(R.string.default_category_asc), "1", new Date(), "", new Date(), "", null));
			productCategories.add(new ProductCategoryEntity(Long.valueOf(AppState.accountId), "2", "0", "", getString(R.string.favorite), getString(R.string.favorite_asc), "0", new Date(), "", new Date(), "", null));
			synchronized (dataAccess) {
				try {
					dataAccess.getProductCategoryDao().insertOrReplaceInTx(productCategories, true);
				} catch (Exception throwable) {
					FirebaseCrashlytics.getInstance().recordException(throwable);
				}
			}

			final CustomerEntity customerEntity = new CustomerEntity(Long.valueOf(AppState.accountId), "1", "", getString(R.string.default_customer), getString(R.string.default_customer_asc), "1", getString(R.string.default_customer), "1", "", "", "", Long.valueOf(0L), "", "", "1", new Date(), "", new Date(), "", null);
			synchronized (dataAccess) {
				try {
					dataAccess.getCustomerDao().insertOrReplaceInTx(Arrays.asList(customerEntity), true);
				} catch (Exception throwable) {
					FirebaseCrashlytics.getInstance().recordException(throwable);
				}
			}
		} else {
			try {
				// Reached only when at least one customer already exists.
				SalesDataAccess.INSTANCE.resetAllPendingOrders();
			} catch (Exception throwable) {
				FirebaseCrashlytics.getInstance().recordException(throwable);
			}
		}

		// On first launch the stored value is "", so any non-empty version name counts as a
		// change. If the version name cannot be read, version stays "" and then matches a stored
		// "".
		String oldVersion = AppPreferences.INSTANCE.prefs.getString("oldVersion", "");
		if (oldVersion == null) {
			oldVersion = "";
		}
		String version = "";
		try {
			final String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			if (versionName != null) {
				version = versionName;
			}
		} catch (Exception ignored) {}

		if (Objects.equals(oldVersion, version)) {
			// loggedIn is false when the versions match and true right after a version change. The
			// new version is then saved, so the next launch sees them equal.
			AppState.loggedIn = false;
		} else {
			AppState.loggedIn = true;
			// Resets the "isPressedReport" preference only when the changed version name is
			// exactly this one.
			if (Objects.equals(version, "1.9.1")) {
				FragmentNavigator.putPreference(AppPreferences.INSTANCE.prefs, "isPressedReport", Boolean.FALSE);
			}
			final AppPreferences instance = AppPreferences.INSTANCE;
			FragmentNavigator.putPreference(instance.prefs, "oldVersion", version);
		}

		// Navigation comes from the update check or the permission result, not from the account
		// load.
		checkForAppUpdate();
		// AccountLoader runs on an IO thread. Its result goes to AccountCacheSetter on the main
		// thread, and errors go to AccountCacheClearer.
		compositeDisposable.add(Observable.fromCallable(AccountLoader.INSTANCE)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(AccountCacheSetter.INSTANCE, AccountCacheClearer.INSTANCE));
	}

	/**
	 * Assigns appUpdateManager, which onResume dereferences; onCreate runs before onResume, so the
	 * field is set by then.
	 */
	public final void checkForAppUpdate() {
		final AppUpdateManager updateManager = AppUpdateManagerFactory.create(this);
		this.appUpdateManager = updateManager;
		final OnSuccessListener<AppUpdateInfo> onSuccessListener = new OnSuccessListener<AppUpdateInfo>() {
			@Override
			public void onSuccess(AppUpdateInfo it) {
				// Info arriving after the timer has fired is ignored, so checkStoragePermission is
				// not entered twice.
				if (!splashTimedOut) {
					updateInfoReceived = true;
					if (it.updateAvailability() == 2
							&& it.isUpdateTypeAllowed(1)) {
						try {
							// Request code 1000 is matched in onActivityResult. On this branch the
							// listener does not continue toward the main screen.
							appUpdateManager.startUpdateFlowForResult(it, 1, SplashActivity.this, 1000);
						} catch (IntentSender.SendIntentException e) {
							throw new RuntimeException(e);
						}
					} else {
						checkStoragePermission(SplashActivity.this);
					}
				}
			}
		};
		// If the query fails, no success listener runs, and the timer below is what moves the
		// splash on.
		updateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);
		delayHandler = new Handler(Looper.getMainLooper());
		// Continue without waiting for the update check once the splash delay has passed
		delayHandler.postDelayed(new Runnable() {
			@Override
			public final void run() {
				// Example: info arriving at 800 ms sets updateInfoReceived, so the 1200 ms timer
				// does nothing. If info arrives at 1500 ms, it finds splashTimedOut set and
				// returns.
				if (!updateInfoReceived) {
					splashTimedOut = true;
					checkStoragePermission(SplashActivity.this);
				}
			}
		}, 1200L);
	}

	public static void checkStoragePermission(final SplashActivity activity) {
		String path;
		// From Android R on, the app-specific external files directory is used. When it is
		// unavailable the base is "", leaving only the suffix as the checked path.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			final File externalFilesDir = MyApplication.instance.getExternalFilesDir(null);
			if (externalFilesDir != null) {
				path = externalFilesDir.getPath();
				if (path == null) {
					path = "";
				}
			} else {
				path = "";
			}
		} else {
			path = Environment.getExternalStorageDirectory().getPath();
		}
		final String mosaDirectory = path + "/mosa";
		File mosaDir = new File(mosaDirectory);
		// Navigation is held back only when the directory already exists, this is a first install
		// and storage permission is missing. Every other case goes straight to the main screen.
		if (mosaDir.exists() && AppPreferences.INSTANCE.isFirstInstall()) {
			if (!PermissionUtils.hasStoragePermission(activity)) {
				return;
			}
		}
		activity.navigateToMain();
	}

	public final void navigateToMain() {
		final Activity activity = this;
		final Intent intent = new Intent(activity, MainActivity.class);
		// NEW_TASK with CLEAR_TASK starts the main screen on a fresh task, so Back from it cannot
		// return here.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent, null);
		// Applies to the transition just started, so it must follow startActivity.
		overridePendingTransition(R.anim.fade_in, R.anim.stay);
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		final AppUpdateManager updateManager = this.appUpdateManager;
		final OnSuccessListener<AppUpdateInfo> onSuccessListener = new OnSuccessListener<AppUpdateInfo>() {
			@Override
			public void onSuccess(AppUpdateInfo it) {
				// Restarts the update flow when availability code 3 is reported, with the same
				// request code 1000 as the first attempt.
				if (it.updateAvailability() == 3) {
					try {
						appUpdateManager.startUpdateFlowForResult(it, 1, SplashActivity.this, 1000);
					} catch (IntentSender.SendIntentException e) {
						throw new RuntimeException(e);
					}
				}
			}
		};
		updateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1000) {
			// A cancelled or failed update only shows a toast; navigation is not triggered here.
			if (resultCode != Activity.RESULT_OK) {
				Toast.makeText(this, R.string.error_update_app, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 8) {
			// Empty results mean the request was interrupted, and the splash then stays without
			// navigating.
			if (grantResults.length <= 0) {
				return;
			}
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// When permission is granted, this deletes the folder named by the current account
				// id inside the backup directory. Granted or denied, the app then moves to the
				// main screen.
				BackupHelper.INSTANCE.deleteRecursively(new File(BackupHelper.INSTANCE.getMosaDir(), String.valueOf(AppState.accountId)));
			}
			navigateToMain();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (delayHandler != null) {
			// Cancels the pending timer so it cannot call checkStoragePermission on a destroyed
			// activity.
			delayHandler.removeCallbacksAndMessages(null);
		}
	}
}
