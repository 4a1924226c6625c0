// Stand-in for an unidentified library map builder that R8 merged into app.ads2.MultiCallback (kind 9).
package data;

import java.util.HashMap;
import java.util.Map;

public final class MapHolder {
    public final Map entries = new HashMap();
}
