package app.backup;

import app.ui.navigation.FragmentNavigator;

import com.draredor.mybase.common.models.model.DataApp;

import n.a.i.d;
import n.a.j.e.a.h_2;

public final class BackupMapper<T, R> implements d {
    public static final BackupMapper INSTANCE = new BackupMapper<>();

    @Override
    public Object a(Object o) {
        DataApp dataApp = (DataApp) o;
        BackupTask backupTask = new BackupTask(dataApp);
        return FragmentNavigator.wrapSource(new h_2(backupTask));
    }
}
