// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (androidx.sqlite is not on this app's class path).
package K0;

public interface c_2 {
    String getDatabaseName();
}
