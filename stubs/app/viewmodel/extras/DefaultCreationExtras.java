// Stand-in for lifecycle's CreationExtras.Empty, for the tree's copy of CreationExtras.
package app.viewmodel.extras;

import androidx.lifecycle.viewmodel.CreationExtras.Key;

public final class DefaultCreationExtras extends CreationExtras {
    public static final DefaultCreationExtras INSTANCE = new DefaultCreationExtras();

    private DefaultCreationExtras() {
    }

    @Override
    public Object get(Key key) {
        return null;
    }
}
