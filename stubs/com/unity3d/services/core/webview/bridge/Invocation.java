// Stand-in for Unity Ads' webview bridge Invocation (the Unity Ads SDK is not served).
package com.unity3d.services.core.webview.bridge;

public final class Invocation {
    public final Runnable callback;

    public Invocation(Runnable callback) {
        this.callback = callback;
    }
}
