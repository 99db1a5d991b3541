// Ad service stand-in: an ad request, with the extras of the builder that made it.
package ads;

import android.os.Bundle;

import core.RequestBuilder;

public class AdLoadRequest {
    public final Bundle extras;

    public AdLoadRequest(RequestBuilder builder) {
        extras = builder.extras;
    }
}
