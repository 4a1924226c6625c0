// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (androidx.sqlite is not on this app's class path).
package L0;

import android.content.Context;

import A4.a_2;
import K0.c_2;

public final class e_2 implements c_2 {
    public final Context context;
    public final String name;
    public final a_2 callback;
    public final boolean useNoBackupDirectory;

    public e_2(Context context, String name, a_2 callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
    }

    @Override
    public String getDatabaseName() {
        return name;
    }
}
