// Stand-in for lifecycle's CreationExtras.Key, for the tree's copy of CreationExtras.
package app.viewmodel.extras;

public interface ExtrasKey {
}
