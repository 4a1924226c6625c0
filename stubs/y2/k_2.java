// Stand-in for gms RemoteCall as merged into app.helpers.CompatHelper (pairing of the obfuscated interfaces unverified).
package y2;

public interface k_2 {
    void accept(Object client, Object completionSource);
}
