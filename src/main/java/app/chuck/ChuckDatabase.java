/*
 * Keeps one lazily built Cupboard instance in a static field, with HttpTransaction registered as
 * an entity when the class loads. createDatabase builds a new annotation-enabled Cupboard from
 * that instance for table work.
 */
package app.chuck;

import com.readystatesoftware.chuck.internal.data.HttpTransaction;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.CupboardBuilder;

public class ChuckDatabase {
    public static Cupboard database = null;

    static {
        getDatabase().register(HttpTransaction.class);
    }

    public static Cupboard createDatabase() {
        return new CupboardBuilder(getDatabase()).useAnnotations().build();
    }

    public static Cupboard getDatabase() {
        if (database == null) {
            database = new CupboardBuilder().build();
        }
        return database;
    }
}
