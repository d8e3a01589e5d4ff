// Stand-in for AndEngine: only what the game calls.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	// The first text's length is all the room the text has
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mCharactersMaximum = pText.length();
		mText = pText;
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(final CharSequence pText) {
		if(pText.length() > mCharactersMaximum) {
			// AndEngine throws an OutOfCharactersException here instead.
			throw new IllegalArgumentException("Text is longer than its " + mCharactersMaximum + " characters: " + pText);
		}
		mText = pText;
	}
}
