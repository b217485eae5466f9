package app.chuck;

import com.readystatesoftware.chuck.internal.data.HttpTransaction;

import orm.Mapper;
import orm.MapperBuilder;

public class ChuckDatabase {
    /**
     * Lazily created shared mapper; not synchronized, so first access from two threads can build
     * two instances.
     */
    public static Mapper database = null;

    static {
        // Registration runs once on class load, on the shared mapper returned by getDatabase.
        getDatabase().register(HttpTransaction.class);
    }

    /**
     * Each call builds a new configured mapper seeded from the shared one; callers bind it to a
     * database afterwards.
     */
    public static Mapper createDatabase() {
        return new MapperBuilder(getDatabase()).configure().build();
    }

    public static Mapper getDatabase() {
        if (database == null) {
            database = new MapperBuilder().build();
        }
        return database;
    }
}
