/*
 * Wraps the analytics SDK singleton for the host activity, and every method reaches it through
 * DDNA.instance(). initialise must run before startSDK. Initialising also asks, asynchronously,
 * whether PIPL consent is required and sets consent from the answer. Events are recorded, and the
 * SDK stopped, only while it reports itself started.
 */
package com.Calbetor.DeltaDNASDK;

import android.app.Activity;
import android.util.Log;

import com.deltadna.android.sdk.DDNA;
import com.deltadna.android.sdk.Event;
import com.deltadna.android.sdk.consent.ConsentTracker;

import unnamed.StringCipher;

public class DeltaDNASDKWrapper
{
  private Activity activity = null;

  public DeltaDNASDKWrapper(Activity inActivity)
  {
    activity = inActivity;
  }

  /**
   * Builds an event with one integer parameter; before the SDK has started the event is dropped,
   * not queued.
   */
  public void RecordEvent(String name, String paramKey, int paramValue) {
    if (DDNA.instance().isStarted()){
      DDNA.instance().recordEvent(new Event(name).putParam(paramKey, paramValue));
    }
  }

  public void initialise(DDNA.Configuration config){
    DDNA.initialise(config);

    DDNA.instance().isPiplConsentRequired(new ConsentTracker.Callback() {
      @Override
      public void onFailure(Throwable throwable) {
        final String error = StringCipher.decrypt(4363) + throwable.getMessage();
        Log.e(StringCipher.decrypt(4364), error, throwable);
      }

      @Override
      public void onSuccess(boolean required) {
        // Both consent flags become true only when consent is not required; when it is required,
        // both are set false.
        DDNA.instance().setPiplConsent(!required, !required);
      }
    });
  }

  public void startSDK(String environmentKey) {
    DDNA.instance().startSdk(environmentKey);
  }

  public void stopSDK() {
    if (DDNA.instance().isStarted()) {
      DDNA.instance().stopSdk();
    }
  }
}
