// Stand-in for Unity Ads' INativeTokenGeneratorListener (the Unity Ads SDK is not served).
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String token);
}
