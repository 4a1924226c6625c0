// Stand-in for Unity Ads' InMemoryTokenStorage native-token lambda (the Unity Ads SDK is not served).
package com.unity3d.services.ads.token;

public final class InMemoryTokenStorage {
    public static volatile String nativeToken;

    private InMemoryTokenStorage() {
    }

    public static void setNativeToken(String token) {
        nativeToken = token;
    }
}
