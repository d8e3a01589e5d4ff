// Stand-in for AndEngine: only what the game calls.
package org.andengine.entity.scene.background;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public class ParallaxBackground implements IBackground {
	// Nothing draws here: the layers are only kept
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

	/**
	 * AndEngine fills with this colour; here it is dropped.
	 */
	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	public static class ParallaxEntity {
		final float mParallaxFactor;
		final IEntity mEntity;

		public ParallaxEntity(final float pParallaxFactor, final IEntity pEntity) {
			mParallaxFactor = pParallaxFactor;
			mEntity = pEntity;
		}
	}
}
