// Stand-in for the engine's player activity: the engine is a host program and is not rebuilt here.
package com.unity3d.player;

public class UnityPlayerActivity extends android.app.Activity {
}
