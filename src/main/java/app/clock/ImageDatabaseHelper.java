/*
 * Stores integer image resource IDs in a single SQLite table and lets callers list or delete them.
 * onCreate builds the table the first time the database is opened, and each method opens the
 * database and closes it before returning. No method in this class inserts rows.
 */
package app.clock;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class ImageDatabaseHelper extends SQLiteOpenHelper {

    public ImageDatabaseHelper(Context context) {
        super(context, "your_database_name", null, /*YOUR_DB_VERSION*/ 1);
    }

    /**
     * Deletes the image resource row at the given resId.
     */
    public void deleteImage(int resId) {
        // Deletes every row whose image_resource equals resId, since the column has no unique
        // constraint. If no row matches, nothing changes.
        SQLiteDatabase db = getWritableDatabase();

        // Define the table and the selection criteria
        String tableName = "your_table_name";
        String selection = "image_resource=?";
        String[] selectionArgs = { String.valueOf(resId) };

        // Perform the deletion
        db.delete(tableName, selection, selectionArgs);

        db.close();
    }

    /**
     * Returns a raw ArrayList of boxed Integer IDs in query order. If the query or a row read
     * throws, the error is logged and the IDs read so far are returned.
     */
    public ArrayList getImageResources() {
        ArrayList imageFilePaths = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();

        String tableName = "your_table_name";
        String[] columns = {"image_resource"}; // Column containing image resource IDs

        try (Cursor cursor = db.query(tableName, columns, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                int imagePath = cursor.getInt(cursor.getColumnIndex("image_resource"));
                imageFilePaths.add(imagePath);
                Log.d("DatabaseLog", "getImageFilePaths: Error retrieving image file paths" + imagePath);
            }
        } catch (Exception e) {
            Log.e("DatabaseLog", "getImageFilePaths: Error retrieving image file paths", e);
        } finally {
            // Closing in finally shuts the database even after an exception, and each later call
            // reopens it.
            db.close();
        }

        return imageFilePaths;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Create your SQLite table here
        String createTableQuery = "CREATE TABLE your_table_name (_id INTEGER PRIMARY KEY AUTOINCREMENT, image_resource INTEGER);";
        db.execSQL(createTableQuery);
    }

    /**
     * Empty, so raising the version passed to super runs this without changing the table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Handle database upgrades if necessary
    }
}
