// Stand-in for AndEngine: only what the game calls.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	private final Typeface mTypeface;

	public Font(final Typeface pTypeface) {
		mTypeface = pTypeface;
	}

	public void load() {
		// No GPU here: the glyphs need no upload
	}
}
