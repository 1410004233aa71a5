package app.report.ui;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.event.TimeEvent;
import com.draredor.mybase.common.models.model.FilterModel;

import java.util.ArrayList;
import java.util.HashMap;

public final class FilterTimeDialog extends b.g.b.c.h.e {
    public static final Companion Companion = new Companion(null);
    public TimeFilterAdapter adapter;
    public int filterTimeType;
    public TimeEvent timeEvent;
    public int type;
    public HashMap viewCache;

    public static final class Companion {
        public Companion(p.n.b.e marker) {
        }
    }

    @Override
    public Dialog L0(Bundle bundle) {
        Dialog dialog = new b.g.b.c.h.d(j(), R.style.CustomBottomSheetDialog);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        dialog.setOnShowListener(new BottomSheetShowListener(dialog));
        return dialog;
    }

    @Override
    public void M(Bundle bundle) {
        Window window;
        WindowManager.LayoutParams attributes;
        this.I = true;
        Dialog dialog = this.j0;
        if (!(dialog == null || (window = dialog.getWindow()) == null || (attributes = window.getAttributes()) == null)) {
            attributes.windowAnimations = R.style.BottomSheetAnimationStyle;
        }
    }

    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.K;
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void S(Bundle bundle) {
        super.S(bundle);
        Bundle arguments = this.l;
        if (arguments != null) {
            this.filterTimeType = arguments.getInt("filterTime", 1);
            this.type = arguments.getInt("type", 0);
            TimeEvent parcelable = (TimeEvent) arguments.getParcelable("object");
            if (parcelable == null) {
                parcelable = new TimeEvent(1, null, null, 6);
            }
            this.timeEvent = parcelable;
        }
    }

    @Override
    public void X() {
        super.X();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int K0() {
        return R.style.CustomBottomSheetDialog;
    }

    @Override
    public void m0(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = j();
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "it");
            this.adapter = new TimeFilterAdapter(context, this.filterTimeType, new TimeSelectListener(this));
            RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rcvSelectTime);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvSelectTime");
            recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
            RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.rcvSelectTime);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "rcvSelectTime");
            recyclerView2.setAdapter(this.adapter);
            TimeFilterAdapter timeFilterAdapter = this.adapter;
            if (timeFilterAdapter != null) {
                ArrayList arrayList = new ArrayList();
                if (this.type != 1) {
                    String today = E(R.string.today);
                    arrayList.add(new FilterModel(today, 1, 1));
                    String yesterday = E(R.string.yesterday);
                    arrayList.add(new FilterModel(yesterday, 2, 1));
                }
                String thisWeek = E(R.string.this_week);
                arrayList.add(new FilterModel(thisWeek, 3, 1));
                String lastWeek = E(R.string.last_week);
                arrayList.add(new FilterModel(lastWeek, 4, 1));
                String thisMonth = E(R.string.this_month);
                arrayList.add(new FilterModel(thisMonth, 5, 1));
                String lastMonth = E(R.string.last_month);
                arrayList.add(new FilterModel(lastMonth, 6, 1));
                String other = E(R.string.other);
                arrayList.add(new FilterModel(other, 9, 1));
                timeFilterAdapter.items.clear();
                if (!arrayList.isEmpty()) {
                    timeFilterAdapter.items.addAll(arrayList);
                }
                timeFilterAdapter.a_4.b();
            }
        }
    }

    @Override
    public View V(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_filter_time, viewGroup, false);
    }
}
