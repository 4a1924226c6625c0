// Stand-in for profileinstaller's DiagnosticsCallback as merged into app.helpers.CompatHelper (pairing of the obfuscated interfaces unverified).
package C0;

public interface e_2 {
    void j(int code, Object data);
}
