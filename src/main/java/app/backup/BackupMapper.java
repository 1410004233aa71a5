/*
 * Maps each incoming value to an observable that runs a BackupTask on it. The backup therefore
 * starts only when that observable is subscribed to, not when apply is called.
 */
package app.backup;

import app.ui.navigation.FragmentNavigator;

import com.draredor.mybase.common.models.model.DataApp;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableFromCallable;

public final class BackupMapper<T, R> implements Function<Object, Observable<Object>> {
    public static final BackupMapper INSTANCE = new BackupMapper<>();

    @Override
    public Observable<Object> apply(Object o) {
        // Any input that is not a DataApp fails here with a ClassCastException.
        DataApp dataApp = (DataApp) o;
        BackupTask backupTask = new BackupTask(dataApp);
        return FragmentNavigator.wrapSource(new ObservableFromCallable(backupTask));
    }
}
