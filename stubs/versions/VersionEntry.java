// Stand-in for Firebase's platforminfo LibraryVersion (not on this app's class path).
package versions;

public final class VersionEntry {
    public final String name;
    public final String version;

    public VersionEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
