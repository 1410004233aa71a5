/*
 * Pushes each list emitted by the observed LiveData into the activity's adapter, where the differ
 * turns it into row updates.
 */
package app.media;

import com.draredor.mybase.screen.media.MediaStoreActivity;

import androidx.lifecycle.Observer;

import java.util.List;

public final class MediaListObserver<T> implements Observer {
   public final MediaStoreActivity activity;


    @Override
    public void onChanged(Object o) {
        List list = (List) o;

        MediaAdapter adapter = this.activity.adapter;
        // When the adapter is still null, the emitted list is dropped rather than kept, so only a
        // later emission fills the adapter.
        if (adapter != null) {
            // Submit the new list to the adapter's list differ
            adapter.submitList(list);
        }

    }

    public MediaListObserver(MediaStoreActivity activity) {
        this.activity = activity;
    }
}
