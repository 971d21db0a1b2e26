/*
 * Connects native game code to the games SDK's player access, profile, telemetry and UI APIs for
 * one activity. Once registerEventHandlers has run, this object receives access events and passes
 * each player change to nativeOnPlayerAccessChanged. When a player has been logged out, it also
 * requests access again. Button, toast, language and handler-registration calls are posted to the
 * UI thread. Profile and telemetry queries run synchronously on the calling thread.
 */
package com.Calbetor.NetflixSDK;

import android.app.Activity;
import android.widget.Toast;

import com.epicgames.ue4.Logger;
import com.netflix.games.Callback;
import com.netflix.games.NetflixGames;
import com.netflix.games.NetflixResult;
import com.netflix.games.player.access.EventHandler;
import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerAccessInfo;
import com.netflix.games.player.profiles.CurrentProfile;

import unnamed.StringCipher;

public class NetflixSDKWrapper implements EventHandler
{
  private Activity activity = null;
  private long unrealBridge = 0;
  private static final Logger Log = new Logger(StringCipher.decrypt(4365), StringCipher.decrypt(4372));

  /**
   * The last toast shown, kept so that the next showToast cancels it; only the UI thread touches
   * it.
   */
  private Toast toast = null;
  public NetflixSDKWrapper(Activity inActivity, long inUnrealBridge)
  {
    activity = inActivity;
    unrealBridge = inUnrealBridge;
  }

  /**
   * Queries the current profile synchronously and returns "" when the query yields no data, such
   * as when no player is signed in.
   */
  public String getPreferredLanguage()
  {
    NetflixGames netflixgames = NetflixGames.getInstance();
    String preferredLanguage = "";

    NetflixResult<CurrentProfile> rc =  netflixgames.getProfilesApi().getCurrentProfile();
    if(rc.getData() != null)
    {
      preferredLanguage = rc.getData().getPreferredLanguage();
    }

    return preferredLanguage;
  }

  public void hideNetflixAccessButton()
  {
    Runnable r = new Runnable()
    {
      @Override
      public void run()
      {
        NetflixGames.getInstance().getAccessApi().hideNetflixAccessButton(activity);
      }
    };
    activity.runOnUiThread(r);
  }

  /**
   * Signed in means the profile query returned data; a result with only an error counts as signed
   * out.
   */
  public boolean isUserSignedIn()
  {
    NetflixGames netflixgames = NetflixGames.getInstance();

    NetflixResult<CurrentProfile> rc =  netflixgames.getProfilesApi().getCurrentProfile();
    return (rc.getData() != null);
  }

  /**
   * Only a change from some player to none counts; a first sign-in (previous null) or a switch
   * between players does not.
   */
  private boolean wasLoggedOut(PlayerAccessEvent event)
  {
    return (event.getCurrent() == null && event.getPrevious() != null);
  }

  @Override
  public void onNetflixUiShown()
  {

  }

  @Override
  public void onNetflixUiHidden()
  {

  }

  @Override
  public void onPlayerAccessChanged(PlayerAccessEvent event)
  {
    // Request access if user has been logged out
    if (wasLoggedOut(event)) {
      requestPlayerAccess();
    }

    // Absent players become "", so native code never receives null ids; a logout of player "p1"
    // sends ("p1", ""). The access request above is asynchronous, so this notification is sent in
    // every case.
    String previousPlayerId = (event.getPrevious() != null) ? event.getPrevious().getPlayerId() : "";
    String currentPlayerId = (event.getCurrent() != null) ? event.getCurrent().getPlayerId() : "";

    nativeOnPlayerAccessChanged(unrealBridge, previousPlayerId, currentPlayerId);
  }

  public native void nativeOnNetflixUIShown(long unrealBridge);
  public native void nativeOnPlayerAccessChanged(long unrealBridge, String previousPlayerId, String currentPlayerId);

  /**
   * Registration runs on the UI thread; unregisterEventHandlers removes the same instance.
   */
  public void registerEventHandlers()
  {
    // Inside the anonymous Runnable, this would mean the Runnable, so the outer instance is
    // captured here.
    final NetflixSDKWrapper netflixSDKWrapper = this;
    Runnable r = new Runnable()
    {
      @Override
      public void run()
      {
        NetflixGames.getInstance().getAccessApi().registerEventHandler(netflixSDKWrapper);
      }
    };
    activity.runOnUiThread(r);
  }

  /**
   * Native code gets one completion per call: false on an error or null info, true when info
   * arrives. The request is made on the caller's thread, not posted to the UI thread.
   */
  public void requestPlayerAccess()
  {
    NetflixGames.getInstance().getAccessApi().requestPlayerAccess(new Callback<PlayerAccessInfo>()
    {
      @Override
      public void onResult(NetflixResult<PlayerAccessInfo> result)
      {
        if (result.getError() != null)
        {
          Log.warn("NetflixSDKCloudSavesWrapper requestPlayerAccess code: " + result.getError().getCode());
          Log.warn("errorDescription: " + result.getError().getMessage());
          nativeOnRequestPlayerAccessComplete(unrealBridge, false);
          return;
        }
        PlayerAccessInfo playerAccessInfo = result.getData();
        if (playerAccessInfo != null)
        {
          nativeOnRequestPlayerAccessComplete(unrealBridge, true);
          Log.warn("RequestPlayerAccess player Id: " + playerAccessInfo.getPlayerId());
        }
        else
        {
          nativeOnRequestPlayerAccessComplete(unrealBridge, false);
          Log.warn("RequestPlayerAccess playerAccessInfo null");
        }
      }
    });
  }

  public native void nativeOnRequestPlayerAccessComplete(long unrealBridge, boolean success);

  /**
   * The result data is logged whether or not an error occurred, and nothing is reported to native
   * code.
   */
  public void setPreferredLanguage(String language)
  {
    Runnable r = new Runnable()
    {
      @Override
      public void run()
      {
        NetflixGames.getInstance().getProfilesApi().setPreferredLanguage(language, new Callback<String>()
        {
          @Override
          public void onResult(NetflixResult<String> result)
          {
            Log.warn(StringCipher.decrypt(4373) + result.getData());
          }
        });
      }
    };

    activity.runOnUiThread(r);

  }

  /**
   * Synchronous pass-through to the telemetry API on the calling thread.
   */
  public boolean shouldEnablePlayerAttribution()
  {
    return NetflixGames.getInstance().getTelemetryApi().shouldEnablePlayerAttribution();
  }

  public void showNetflixAccessButton()
  {
    Runnable r = new Runnable()
    {
      @Override
      public void run()
      {
        NetflixGames.getInstance().getAccessApi().showNetflixAccessButton(activity);
      }
    };

    activity.runOnUiThread(r);
  }

  public void showToast(String inMessage)
  {
    Runnable r = new Runnable()
    {
      @Override
      public void run()
      {
        // Cancelling the previous toast makes rapid messages replace each other instead of
        // queueing.
        if (toast != null) toast.cancel();
        toast = Toast.makeText(activity, inMessage, Toast.LENGTH_SHORT);
        toast.show();
      }
    };
    activity.runOnUiThread(r);
  }

  public void unregisterEventHandlers()
  {
    final NetflixSDKWrapper netflixSDKWrapper = this;
    Runnable r = new Runnable()
    {
      @Override
      public void run()
      {
        NetflixGames.getInstance().getAccessApi().unregisterEventHandler(netflixSDKWrapper);
      }
    };
    activity.runOnUiThread(r);
  }
}
