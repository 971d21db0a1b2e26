// Stand-in for the game engine's Java logger (not served by any registry): writes to android.util.Log.
package com.epicgames.ue4;

import android.util.Log;

public class Logger {
    private final String tag;
    private final String subTag;

    public Logger(String tag, String subTag) {
        this.tag = tag;
        this.subTag = subTag;
    }

    public void warn(String message) {
        Log.w(tag, subTag.isEmpty() ? message : subTag + ": " + message);
    }
}
