// Stand-in for AndEngine: only what the game calls.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		// Opened as a player would open it, so a missing file fails here
		pContext.getAssets().openFd(sAssetBasePath + pAssetPath).close();
		return new Music();
	}
}
