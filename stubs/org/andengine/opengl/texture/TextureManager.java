// Stand-in for AndEngine: only what the game calls.
package org.andengine.opengl.texture;

public class TextureManager {
	public void loadTexture(final ITexture pTexture) {
		// No GPU here: a texture needs no upload
	}
}
