// Stand-in for Firebase's DefaultUserAgentPublisher (not on this app's class path): joins the library versions into a user agent.
package versions;

import java.util.Set;

public final class VersionPublisher {
    private final Set entries;
    private final VersionRegistry registry;

    public VersionPublisher(Set entries, VersionRegistry registry) {
        this.entries = entries;
        this.registry = registry;
    }

    public String getUserAgent() {
        StringBuilder builder = new StringBuilder();
        for (Object o : entries) {
            append(builder, (VersionEntry) o);
        }
        for (VersionEntry entry : registry.versions) {
            append(builder, entry);
        }
        return builder.toString();
    }

    private static void append(StringBuilder builder, VersionEntry entry) {
        if (builder.length() > 0) {
            builder.append(' ');
        }
        builder.append(entry.name).append('/').append(entry.version);
    }
}
