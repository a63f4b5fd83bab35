/* Stand-in for LitePal (org.litepal, not served by any registry): a small ORM on the platform
 * SQLite. initialize reads assets/litepal.xml (dbname, version) when the app has one; the tables
 * are made from the models' fields when a model is first used. */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;

public class LitePal {

    private static Context sContext;
    private static SQLiteOpenHelper sHelper;
    private static String sDbName = "litepal";
    private static int sVersion = 1;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        readConfig();
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("LitePal.initialize(context) must run first");
        }
        return sContext;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            String name = sDbName.endsWith(".db") ? sDbName : sDbName + ".db";
            sHelper = new SQLiteOpenHelper(getContext(), name, null, sVersion) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    private static void readConfig() {
        InputStream in;
        try {
            in = sContext.getAssets().open("litepal.xml");
        } catch (IOException e) {
            return;
        }
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(in, "UTF-8");
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) continue;
                String value = parser.getAttributeValue(null, "value");
                if (value == null) continue;
                if ("dbname".equals(parser.getName())) {
                    sDbName = value.trim();
                } else if ("version".equals(parser.getName())) {
                    sVersion = Integer.parseInt(value.trim());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read assets/litepal.xml", e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
