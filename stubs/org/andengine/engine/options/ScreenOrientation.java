// Stand-in for AndEngine: only what the game calls.
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
