// Stand-in for the game engine's host activity (not served by any registry): starts the platform, creates the engine's
// Java bridges with one bridge handle and answers their native callbacks by logging them with their
// arguments and keeping them in nativeCalls.
package com.epicgames.ue4;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.Calbetor.DeltaDNASDK.DeltaDNASDKWrapper;
import com.Calbetor.NetflixSDK.NetflixSDKCloudSavesWrapper;
import com.Calbetor.NetflixSDK.NetflixSDKWrapper;
import com.netflix.nfgsdk.internal.PlatformStart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Extends FragmentActivity here, whereas the engine's own GameActivity extends NativeActivity and
 * hosts the native game loop.
 */
public class GameActivity extends FragmentActivity {
    private static final String TAG = "GameActivity";

    /** The engine-side object the bridges report to, passed back in every native callback. */
    public final long unrealBridge = System.identityHashCode(this);
    /**
     * The engine's own activity keeps no such list; here each answered native callback is added as
     * one line of text, in the order the callbacks arrive.
     */
    public final List<String> nativeCalls = new ArrayList<>();

    public DeltaDNASDKWrapper deltaDNASDKWrapper;
    public NetflixSDKWrapper netflixSDKWrapper;
    public NetflixSDKCloudSavesWrapper netflixSDKCloudSavesWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PlatformStart.start(this);
        super.onCreate(savedInstanceState);
        deltaDNASDKWrapper = new DeltaDNASDKWrapper(this);
        netflixSDKWrapper = new NetflixSDKWrapper(this, unrealBridge) {
            @Override
            public void nativeOnNetflixUIShown(long bridge) {
                answer("nativeOnNetflixUIShown", bridge);
            }

            @Override
            public void nativeOnPlayerAccessChanged(long bridge, String previousPlayerId, String currentPlayerId) {
                answer("nativeOnPlayerAccessChanged", bridge, previousPlayerId, currentPlayerId);
            }

            @Override
            public void nativeOnRequestPlayerAccessComplete(long bridge, boolean success) {
                answer("nativeOnRequestPlayerAccessComplete", bridge, success);
            }
        };
        netflixSDKCloudSavesWrapper = new NetflixSDKCloudSavesWrapper(this, unrealBridge, netflixSDKWrapper) {
            @Override
            public void nativeOnGetPlayerBlobsCallback(long bridge, String[] playerBlobs) {
                answer("nativeOnGetPlayerBlobsCallback", bridge, (Object) playerBlobs);
            }

            @Override
            public void nativeOnReadPlayerBlobCallback(long bridge, String blobName, byte[] playerData) {
                answer("nativeOnReadPlayerBlobCallback", bridge, blobName, playerData);
            }

            @Override
            public void nativeOnBlobConflictCallback(long bridge, String blobName, String localSyncTimestamp,
                    String remoteSyncTimestamp, byte[] localData, byte[] remoteData) {
                answer("nativeOnBlobConflictCallback", bridge, blobName, localSyncTimestamp, remoteSyncTimestamp,
                        localData, remoteData);
            }
        };
    }

    /** Logs and keeps one native callback as "name(bridge, arg, ...)", arrays written out. */
    private void answer(String name, long bridge, Object... args) {
        StringBuilder call = new StringBuilder(name).append('(').append(bridge);
        for (Object arg : args) {
            call.append(", ").append(arg instanceof byte[] ? Arrays.toString((byte[]) arg)
                    : arg instanceof Object[] ? Arrays.toString((Object[]) arg) : String.valueOf(arg));
        }
        String line = call.append(')').toString();
        Log.i(TAG, line);
        nativeCalls.add(line);
    }
}
