// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (androidx.sqlite is not served).
package K0;

public interface c_2 {
    String getDatabaseName();
}
