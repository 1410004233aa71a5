package app.media;

import com.draredor.mybase.screen.media.MediaStoreActivity;

import j.q.q_2;
import j.t.b.s_2;

import java.util.Collections;
import java.util.List;

public final class MediaListObserver<T> implements q_2 {
   public final MediaStoreActivity activity;


    @Override
    public void a(Object o) {
        List list = (List) o;

        s_2 adapter = this.activity.adapter;
        if (adapter != null) {
            // Submit the new list to the adapter's list differ
            j.t.b.e differ = adapter.c_3;
            int generation = ++differ.h;
            List previousList = differ.f;
            if (list != previousList) {
                List previousReadOnlyList = differ.g;
                if (list == null) {
                    int size = previousList.size();
                    differ.f = null;
                    differ.g = Collections.emptyList();
                    differ.b.a(0, size);
                } else {
                    if (previousList != null) {
                        // The diff is computed in the background
                        differ.c.a.execute(new j.t.b.d(differ, previousList, list, generation, null));
                        return;
                    }
                    differ.f = list;
                    differ.g = Collections.unmodifiableList(list);
                    differ.b.c(0, list.size());
                }
                differ.a(previousReadOnlyList, null);
            }
        }

    }

    public MediaListObserver(MediaStoreActivity activity) {
        this.activity = activity;
    }
}
