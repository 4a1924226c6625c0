// Stand-in for Unity Ads' IInvocationCallbackInvoker (the Unity Ads SDK is not served).
package com.unity3d.services.core.webview.bridge;

public interface IInvocationCallbackInvoker {
    void invokeCallback(Invocation invocation);
}
