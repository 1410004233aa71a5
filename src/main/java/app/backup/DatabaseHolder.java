/*
 * Gives the process one lazily created holder, which in turn lazily opens the app database and
 * keeps a single greenDAO session. The holder and its session each use double-checked locking on a
 * volatile field, so concurrent first calls still create each of them only once. Callers go
 * through Companion.getInstance() and then getSession().
 */
package app.backup;

import android.database.sqlite.SQLiteDatabase;

import app.db.upgrade.MigrationOpenHelper;
import app.util.RxSchedulers;

import com.draredor.mybase.common.models.entities.DaoMaster;
import com.draredor.mybase.common.models.entities.DaoSession;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public final class DatabaseHolder {
    public static volatile DatabaseHolder instance;
    public static final Companion Companion = new Companion();
    public volatile DaoSession session;

    public final DaoSession getSession() {
        DaoSession session = this.session;
        if (session == null) {
            synchronized(this) {
                session = this.session;
                if (session == null) {
                    // This runs only on the first call and uses RxSchedulers.appContext.
                    // getWritableDatabase may run the helper's migrations before the session is
                    // built.
                    SQLiteDatabase db = (new MigrationOpenHelper(RxSchedulers.appContext, "mosa_pro.db")).getWritableDatabase();
                    DaoMaster daoMaster = new DaoMaster(db);
                    // With the Session identity scope, the session hands back the same entity
                    // object for a given row for as long as it lives.
                    session = daoMaster.newSession(IdentityScopeType.Session);
                    this.session = session;
                }
            }
        }
        return session;
    }

    /**
     * Same as {@link #getSession()}.
     */
    public final DaoSession daoSession() {
        return getSession();
    }

    public static final class Companion {

        public final DatabaseHolder getInstance() {
            DatabaseHolder holder = DatabaseHolder.instance;
            if (holder == null) {
                // This locks the Companion object, which is separate from the per-holder lock that
                // getSession takes.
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
