/*
 * Bottom sheet dialog fragment for picking a report period from a fixed list. Its arguments set
 * the list mode and the TimeEvent to update. onViewCreated builds the options and gives the
 * adapter a TimeSelectListener, which writes the chosen period into timeEvent, posts it and
 * dismisses the sheet. The dialog uses the custom sheet style and opens fully expanded through
 * BottomSheetShowListener.
 */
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

public final class FilterTimeDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public TimeFilterAdapter adapter;
    public int filterTimeType;
    public TimeEvent timeEvent;
    public int type;
    /**
     * Maps view ids to views found in this fragment's layout. It is created on first lookup and
     * cleared in onDestroyView.
     */
    public HashMap viewCache;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Built directly rather than through the superclass, using the same custom style that
        // getTheme returns.
        Dialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        dialog.setOnShowListener(new BottomSheetShowListener(dialog));
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        Window window;
        WindowManager.LayoutParams attributes;
        super.onActivityCreated(bundle);
        Dialog dialog = this.getDialog();
        // Each link may be null before the dialog or its window exists. The animation style is set
        // only when all of them are present.
        if (!(dialog == null || (window = dialog.getWindow()) == null || (attributes = window.getAttributes()) == null)) {
            attributes.windowAnimations = R.style.BottomSheetAnimationStyle;
        }
    }

    /**
     * Looks a view up once and afterwards serves it from viewCache. Returns null when the fragment
     * has no view yet. A lookup that finds nothing stores null, so the next call searches again.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Missing keys fall back to filterTime 1 and type 0. With no arguments at all, these
            // fields keep their defaults and timeEvent stays null.
            this.filterTimeType = arguments.getInt("filterTime", 1);
            this.type = arguments.getInt("type", 0);
            TimeEvent parcelable = (TimeEvent) arguments.getParcelable("object");
            // A missing "object" is replaced by a fresh TimeEvent, so the selection callback still
            // has an event to set the period on.
            if (parcelable == null) {
                parcelable = new TimeEvent(1, null, null, 6);
            }
            this.timeEvent = parcelable;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // Cleared together with the view, so views from the destroyed hierarchy are not
            // returned once the view is recreated.
            hashMap.clear();
        }
    }

    @Override
    public int getTheme() {
        return R.style.CustomBottomSheetDialog;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = getContext();
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "it");
            // All list setup is skipped when there is no context. The adapter gets the filterTime
            // mode read from the arguments.
            this.adapter = new TimeFilterAdapter(context, this.filterTimeType, new TimeSelectListener(this));
            RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rcvSelectTime);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvSelectTime");
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.rcvSelectTime);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "rcvSelectTime");
            recyclerView2.setAdapter(this.adapter);
            TimeFilterAdapter timeFilterAdapter = this.adapter;
            if (timeFilterAdapter != null) {
                ArrayList arrayList = new ArrayList();
                // Type 1 leaves out the two day-level options. The sheet then lists five periods
                // (values 3, 4, 5, 6 and 9) instead of seven (1 to 6 and 9).
                if (this.type != 1) {
                    String today = getString(R.string.today);
                    arrayList.add(new FilterModel(today, 1, 1));
                    String yesterday = getString(R.string.yesterday);
                    arrayList.add(new FilterModel(yesterday, 2, 1));
                }
                String thisWeek = getString(R.string.this_week);
                arrayList.add(new FilterModel(thisWeek, 3, 1));
                String lastWeek = getString(R.string.last_week);
                arrayList.add(new FilterModel(lastWeek, 4, 1));
                String thisMonth = getString(R.string.this_month);
                arrayList.add(new FilterModel(thisMonth, 5, 1));
                String lastMonth = getString(R.string.last_month);
                arrayList.add(new FilterModel(lastMonth, 6, 1));
                String other = getString(R.string.other);
                arrayList.add(new FilterModel(other, 9, 1));
                // Items are replaced rather than appended, so rebuilding the view does not
                // duplicate rows; notifyDataSetChanged then redraws the whole list.
                timeFilterAdapter.items.clear();
                if (!arrayList.isEmpty()) {
                    timeFilterAdapter.items.addAll(arrayList);
                }
                timeFilterAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_filter_time, viewGroup, false);
    }
}
