// Ad service stand-in: builds an ad request.
package core;

import android.os.Bundle;

public class RequestBuilder {
    public final int kind;
    public Bundle extras;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }

    public RequestBuilder addExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }
}
