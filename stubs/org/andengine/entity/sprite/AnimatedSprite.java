// Stand-in for AndEngine: only what the game calls.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private long mFrameDuration;
	private float mSecondsInFrame;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	// Loops over all tiles, each shown for the given milliseconds
	public void animate(final long pFrameDurationEach) {
		// AndEngine restarts at the first tile; this keeps the current one.
		mFrameDuration = pFrameDurationEach;
		mSecondsInFrame = 0;
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		mCurrentTileIndex = pCurrentTileIndex;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if(mFrameDuration > 0) {
			mSecondsInFrame += pSecondsElapsed;
			while(mSecondsInFrame >= mFrameDuration / 1000f) {
				mSecondsInFrame -= mFrameDuration / 1000f;
				mCurrentTileIndex = (mCurrentTileIndex + 1) % mTileCount;
			}
		}
	}
}
