package app.ui.navigation;

import j.n.b.c0;
import j.n.b.m_2;

import p.n.b.g;

import app.base.activity.BaseActivity;

public final class FragmentNavigator implements FragmentHost {

    public BaseActivity activity;
    public c0 fragmentManager;
    public int containerId;

    public FragmentNavigator(BaseActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
        this.fragmentManager = activity.y();
    }

    @Override
    public void addFragment(m_2 fragment, boolean z, int i) {
        g.d(fragment, "fragment");
        g.d(fragment, "fragment");
        if (isActivityActive()) {
            j.n.b.a transaction = null;
            c0 manager = this.fragmentManager;
            if (manager != null) {
                transaction = new j.n.b.a(manager);
            }
            if (z) {
                if (i == 1) {
                    if (transaction != null) {
                        transaction.f(com.pos.mosa.R.anim.slide_in_up, com.pos.mosa.R.anim.slide_in_down, com.pos.mosa.R.anim.slide_out_down, com.pos.mosa.R.anim.slide_out_up);
                    }
                } else if (i == 2) {
                    if (transaction != null) {
                        transaction.f(com.pos.mosa.R.anim.fragment_enter, com.pos.mosa.R.anim.fragment_exit, com.pos.mosa.R.anim.fragment_pop_enter, com.pos.mosa.R.anim.fragment_pop_exit);
                    }
                } else if (i == 3 && transaction != null) {
                    transaction.b_4 = com.pos.mosa.R.anim.fade_in;
                    transaction.c = com.pos.mosa.R.anim.fade_out;
                    transaction.d = 0;
                    transaction.e = 0;
                }
            }
            if (transaction != null) {
                transaction.d(this.containerId, fragment, fragment.getClass().getSimpleName(), 1);
            }
            if (transaction != null) {
                String simpleName = fragment.getClass().getSimpleName();
                if (!transaction.h) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                transaction.g = true;
                transaction.i = simpleName;
            }
            if (transaction != null) {
                transaction.i();
            }
        }
    }

    @Override
    public m_2 getCurrentFragment() {
        c0 fm = fragmentManager;
        return fm != null ? fm.H(containerId) : null;
    }

    public final boolean isActivityActive() {
        BaseActivity act = activity;
        return (act != null) && (act != null && !act.s && !act.isFinishing());
    }

    @Override
    public void replaceFragment(m_2 fragment, boolean z, int i) {
        g.d(fragment, "fragment");
        if (!isActivityActive()) {
            return;
        }
        c0 fm = fragmentManager;
        j.n.b.a transaction = null;
        if (fm != null) {
            j.n.b.a newTransaction = new j.n.b.a(fm);
            transaction = newTransaction != null ? newTransaction : null;
        }
        if (transaction != null) {
            if (containerId == 0) {
                throw new IllegalArgumentException("Must use non-zero containerViewId");
            }
            transaction.d(containerId, fragment, fragment.getClass().getSimpleName(), 2);
        }
        c0 fm2 = fragmentManager;
        if (!((fm2 != null && fm2.J() <= 0) != false)) {
            c0 fm3 = fragmentManager;
            c0.j_2 m = fm3 != null ? fm3.d.get(0) : null;
            if (m != null && fragmentManager != null) {
                fragmentManager.X(m.o(), 1);
            }
        }
        if (transaction != null) {
            transaction.i();
        }
    }

    @Override
    public void popToRoot() {
        if (isActivityActive()) {
            c0 fm = fragmentManager;
            if (!((fm != null && fm.J() <= 0) != false)) {
                c0 fm2 = fragmentManager;
                c0.j_2 m = fm2 != null ? fm2.d.get(0) : null;
                if (m != null && fragmentManager != null) {
                    fragmentManager.X(m.o(), 1);
                }
            }
        }
    }

    @Override
    public boolean popBackStackIfPossible() {
        if (isActivityActive()) {
            c0 fm = fragmentManager;
            if (!((fm != null && fm.J() == 0) != false)) {
                if (fragmentManager != null) {
                    fragmentManager.A(fragmentManager.new n_2(null, -1, 0), false);
                }
                return true;
            }
        }
        return false;
    }
}
