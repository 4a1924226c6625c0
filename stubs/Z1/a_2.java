// Stand-in for a dagger Provider of datatransport as merged into app.helpers.CompatHelper (pairing of the obfuscated interfaces unverified).
package Z1;

public interface a_2 {
    Object get();
}
