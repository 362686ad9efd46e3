// Stand-in for Android's media provider: rows in memory, SQLite's LIKE.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.regex.Pattern;

public class MediaProvider extends ContentProvider {
    private final ArrayList<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() { return true; }

    /**
     * Returns the given uri, unlike the real provider, which returns the new row's uri.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(new ContentValues(values));
        return uri;
    }

    /**
     * Sorts ascending by a bare column name, unlike the real provider, which takes a full SQL
     * ORDER BY.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        rows.stream()
                .filter(row -> selection == null || Pattern.compile("\\Q" + args[0].replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q") + "\\E",
                        Pattern.CASE_INSENSITIVE).matcher(row.getAsString(selection.split(" ")[0])).matches())
                .sorted(Comparator.comparing(row -> (Comparable<Object>) (sortOrder == null ? 0 : row.get(sortOrder))))
                .forEach(row -> cursor.addRow(Arrays.stream(projection).map(row::get).toArray()));
        return cursor;
    }

    @Override
    public String getType(Uri uri) { return null; }

    @Override
    public int delete(Uri uri, String selection, String[] args) { return 0; }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
