/*
 * Opens quotes.db at version 1 and, the first time it is created, runs every SQL statement of a
 * raw resource script. queryQuotes turns the matching quote rows into Article objects for the list
 * tasks and the reminder lookup.
 */
package data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galnonia.dailyinspiration.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import model.Article;
import util.AppUtils;

/**
 * The app's SQLite database: categories, quotes and reminders, created from the schema and seed
 * that ship in res/raw/quotes_database.sql.
 */
public class QuoteDatabase extends SQLiteOpenHelper {

    public static final String NAME = "quotes.db";
    /**
     * The application context is kept so that the helper does not hold an activity.
     */
    private final Context context;

    public QuoteDatabase(Context context) {
        super(context, NAME, null, 1);
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getResources().openRawResource(R.raw.quotes_database)) {
            // The \A delimiter makes next() return the whole stream as one string.
            String script = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // Splits at a semicolon followed by optional whitespace and a newline, so each
            // statement in the script must end its line with a semicolon; blank pieces are
            // skipped.
            for (String statement : script.split(";\\s*\n")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            AppUtils.logError(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Reads the quotes that match the selection, in the given order and up to the given limit.
     */
    public ArrayList<Article> queryQuotes(String selection, String[] selectionArgs, String orderBy, String limit) {
        ArrayList<Article> quotes = new ArrayList<>();
        // The column order here fixes the indexes read below. backgroundId is not read, so it
        // keeps the Article default of 1, and a null limit returns every match.
        try (Cursor cursor = getReadableDatabase().query("quotes",
                new String[]{"id", "description", "author", "favourite", "read"},
                selection, selectionArgs, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                Article article = new Article();
                article.id = cursor.getInt(0);
                article.description = cursor.getString(1);
                article.author = cursor.getString(2);
                article.favourite = cursor.getString(3);
                article.read = cursor.getString(4);
                quotes.add(article);
            }
        }
        return quotes;
    }
}
