/*
 * Exposes the SharedSession SQLite table to other apps as a content provider and keeps static
 * registries of peer packages that publish the same kind of provider. setUpSharedSession must run
 * first. It keeps only the given packages that are installed with a provider whose authority is
 * the package name plus ".SharedSessionProvider", adds the own package unconditionally, and
 * registers each resulting authority in the shared UriMatcher. delete, query and update then route
 * by that matcher, insert writes without consulting it, and updateList later rebuilds the URL
 * lists from ALLOWED_PACKAGES.
 */
package com.sylator.android.liveview.sessionSharing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SharedSessionProvider extends ContentProvider {
    /**
     * fillList overwrites this for each package, so it ends up holding the authority of the last
     * package registered.
     */
    public static String PROVIDER_NAME = "";
    public static String OWN_URL;
    public static Uri OWN_CONTENT_URI;
    /**
     * After setUpSharedSession this is the caller's own list, with the own package appended, not a
     * copy.
     */
    public static List<String> ALLOWED_PACKAGES = new ArrayList<>();
    /**
     * fillList fills URL_LIST and CONTENT_URI_LIST in step, so index i in one matches index i in
     * the other.
     */
    public static List<String> URL_LIST = new ArrayList<>();
    public static List<Uri> CONTENT_URI_LIST = new ArrayList<>();

    public static final String SESSION_ID = "session_id";
    public static final String SHARE_ID = "share_id";
    public static final String TENANT_ID = "tenant_id";
    public static final String INITIATOR_APPLICATION_ID = "initiator_application_id";
    public static final String SESSION_STATE = "session_state";
    public static final String SESSION_TABLE_NAME = "SharedSession";
    /**
     * Match codes: SESSIONS for the collection path, SESSION_ENTITY for the collection path
     * followed by a numeric segment.
     */
    public static final int SESSIONS = 1;
    public static final int SESSION_ENTITY = 2;

    /**
     * Static, so every registration made by fillList is shared by all provider instances; it is
     * never reset, so entries from earlier calls stay active.
     */
    public static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteDatabase db;

    public static final String DATABASE_NAME = "SharedData";
    /**
     * Every column is NOT NULL and session_id is the primary key, so an insert that lacks any
     * column or repeats a session_id fails.
     */
    public static final String CREATE_DB_TABLE =
            " CREATE TABLE " + SESSION_TABLE_NAME +
                    "(" + SESSION_ID + " TEXT NOT NULL PRIMARY KEY," +
                    " "+ SHARE_ID + " TEXT NOT NULL,"+
                    " "+ TENANT_ID + " TEXT NOT NULL,"+
                    " " + INITIATOR_APPLICATION_ID + " TEXT NOT NULL,"+
                    " " + SESSION_STATE + " TEXT NOT NULL);";
    /**
     * Raising this triggers onUpgrade, which drops the table together with its rows.
     */
    public static final int DATABASE_VERSION = 2;

    private static HashMap<String, String> values;

    private static List<String> checkAvailabilityOfProvidedContentProviders(Context context, List<String> providedPackages) {
        List<String> availablePackages = new ArrayList<>();
        PackageManager pm = context.getPackageManager();

        // Scans all installed packages along with their providers. A package name is added once
        // for each provider whose authority equals the name plus the suffix, so duplicates in
        // providedPackages produce duplicates here.
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(PackageManager.GET_PROVIDERS);
        for (PackageInfo packageInfo : packageInfoList) {
            ProviderInfo[] providerInfo = packageInfo.providers;
            // A package that declares no providers comes back with a null array, not an empty one.
            if(providerInfo == null) {
                continue;
            }
            for (ProviderInfo info: providerInfo) {
                for (String packageName: providedPackages) {
                    String authority = packageName + ".SharedSessionProvider";
                    if (authority.equals(info.authority)) {
                        availablePackages.add(packageName);
                    }
                }
            }
        }
        return availablePackages;
    }

    private static void fillList(List<String> packageNames) {
        for (String packageName: packageNames) {
            PROVIDER_NAME = packageName + ".SharedSessionProvider";
            String url = getUrlFromPackageName(packageName);
            URL_LIST.add(url);
            CONTENT_URI_LIST.add(Uri.parse(url));

            // Both paths are registered under every package's authority, so this one provider
            // matches URIs aimed at any registered peer.
            uriMatcher.addURI(PROVIDER_NAME, "sharedSessions", SESSIONS);
            uriMatcher.addURI(PROVIDER_NAME, "sharedSessions/#", SESSION_ENTITY);
        }
    }

    public static String getUrlFromPackageName(String packageName) {
        return "content://" + packageName + ".SharedSessionProvider/sharedSessions";
    }

    private static void setUpOwnContentProvider(List<String> packageNames, String ownPackage) {
        OWN_URL = getUrlFromPackageName(ownPackage);
        OWN_CONTENT_URI = Uri.parse(OWN_URL);
        // Adds the own package without checking that it is installed; if it also passed the check,
        // it appears twice and yields duplicate URLs.
        packageNames.add(ownPackage);
    }


    public static void updateList(Context context) {
        // Re-checks the stored allowed packages, so the URL lists pick up or drop peers installed
        // or removed since setup. The UriMatcher keeps its earlier entries because only the two
        // lists are cleared.
        List<String> packageNames = checkAvailabilityOfProvidedContentProviders(context, ALLOWED_PACKAGES);
        URL_LIST.clear();
        CONTENT_URI_LIST.clear();
        fillList(packageNames);
    }

    public static void setUpSharedSession(Context context, ArrayList<String> providedPackages, String ownPackage) {
        List<String> packages = checkAvailabilityOfProvidedContentProviders(context, providedPackages);
        setUpOwnContentProvider(packages, ownPackage);
        // Appending here also changes the caller's list, since ALLOWED_PACKAGES then refers to
        // that same object.
        providedPackages.add(ownPackage);
        ALLOWED_PACKAGES = providedPackages;
        fillList(packages);
    }

    public static class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_DB_TABLE);
        }
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {
            // Upgrading discards all stored sessions and rebuilds an empty table.
            db.execSQL("DROP TABLE IF EXISTS " + SESSION_TABLE_NAME);
            onCreate(db);
        }
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        int count = 0;
        switch (uriMatcher.match(uri)){
            case SESSIONS:
                count = db.delete(SESSION_TABLE_NAME, selection, selectionArgs);
                break;
            case SESSION_ENTITY:
                // Segment 0 is "sharedSessions" and segment 1 is the id, which the matcher's #
                // guarantees is made of digits.
                String id = uri.getPathSegments().get(1);
                String extraSelection = TextUtils.isEmpty(selection) ? "" : 
                        " AND (" + selection + ')';
                // For .../sharedSessions/5 with selection "share_id = ?", the clause becomes
                // "session_id = 5 AND (share_id = ?)". The parentheses keep an OR inside the
                // caller's selection from escaping the id filter.
                count = db.delete(SESSION_TABLE_NAME,
                        SESSION_ID + " = " + id + extraSelection,
                        selectionArgs
                );
                break;
            default:
                throw new IllegalArgumentException(
                        "Unknown URI " + uri);
        }
        // Notifies observers registered through query's setNotificationUri, even when count is
        // zero.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        switch (uriMatcher.match(uri)) {
            case SESSIONS:
                return "vnd.android.cursor.dir/com.sylator.android.liveview.sharedSessions";
            case SESSION_ENTITY:
                return "vnd.android.cursor.item/com.sylator.android.liveview.sharedSessions";
            default:
                String errorMessage = new IllegalArgumentException("Unsupported URI: " + uri).getMessage();
                return null;
        }
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // db.insert returns -1 on failure, for example on a NOT NULL or primary-key violation, and
        // the passed uri is not checked against the matcher.
        long row = db.insert(SESSION_TABLE_NAME, "", values);

        if (row > 0) {
            // The appended number is SQLite's rowid, not session_id, and the base is
            // OWN_CONTENT_URI whatever authority the caller used.
            Uri _uri = ContentUris.withAppendedId(OWN_CONTENT_URI, row);
            getContext().getContentResolver().notifyChange(_uri, null);
            return _uri;
        }
        String errorMessage = new SQLException("Failed to add a record into " + uri).getMessage();
        return null;
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        // getWritableDatabase creates the table through DatabaseHelper.onCreate on first use, so
        // db is ready before any other method of the provider runs.
        db = dbHelper.getWritableDatabase();
        return db != null;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        sqLiteQueryBuilder.setTables(SESSION_TABLE_NAME);

        switch (uriMatcher.match(uri)) {
            // There is no break: after the id filter is added, control falls into SESSIONS, so
            // both cases set the same projection map.
            case SESSION_ENTITY:
                sqLiteQueryBuilder.appendWhere(SESSION_ID + " = " + uri.getPathSegments().get(1));
            case SESSIONS:
                sqLiteQueryBuilder.setProjectionMap(values);
                break;
            default:
                String errorMessage = new IllegalArgumentException("Unknown URI " + uri).getMessage();
        }
        Cursor cursor =
                sqLiteQueryBuilder.query(
                        db,
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
        // Ties the cursor to this URI so that notifyChange calls from delete, insert and update
        // can prompt its owner to reload.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        int count = 0;
        switch (uriMatcher.match(uri)){
            case SESSIONS:
                count = db.update(SESSION_TABLE_NAME, values,
                        selection, selectionArgs);
                break;
            case SESSION_ENTITY:
                // Builds the same id-plus-selection clause as delete's SESSION_ENTITY case.
                count = db.update(SESSION_TABLE_NAME, values,
                        SESSION_ID + " = " + uri.getPathSegments().get(1) +
                                (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""),
                        selectionArgs);
                break;
            default:
                String errorMessage = new IllegalArgumentException("Unsupported URI: " + uri).getMessage();
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
