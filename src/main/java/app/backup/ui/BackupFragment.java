/*
 * Each row of this screen starts a backup, a backup that is then e-mailed or shared, or a restore,
 * and each of these runs as an RxJava chain added to compositeDisposable. restoreFromSdCard and
 * restoreFromUri both end in restore(), which reads the JSON through BackupHelper.readBackup,
 * parses it with Gson into DataApp and replaces the stored data. The file picker answers in
 * onActivityResult, which either hands the uri to the open RestoreFileDialog or restores from it
 * at once. progressDialog and restoreFileDialog hold the dialogs now on screen and are let go in
 * onDestroyView. state is static, so every instance shares it.
 */
package app.backup.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.backup.BackupHelper;
import app.data.AppDataLoader;
import app.data.InvoiceManager;
import app.data.prefs.AppPreferences;
import app.ui.actionbar.ActionBarActionHandler;
import app.ui.actionbar.ActionBarBack;
import app.ui.dateperiod.BaseClickFragment;
import app.ui.navigation.FragmentNavigator;
import app.util.RxSchedulers;

import com.draredor.mybase.common.models.event.RefreshDataEvent;
import com.draredor.mybase.common.models.model.DataApp;
import com.draredor.mybase.common.views.customview.CustomActionBar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pos.mosa.R;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import kotlin.Unit;

/**
 * Backs up all data (to this device, to Downloads on API 30+, or zipped and sent by e-mail / shared)
 * and restores it (from this device's backup or from a chosen file), with a confirm dialog and progress.
 */
public class BackupFragment extends BaseClickFragment implements ActionBarActionHandler {
    public static final int DEFAULT_VALUE = 0;
    /** The restore source last asked for (RestoreFileDialog's type: 1 file, 2 e-mail, 3 this device). */
    public static int state = DEFAULT_VALUE;
    /**
     * Request code that selectFile sends and onActivityResult checks, so results of other requests
     * are ignored.
     */
    public static final int REQUEST_SELECT_FILE = 1010;

    /**
     * showProgress replaces this dialog and dismissProgress clears it, so it holds at most one
     * dialog from this screen.
     */
    public ProgressDialog progressDialog;
    /**
     * The restore dialog opened last; onActivityResult writes the picked uri into it while it is
     * showing.
     */
    public RestoreFileDialog restoreFileDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_backup;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_backup);
    }

    @Override
    public void setupActionBar() {
        Context context = getContext();
        if (context != null) {
            ((CustomActionBar) findCachedView(R.id.actionbar)).setup(context, new ActionBarBack(this));
        }
    }

    @Override
    public void onBack() {
        FragmentNavigator fragmentNavigator = getNavigator();
        if (fragmentNavigator != null) {
            fragmentNavigator.popBackStackIfPossible();
        }
    }

    @Override
    public void onAction(int action) {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Every row reports to this fragment, and onViewClicked tells the rows apart by view id.
        findCachedView(R.id.layoutBackup).setOnClickListener(this);
        findCachedView(R.id.layoutSendEmail).setOnClickListener(this);
        findCachedView(R.id.layoutShareBackup).setOnClickListener(this);
        findCachedView(R.id.layoutRestore).setOnClickListener(this);
        findCachedView(R.id.layoutRestoreFile).setOnClickListener(this);
        showBackupTime();
    }

    @Override
    public void onViewClicked(View view) {
        if (view == null) {
            return;
        }
        // The two send rows map to modes 1 and 2 of backupAndSend. The restore row asks for
        // confirmation first, while the restore-file row opens the file dialog as type 1 right
        // away.
        int id = view.getId();
        if (id == R.id.layoutBackup) {
            backup();
        } else if (id == R.id.layoutSendEmail) {
            backupAndSend(1);
        } else if (id == R.id.layoutShareBackup) {
            backupAndSend(2);
        } else if (id == R.id.layoutRestore) {
            showConfirmDialog(getString(R.string.confirm_restore_database_from_memory), null,
                    new RestoreConfirmAction(this), DismissDialogAction.INSTANCE);
        } else if (id == R.id.layoutRestoreFile) {
            showRestoreFileDialog(1);
        }
    }

    // Shows when the last backup was made
    public final void showBackupTime() {
        TextView tvBackupTime = (TextView) findCachedView(R.id.tvBackupTime);
        String time = AppPreferences.INSTANCE.getBackupTime();
        // When no time is stored, whether null or empty, the label keeps its layout text.
        if (tvBackupTime != null && time != null && !time.isEmpty()) {
            tvBackupTime.setText(getString(R.string.last_backup_time, time));
        }
    }

    public final Observable<DataApp> loadData() {
        // Every backup chain below starts from this stream of all data; the chains differ in the
        // flatMap step and the hooks around it.
        return RxSchedulers.applySchedulers(AppDataLoader.createInvoiceBackup());
    }

    /** Backs up to this device; on API 30+ also exports the zip to Downloads. */
    public final void backup() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Both branches add their subscription to compositeDisposable. The step given to
            // doFinally runs after success or error, and also when the subscription is disposed.
            compositeDisposable.add(loadData()
                    .flatMap(RestoreMapper.INSTANCE)
                    .doOnSubscribe(new ShowBackupProgressConsumer<>(this))
                    .doFinally(new DismissBackupProgressRunnable(this))
                    .subscribe(new ScopedBackupResultConsumer<>(this), new BackupErrorReporter<>(this)));
        } else {
            compositeDisposable.add(loadData()
                    .flatMap(BackupMapper.INSTANCE)
                    .doOnSubscribe(new ShowBackingUpConsumer<>(this))
                    .doFinally(new DismissProgressRunnable(this))
                    .subscribe(new BackupResultConsumer<>(this), new BackupErrorConsumer<>(this)));
        }
    }

    /** Backs up, zips, and sends the zip by e-mail (sendMode 1) or through the share sheet. */
    public final void backupAndSend(int sendMode) {
        // sendMode is passed on unchanged to BackupShareCallback.
        compositeDisposable.add(loadData()
                .flatMap(ScopedBackupMapper.INSTANCE)
                .doOnSubscribe(new BackingUpMessageConsumer<>(this))
                .doFinally(new DeferredCallRunnable(this))
                .subscribe(new BackupShareCallback<>(this, sendMode), new BackupErrorConsumer<>(this)));
    }

    public final void showProgress(String message) {
        Context context = getContext();
        if (context == null) {
            // Without a context no dialog can be built, so nothing is shown and progressDialog is
            // left as it was.
            return;
        }
        // Any dialog still open is closed first, so a second call does not leave the first dialog
        // on screen with nothing pointing to it.
        dismissProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // The dialog can't be cancelled, so back or an outside tap can't hide it while the work
        // runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public final void dismissProgress() {
        // A dialog that is missing or already hidden is left alone, but the field is cleared in
        // every case.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /** Runs when a backup-and-send task has finished. */
    public final void onTaskComplete() {
        // Rereads the backup time so the label shows the backup just made.
        dismissProgress();
        showBackupTime();
    }

    /**
     * No backup was found in Downloads: restores the backup in the app's folder when there is one,
     * otherwise says none was found and lets the user choose a backup file.
     */
    public final void restoreByType(int type) {
        // state is recorded before either branch, so it is set even when the file dialog comes
        // next.
        state = type;
        // Only the backup folder's file is checked, not the automatic backup's folder, and that
        // file is restored with isTemp false.
        if (new File(BackupHelper.INSTANCE.getBackupDir(), BackupHelper.BACKUP_FILE_NAME).exists()) {
            restoreFromSdCard(false);
            return;
        }
        // The message's button closes the message and opens the file dialog for the same type.
        showMessage(getString(R.string.error_restore_data_via_sdcard_not_found), false, (dialog, which) -> {
            dialog.dismiss();
            showRestoreFileDialog(type);
        });
    }

    public final void showRestoreFileDialog(int type) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        state = type;
        // The dialog gets two callbacks: one opens the system file picker, and the other restores
        // from the uri it hands back. Both return Unit because they are Kotlin functions.
        restoreFileDialog = new RestoreFileDialog(context, type, () -> {
            selectFile();
            return Unit.INSTANCE;
        }, uri -> {
            restoreFromUri(uri);
            return Unit.INSTANCE;
        });
        restoreFileDialog.show();
    }

    // Lets the user choose a backup file (the zip or the backup file)
    public final void selectFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_SELECT_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick, and a result with no uri all end here with
        // nothing changed.
        if (requestCode != REQUEST_SELECT_FILE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // While the restore dialog is open, the pick is only stored in it and shown by its last
        // path segment, and the confirm button turns into OK. With no dialog showing, the restore
        // starts at once.
        if (restoreFileDialog != null && restoreFileDialog.isShowing()) {
            restoreFileDialog.selectedUri = uri;
            TextView tvMessage = restoreFileDialog.findViewById(R.id.tvMessage);
            if (tvMessage != null) {
                tvMessage.setText(getString(R.string.file_selected, uri.getLastPathSegment()));
            }
            TextView tvConfirm = restoreFileDialog.findViewById(R.id.tvConfirm);
            if (tvConfirm != null) {
                tvConfirm.setText(R.string.ok);
            }
        } else {
            restoreFromUri(uri);
        }
    }

    /** Restores from a backup zip or backup file given by its content or file uri. */
    public final void restoreFromUri(Uri uri) {
        // requireContext throws when the fragment is not attached. The application context is kept
        // instead of the fragment's, so the callable, which runs later on subscription, holds no
        // reference to the activity.
        Context context = requireContext().getApplicationContext();
        restore(Observable.fromCallable(() -> {
            InputStream input = context.getContentResolver().openInputStream(uri);
            // A null stream becomes a FileNotFoundException, so it reaches restore()'s error
            // handler like any failed read.
            if (input == null) {
                throw new java.io.FileNotFoundException(String.valueOf(uri));
            }
            // readBackup closes the stream, accepts either a zip or the bare backup file, and
            // throws an IOException when the content can't be decrypted.
            return BackupHelper.INSTANCE.readBackup(input);
        }));
    }

    /** Restores from the backup file in the app's folder (the automatic backup's when isTemp). */
    public final void restoreFromSdCard(boolean isTemp) {
        String dir = isTemp ? BackupHelper.INSTANCE.getBackupTempDir() : BackupHelper.INSTANCE.getBackupDir();
        File file = new File(dir, BackupHelper.BACKUP_FILE_NAME);
        // The stream is opened inside the callable, so a missing file fails the chain at
        // subscription and shows the restore error instead of throwing here.
        restore(Observable.fromCallable(() -> BackupHelper.INSTANCE.readBackup(new FileInputStream(file))));
    }

    // Replaces all data with the backup's
    public final void restore(Observable<String> backupJson) {
        compositeDisposable.add(RxSchedulers.applySchedulers(backupJson.map(json -> {
                    // A Gson parse error thrown inside map goes to the error handler below, as do
                    // read errors from the upstream callable.
                    DataApp dataApp = new Gson().fromJson(json, DataApp.class);
                    InvoiceManager manager = InvoiceManager.instance;
                    // clearAllData runs first and && skips saveDataApp when it returns false, so
                    // success is true only when both calls return true.
                    return manager.clearAllData() && manager.saveDataApp(dataApp);
                }))
                .doOnSubscribe(disposable -> showProgress(getString(R.string.restoring)))
                .doFinally(this::dismissProgress)
                .subscribe(success -> {
                            if (success) {
                                // the tabs reload what they show from the restored data
                                EventBus.getDefault().post(new RefreshDataEvent(true));
                            }
                            // A message is shown on success and on a false result alike; only its
                            // text differs.
                            showMessage(getString(success ? R.string.restore_success : R.string.error_restore_database), false);
                        },
                        throwable -> {
                            // Failures are recorded in Crashlytics, but a false result is not.
                            showMessage(getString(R.string.error_restore_database), false);
                            FirebaseCrashlytics.getInstance().recordException(throwable);
                        }));
    }

    @Override
    public void onDestroyView() {
        // Both dialogs are closed with the view so neither stays on a window that is gone.
        // restoreFileDialog is cleared, so a later pick goes straight to restoreFromUri.
        dismissProgress();
        if (restoreFileDialog != null) {
            restoreFileDialog.dismiss();
            restoreFileDialog = null;
        }
        super.onDestroyView();
    }
}
