// Stand-in for Play services' ModuleInstallRequest: the APIs whose module is asked for, and who is told.
package requests;

import java.util.List;

public final class UnregisterRequest {
    public final List apis;
    public final Object listener;

    public UnregisterRequest(List apis, Object listener) {
        this.apis = apis;
        this.listener = listener;
    }
}
