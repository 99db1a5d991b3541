// Stand-in for a Google Mobile Ads internal class: a holder of a callback.
package com.google.android.gms.internal.ads;

public class Uo {
    public Object j;
}
