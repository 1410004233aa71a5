/*
 * Keeps an in-memory table of download rows, each an id mapped to a display name, and keeps each
 * row's bytes in a cache-directory file named after that id. insert hands out the next id and
 * registers stream suppliers with Robolectric's shadow content resolver, so opening the returned
 * row URI for reading or writing reaches that file. query and delete match rows only by comparing
 * display names with the selection arguments, and ignore the selection string, projection and sort
 * order.
 */
package app.backup.ui;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device's MediaStore Downloads collection, which Robolectric does not have: rows by display name,
 * each row's content kept in a file. Register with Robolectric.setupContentProvider(TestMediaStore.class, "media").
 */
public class TestMediaStore extends ContentProvider {
    /**
     * Row id to display name. LinkedHashMap keeps insertion order, and query walks that order
     * backwards for newest first, since ids only grow. Two rows may share a name.
     */
    private final Map<Long, String> names = new LinkedHashMap<>();
    /**
     * Ids start at 1 and are never reused, even after a delete.
     */
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    private File fileOf(long id) {
        // For example, row 3's bytes live in the file media-3 under the cache directory.
        return new File(getContext().getCacheDir(), "media-" + id);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Post-increment: the first insert gets id 1, the next id 2.
        long id = nextId++;
        // Only the display name is kept; a missing key stores null.
        names.put(id, values.getAsString(MediaStore.Downloads.DISPLAY_NAME));
        // The row URI is always built on the Downloads collection, whatever uri was passed in.
        Uri row = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id);
        // ParcelFileDescriptors need java.io opened to Robolectric: hand the row's streams over directly
        ShadowContentResolver resolver = Shadow.extract(getContext().getContentResolver());
        // Each request opens the file anew, and FileOutputStream truncates it, so a second write
        // replaces the earlier bytes.
        resolver.registerOutputStreamSupplier(row, () -> open(() -> new FileOutputStream(fileOf(id))));
        // Reading a row that was never written throws FileNotFoundException, which open rethrows
        // unchecked.
        resolver.registerInputStreamSupplier(row, () -> open(() -> new FileInputStream(fileOf(id))));
        return row;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int before = names.size();
        for (String name : selectionArgs) {
            // Removes only the first row, by insertion order, holding each name. Rows 1 "a", 2 "a"
            // with the argument "a" lose only row 1, and the call returns 1.
            names.values().remove(name);
        }
        return before - names.size();
    }

    /** The rows whose display name is one of the arguments, newest first. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Downloads._ID});
        // Snapshot of the ids in insertion order. Rows 1 "a", 2 "b", 3 "a" queried for "a" give
        // the ids 3 and then 1.
        Long[] ids = names.keySet().toArray(new Long[0]);
        for (int i = ids.length - 1; i >= 0; i--) {
            if (java.util.Arrays.asList(selectionArgs).contains(names.get(ids[i]))) {
                cursor.addRow(new Object[]{ids[i]});
            }
        }
        return cursor;
    }

    /**
     * Lets the stream lambdas throw the checked FileNotFoundException, which a plain supplier
     * could not.
     */
    private interface StreamOpener<T> {
        T open() throws FileNotFoundException;
    }

    private static <T> T open(StreamOpener<T> opener) {
        try {
            return opener.open();
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The number of rows left, for tests to check inserts and deletes.
     */
    public int count() {
        return names.size();
    }

    @Override
    public String getType(Uri uri) {
        return "application/zip";
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Nothing is ever updated; zero rows are reported.
        return 0;
    }
}
