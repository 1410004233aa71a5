/*
 * Takes an activity, finds its drawer layout and navigation view, and registers itself as the
 * navigation view's item listener. On every item selection it just closes the open drawers and
 * reports the item as handled.
 */
package app.ui.drawer;

import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import app.base.activity.BaseActivity;

import com.google.android.material.navigation.NavigationView;
import com.pos.mosa.R;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public DrawerLayout drawerLayout;
    public BaseActivity activity;

    public DrawerNavigationListener(BaseActivity baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        activity = baseActivity;
        // Neither lookup is checked. A missing drawerLayout leaves the field null, which
        // closeDrawer tolerates, but a missing navigationView makes the next line throw a
        // NullPointerException.
        drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawerLayout);
        ((NavigationView) activity.findViewById(R.id.navigationView)).setNavigationItemSelectedListener(this);
    }

    public void closeDrawer() {
        DrawerLayout layout = this.drawerLayout;
        if (layout != null) {
            layout.closeDrawers();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "p0");
        closeDrawer();
        // Returning true tells NavigationView to show the tapped item as selected.
        return true;
    }
}
