/*
 * Reads a cache-path catalogue shipped as an asset database and returns it as joined rows. On
 * first use the lazy database field runs CacheDatabaseInitializer, which calls openDatabaseFor and
 * so openOrCopyDatabase; later calls reuse the same open SQLiteDatabase. queryJoinedInfo sets the
 * static useEncryption flag, which decryptPath reads while building each row, so the most recent
 * query decides whether paths go through FoHelper.fo.
 */
package com.dorratia.cn3.util.cachedb;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.bridaro.fo.FoHelper;
import com.dorratia.cn3.entity.ValidateDatabaseJoinedInfo;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class CacheDbAccess {
    private static final Lazy database;
    public static final CacheDbAccess INSTANCE;

    static {
        // Creating this lazy does not run the helper factory, so nothing is opened here.
        LazyKt.lazy(CacheDbHelperInitializer.INSTANCE);
        INSTANCE = new CacheDbAccess();
        database = LazyKt.lazy(CacheDatabaseInitializer.INSTANCE);
    }

    private CacheDbAccess() {}

    private final SQLiteDatabase getDatabase() {
        // Opens the database on the first call. With Kotlin's lazy, a failure while copying or
        // opening is thrown here and retried on the next call.
        return (SQLiteDatabase) database.getValue();
    }

    private final SQLiteDatabase openOrCopyDatabase(Context context, String databaseFileName) {
        try {
            File dataDirectory = Environment.getDataDirectory();
            // The file lies in the app's own data directory ("/data" + "/data/<package>" only for
            // the device's first user).
            String externalDirectoryPath = context.getApplicationInfo().dataDir + "/" + databaseFileName;
            // 首次使用时从 assets 复制数据库文件
            if (!(new File(externalDirectoryPath)).exists()) {
                Resources resources = context.getResources();
                InputStream resourceInputStream = resources.getAssets().open(databaseFileName);
                // The copy goes to a ".tmp" file and is renamed only once complete. An interrupted
                // copy therefore never leaves a partial file at the final path, which the exists
                // check would otherwise accept.
                File tempFile = new File(externalDirectoryPath + ".tmp");
                FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                byte[] buffer = new byte[1024];
                while (true) {
                    int length = resourceInputStream.read(buffer);
                    if (length == -1) {
                        break;
                    }

                    fileOutputStream.write(buffer, 0, length);
                    fileOutputStream.flush();
                }
                fileOutputStream.close();
                resourceInputStream.close();
                if (!tempFile.renameTo(new File(externalDirectoryPath))) {
                    throw new IOException("Could not move database file into place");
                }
            }
            // The file is opened directly by path, so no SQLiteOpenHelper version or schema check
            // applies to it.
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(externalDirectoryPath, null);
            return db;
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    private String decryptPath(String encryptedPath) {
        return useEncryption ? FoHelper.fo(encryptedPath) : encryptedPath;
    }

    public static List queryJoinedInfo$default(CacheDbAccess instance, boolean encryptionDefaultValue, int flags, Object unused) {
        // Bit 0 of flags marks that the caller left the argument out, so the default true is used.
        // For example, flags 1 gives true, and flags 0 keeps the passed value.
        if ((flags & 1) != 0) {
            encryptionDefaultValue = true;
        }

        return instance.queryJoinedInfo(encryptionDefaultValue);
    }

    public final List<ValidateDatabaseJoinedInfo> queryJoinedInfo(boolean useEncryption) {

        // Set before the loop because decryptPath reads this static field rather than taking a
        // parameter.
        CacheDbAccess.useEncryption = useEncryption;
        List<ValidateDatabaseJoinedInfo> results = new ArrayList<>();
        // The left join keeps every cache_path row. A row with no matching pack_info gets null
        // package_name and app_name, which become "" below.
        Cursor cursor = getDatabase().rawQuery("select * from cache_path left join pack_info on cache_path.pkg_id = pack_info.pack_id", null);

        while (cursor.moveToNext()) {
            // Columns are looked up by name, so their order in the asset schema does not matter.
            int cacheId = cursor.getInt(cursor.getColumnIndex("cache_id"));
            int type = cursor.getInt(cursor.getColumnIndex("type"));
            String info = cursor.getString(cursor.getColumnIndex("info"));
            // Null text columns become "" so that ValidateDatabaseJoinedInfo gets empty strings
            // instead of null.
            if (info == null) info = "";

            int pkgId = cursor.getInt(cursor.getColumnIndex("pkg_id"));
            CacheDbAccess access = INSTANCE;
            String path = cursor.getString(cursor.getColumnIndex("path"));
            if (path == null) path = "";

            path = access.decryptPath(path);
            String value = cursor.getString(cursor.getColumnIndex("package_name"));
            String packageName = value != null ? value : "";
            value = cursor.getString(cursor.getColumnIndex("app_name"));
            String appName = value != null ? value : "";
            ValidateDatabaseJoinedInfo joinedInfo = new ValidateDatabaseJoinedInfo(cacheId, type, info, pkgId, path, packageName, appName);
            results.add(joinedInfo);
        }

        cursor.close();
        return results;
    }

    private static boolean useEncryption = false;

    public static final SQLiteDatabase openDatabaseFor(CacheDbAccess instance, Context context, String dbFileName) {
        return instance.openOrCopyDatabase(context, dbFileName);
    }

    // 不声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
