// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback (androidx.sqlite is not on this app's class path).
package A4;

public class a_2 {
    public final int version;

    public a_2(int version) {
        this.version = version;
    }
}
