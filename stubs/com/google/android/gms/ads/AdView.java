// Ad service stand-in: the ad view of the layout.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import ads.AdViewBase;

public class AdView extends AdViewBase {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
