// Stand-in for lifecycle's ViewModelProvider.Factory over the tree's copy of MutableCreationExtras.
package m0;

import app.viewmodel.extras.MutableCreationExtras;

public interface b0 {
    Z_2 b(Class modelClass, MutableCreationExtras extras);
}
