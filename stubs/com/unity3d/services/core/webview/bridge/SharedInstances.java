// Stand-in for Unity Ads' SharedInstances invoker lambda (the Unity Ads SDK is not served).
package com.unity3d.services.core.webview.bridge;

public final class SharedInstances {
    private SharedInstances() {
    }

    public static void invokeCallback(Invocation invocation) {
        if (invocation.callback != null) {
            invocation.callback.run();
        }
    }
}
