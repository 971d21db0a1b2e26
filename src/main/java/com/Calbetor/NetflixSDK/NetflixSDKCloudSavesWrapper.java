/*
 * Bridges cloud-save blob calls between native game code and the games SDK blob store. Each public
 * operation posts a Runnable to the activity's UI thread, makes the asynchronous store call there
 * and returns before any result arrives. Results go back through native callbacks that carry the
 * unrealBridge handle given at construction. Errors are only logged, except a missing blob on
 * read, which is reported as empty data. A conflict from a read, write or delete goes to
 * nativeOnBlobConflictCallback, and resolveConflict lets the caller choose which copy wins.
 */
package com.Calbetor.NetflixSDK;

import android.app.Activity;

import com.epicgames.ue4.Logger;
import com.netflix.games.Callback;
import com.netflix.games.NetflixGames;
import com.netflix.games.NetflixResult;
import com.netflix.games.storage.blobs.BlobContainer;
import com.netflix.games.storage.blobs.ConflictResolution;
import com.netflix.games.storage.blobs.DeletePlayerBlobResult;
import com.netflix.games.storage.blobs.ReadPlayerBlobResult;
import com.netflix.games.storage.blobs.WritePlayerBlobResult;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import unnamed.StringCipher;

public class NetflixSDKCloudSavesWrapper
{
  private Activity activity = null;
  /**
   * Opaque handle, never read or changed here, passed back as the first argument of every native
   * callback.
   */
  private long unrealBridge = 0;
  private NetflixSDKWrapper netflixSDKWrapper;
  /**
   * Shared by all instances; every warning in this class goes through it.
   */
  private static final Logger Log = new Logger(StringCipher.decrypt(4365), StringCipher.decrypt(4366));

  public NetflixSDKCloudSavesWrapper(Activity inActivity, long inUnrealBridge, NetflixSDKWrapper inNetflixSDKWrapper)
  {
    activity = inActivity;
    unrealBridge = inUnrealBridge;
    netflixSDKWrapper = inNetflixSDKWrapper;
  }

  /**
   * A successful delete triggers no native callback; only a conflict reaches native code, so
   * silence after a call means success or a logged error.
   */
  public void deletePlayerBlob(String blobGuid)
  {
    Runnable r = new Runnable()
    {
      @Override
      public void run()
      {
        NetflixGames.getInstance().getBlobStoreApi().deletePlayerBlob(blobGuid, new Callback<DeletePlayerBlobResult>()
        {
          @Override
          public void onResult(NetflixResult<DeletePlayerBlobResult> result)
          {
            // On error the handler stops after two warnings and makes no native callback.
            if (result.getError() != null)
            {
              Log.warn(StringCipher.decrypt(4371) + blobGuid + ": Code " + result.getError().getCode());
              Log.warn("errorDescription: " + result.getError().getMessage());
              return;
            }
            DeletePlayerBlobResult deleteResult = result.getData();
            // Both copies' server sync timestamps and bytes are forwarded so that native code can
            // compare them before calling resolveConflict.
            if (deleteResult != null && deleteResult.getConflict() != null)
            {
              BlobContainer localBlob = deleteResult.getConflict().getLocal();
              BlobContainer remoteBlob = deleteResult.getConflict().getRemote();
              nativeOnBlobConflictCallback(unrealBridge, blobGuid, localBlob.getServerSyncTimestamp(), remoteBlob.getServerSyncTimestamp(), localBlob.getBlob(), remoteBlob.getBlob());
            }
          }
        });
      }
    };

    activity.runOnUiThread(r);
  }

  /**
   * Lists the player's blob names and hands them to native code as a String array.
   */
  public void getPlayerBlobs()
  {
    Runnable r = new Runnable()
    {
      @Override
      public void run()
      {
        NetflixGames.getInstance().getBlobStoreApi().getPlayerBlobs(new Callback<List<String>>()
        {
          @Override
          public void onResult(NetflixResult<List<String>> result)
          {
            if (result.getError() != null)
            {
              Log.warn(StringCipher.decrypt(4368) + result.getError().getCode());
              Log.warn("errorDescription: " + result.getError().getMessage());
              return;
            }
            List<String> blobNames = result.getData();
            // A null list without an error produces no callback; an empty list is still forwarded,
            // as a zero-length array.
            if (blobNames != null)
            {
              nativeOnGetPlayerBlobsCallback(unrealBridge, blobNames.toArray(new String[0]));
            }
          }
        });
      }
    };

    activity.runOnUiThread(r);

  }

  public native void nativeOnGetPlayerBlobsCallback(long unrealBridge, String[] playerBlobs);

  /**
   * Each read ends in a data callback, a conflict callback, a logged error, or nothing at all when
   * the result or its bytes are null.
   */
  public void readPlayerBlob(String blobGuid)
  {
    Runnable r = new Runnable()
    {
      @Override
      public void run()
      {
        NetflixGames.getInstance().getBlobStoreApi().readPlayerBlob(blobGuid, new Callback<ReadPlayerBlobResult>()
        {
          @Override
          public void onResult(NetflixResult<ReadPlayerBlobResult> result)
          {
            if (result.getError() != null)
            {
              if (result.getError().getCode() == -1001) // Non existent blob is considered a valid situation
              {
                // Native code receives a zero-length array, so a missing blob looks the same as a
                // saved empty one.
                byte[] data = new byte[0];
                nativeOnReadPlayerBlobCallback(unrealBridge, blobGuid, data);
              }
              else
              {
                Log.warn(StringCipher.decrypt(4369) + blobGuid + ": Code " + result.getError().getCode());
                Log.warn("errorDescription: " + result.getError().getMessage());
              }
              return;
            }
            ReadPlayerBlobResult readResult = result.getData();
            if (readResult != null)
            {
              // A conflict takes precedence over the blob container, so no data callback is made
              // until the conflict is resolved.
              if (readResult.getConflict() != null)
              {
                BlobContainer localBlob = readResult.getConflict().getLocal();
                BlobContainer remoteBlob = readResult.getConflict().getRemote();
                nativeOnBlobConflictCallback(unrealBridge, blobGuid, localBlob.getServerSyncTimestamp(), remoteBlob.getServerSyncTimestamp(), localBlob.getBlob(), remoteBlob.getBlob());
              }
              else
              {
                byte[] data = readResult.getBlobContainer().getBlob();
                // Null blob bytes produce no callback, unlike the missing-blob error, which sends
                // an empty array.
                if (data != null)
                {
                  nativeOnReadPlayerBlobCallback(unrealBridge, blobGuid, data);
                }
              }
            }
          }
        });
      }
    };

    activity.runOnUiThread(r);
  }

  public native void nativeOnReadPlayerBlobCallback(long unrealBridge, String blobName, byte[] playerData);

  /**
   * Applies KEEP_LOCAL when keepLocal is true and KEEP_REMOTE otherwise to the named blob; success
   * is not reported to native code, and errors are only logged.
   */
  public void resolveConflict(String blobName, boolean keepLocal)
  {
    // Chosen before the Runnable is built so that the anonymous classes can capture it as a final
    // value.
    final ConflictResolution saveResolution =
      keepLocal ? ConflictResolution.KEEP_LOCAL : ConflictResolution.KEEP_REMOTE;
    Runnable r = new Runnable()
    {
      @Override
      public void run()
      {
        NetflixGames.getInstance().getBlobStoreApi().resolveConflict(blobName, saveResolution, new Callback<kotlin.Unit>()
        {
          @Override
          public void onResult(NetflixResult<kotlin.Unit> result)
          {
            if (result.getError() != null)
            {
              Log.warn(StringCipher.decrypt(4367) + result.getError().getCode());
              Log.warn("errorDescription: " + result.getError().getMessage());
            }
          }
        });
      }
    };

    activity.runOnUiThread(r);
  }

  public void writePlayerBlob(String blobGuid, byte[] data)
  {
    // The write runs later on the UI thread, so the bytes are copied now on the caller's thread;
    // later changes the caller makes to its array do not affect what is written. A null array
    // throws NullPointerException here.
    final byte[] dataCopy = Arrays.copyOf(data, data.length);

    Runnable r = new Runnable()
    {
      @Override
      public void run()
      {
        BlobContainer blob = new BlobContainer(dataCopy);
        NetflixGames
          .getInstance().
          getBlobStoreApi().
          writePlayerBlob(blobGuid, blob, new Callback<WritePlayerBlobResult>()
          {
            @Override
            public void onResult(NetflixResult<WritePlayerBlobResult> result)
            {
              if (result.getError() != null)
              {
                Log.warn(StringCipher.decrypt(4370) + blobGuid + ": Code " + result.getError().getCode());
                Log.warn("errorDescription: " + result.getError().getMessage());
                return;
              }
              WritePlayerBlobResult writeResult = result.getData();
              // With no conflict a successful write is silent, the same as delete.
              if (writeResult != null && writeResult.getConflict() != null)
              {
                BlobContainer localBlob = writeResult.getConflict().getLocal();
                BlobContainer remoteBlob = writeResult.getConflict().getRemote();
                nativeOnBlobConflictCallback(unrealBridge, blobGuid, localBlob.getServerSyncTimestamp(), remoteBlob.getServerSyncTimestamp(),
                  localBlob.getBlob(), remoteBlob.getBlob());
              }
            }
          });
      }
    };

    activity.runOnUiThread(r);
  }

  /**
   * The timestamps are strings exactly as getServerSyncTimestamp returns them; local values come
   * first and remote values second.
   */
  public native void nativeOnBlobConflictCallback(long unrealBridge, String blobName,
    String localSyncTimestamp, String remoteSyncTimestamp,
    byte[] localData, byte[] remoteData);
}
