// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration (androidx.sqlite is not on this app's class path).
package K0;

public final class a_2 {
    public final Object n;
    public final Object o;
    public final Object p;
    public final boolean m;

    public a_2(Object context, Object name, Object callback, boolean useNoBackupDirectory) {
        this.n = context;
        this.o = name;
        this.p = callback;
        this.m = useNoBackupDirectory;
    }
}
