// Stand-in for the DeltaDNA analytics SDK's consent tracker (not served by any registry): only
// the callback through which consent questions are answered.
package com.deltadna.android.sdk.consent;

public final class ConsentTracker {
    private ConsentTracker() {
    }

    public interface Callback {
        void onSuccess(boolean required);

        void onFailure(Throwable throwable);
    }
}
