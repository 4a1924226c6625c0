// Stand-in for glide's FactoryPools.Factory as merged into app.helpers.CompatHelper (pairing of the obfuscated interfaces unverified).
package R1;

public interface n_2 {
    Object f();
}
