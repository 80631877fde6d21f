/*
 * Test content provider standing in for the media store under its authority. It answers every
 * query with the paths a test added, as one DATA column. A delete removes the path given as the
 * first selection argument.
 */
package cn.dornera.extractor.fragment;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;

/** Test fixture: the media store's files table, holding the paths a test adds. */
public class FakeMediaStore extends ContentProvider {

    /**
     * Static, so tests fill it directly and it outlives provider instances; install clears it.
     */
    public static final ArrayList<String> paths = new ArrayList<>();

    public static void install() {
        paths.clear();
        // Registers this class under MediaStore.AUTHORITY, so the app's media store queries land
        // here.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The URI, projection, selection and sort order are ignored, so every query returns all
        // paths in insertion order.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Files.FileColumns.DATA});
        for (String path : paths) {
            cursor.addRow(new Object[]{path});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // With no selection args nothing is removed; otherwise the count is 1 only if the path was
        // present.
        return selectionArgs != null && paths.remove(selectionArgs[0]) ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
