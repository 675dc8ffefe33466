/*
 * Stand-in for the Cocos engine's Java-to-JS bridge, which no registry serves; not the engine.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /**
     * There is no JS engine here: the script the game would run is written to the log.
     */
    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
