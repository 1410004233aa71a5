package app.backup;

import android.database.sqlite.SQLiteDatabase;

import app.db.upgrade.MigrationOpenHelper;
import app.util.RxSchedulers;

import com.draredor.mybase.common.models.entities.DaoMaster;
import com.draredor.mybase.common.models.entities.DaoSession;

import t.a.b.b_2;
import t.a.b.h.d;

public final class DatabaseHolder {
    public static volatile DatabaseHolder instance;
    public static final Companion Companion = new Companion();
    public DaoSession session;

    public final DaoSession getSession() {
        DaoSession session = this.session;
        if (session == null) {
            synchronized(this) {
                SQLiteDatabase db = (new MigrationOpenHelper(RxSchedulers.appContext, "mosa_pro.db")).getWritableDatabase();
                session = this.session;
                if (session == null) {
                    b_2 daoMaster = new DaoMaster(db);
                    session = new DaoSession(daoMaster.db, d.Session, daoMaster.daoConfigMap);
                    this.session = session;
                }
            }
        }
        return session;
    }

    public static final class Companion {

        public final DatabaseHolder getInstance() {
            DatabaseHolder holder = DatabaseHolder.instance;
            if (holder == null) {
                synchronized (this) {
                    holder = DatabaseHolder.instance;
                    if (holder == null) {
                        holder = new DatabaseHolder();
                        DatabaseHolder.instance = holder;
                    }
                }
            }
            return holder;
        }
    }
}
