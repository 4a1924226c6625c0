// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory (androidx.sqlite is not on this app's class path).
package K0;

public interface b_2 {
    c_2 a(a_2 configuration);
}
