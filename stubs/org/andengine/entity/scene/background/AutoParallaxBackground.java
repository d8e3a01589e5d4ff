// Stand-in for AndEngine: only what the game calls.
package org.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {
	/**
	 * The change per second is ignored; AndEngine scrolls the layers by it.
	 */
	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
	}
}
