/*
 * Wires an image grid to a background MediaStore query. onCreate sets up the back action bar, a
 * three-column grid whose adapter gets a MediaPickedHandler, and a MediaListObserver on mediaList.
 * It then registers a content observer that reruns loadImages, and either loads at once or asks
 * for the storage permission first. loadImages runs queryImages on an io thread and sets mediaList
 * on the main thread. onDestroy unregisters the observer and cancels pending loads.
 */
package com.draredor.mybase.screen.media;

import android.Manifest;
import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaAdapter;
import app.media.MediaListObserver;
import app.media.MediaPickedHandler;
import app.media.MediaStoreObserver;
import app.ui.actionbar.ActionBarActionHandler;
import app.ui.actionbar.ActionBarBack;

import com.draredor.mybase.common.models.model.MediaModel;
import com.draredor.mybase.common.views.customview.CustomActionBar;
import com.pos.mosa.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

/**
 * Picks an image from the device's MediaStore: the images are shown in a grid, newest first, and
 * tapping one finishes with RESULT_OK and the image's content uri in the extra "uri"
 * (MediaPickedHandler). The grid follows changes of the MediaStore while it is open.
 */
public final class MediaStoreActivity extends AppCompatActivity {
    // request code of the storage permission asked before reading the MediaStore
    public static final int REQUEST_STORAGE = 8;

    public MediaAdapter adapter;
    public final MutableLiveData<List<MediaModel>> mediaList = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public MediaStoreObserver contentObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_store);
        ((CustomActionBar) findViewById(R.id.actionbar)).setup(this, new ActionBarBack(new ActionBarActionHandler() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public String getTitle() {
                return getString(R.string.select_image);
            }

            @Override
            public void onAction(int action) {
            }
        }));

        this.adapter = new MediaAdapter(this, new MediaPickedHandler(this));
        RecyclerView recyclerView = findViewById(R.id.rcvMedia);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(this.adapter);
        // Observing with the activity as lifecycle owner delivers lists only while it is started
        // and drops the observer when it is destroyed.
        this.mediaList.observe(this, new MediaListObserver<>(this));

        // The lambda is a Kotlin function called from Java, so it must return Unit.INSTANCE.
        this.contentObserver = new MediaStoreObserver(selfChange -> {
            loadImages();
            return Unit.INSTANCE;
        }, new Handler(Looper.getMainLooper()));
        // Descendants are included, so a change to a single image uri under the collection also
        // triggers a reload.
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this.contentObserver);

        // Without the permission, loading waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refusal, or an empty result from a cancelled request, closes the picker since nothing
        // can be listed.
        if (requestCode == REQUEST_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else {
                finish();
            }
        }
    }

    /** Reads the images of the MediaStore in the background and publishes them to the grid. */
    public void loadImages() {
        // setValue is only allowed on the main thread, hence observeOn; a failed query is printed
        // and leaves the grid as it was. Each disposable is kept so onDestroy can cancel it.
        this.disposables.add(Observable.fromCallable(this::queryImages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.mediaList::setValue, Throwable::printStackTrace));
    }

    /** The device's images, newest first. */
    public List<MediaModel> queryImages() {
        List<MediaModel> images = new ArrayList<>();
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only the id is read; each content uri is built from it with withAppendedId.
        String[] projection = {MediaStore.Images.Media._ID};
        try (Cursor cursor = getContentResolver().query(collection, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor yields an empty list; try-with-resources closes the cursor even if
            // reading throws.
            if (cursor != null) {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idColumn);
                    images.add(new MediaModel(id, ContentUris.withAppendedId(collection, id)));
                }
            }
        }
        return images;
    }

    @Override
    protected void onDestroy() {
        getContentResolver().unregisterContentObserver(this.contentObserver);
        // clear cancels queries still running so none sets the list after destruction, while
        // keeping the container usable.
        this.disposables.clear();
        super.onDestroy();
    }
}
