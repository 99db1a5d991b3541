// Device stand-in for MediaTek's dual-SIM support library: this device has none.
package com.mediatek.compatibility.gemini;

public class GeminiSupport {
    public static boolean isGeminiFeatureEnabled() {
        return false;
    }
}
