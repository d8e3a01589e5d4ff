// Stand-in for AndEngine: only what the game calls.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
	private final int mTileCount;

	// The size is one tile's
	public TiledTextureRegion(final float pTileWidth, final float pTileHeight, final int pTileCount) {
		super(pTileWidth, pTileHeight);
		mTileCount = pTileCount;
	}

	public int getTileCount() {
		return mTileCount;
	}
}
