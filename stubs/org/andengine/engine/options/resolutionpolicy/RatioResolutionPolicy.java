// Stand-in for AndEngine: only what the game calls.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	// Nothing is drawn here, so there is no surface to size
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
