// Stand-in for AndEngine: only what the game calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationByModifier extends DurationEntityModifier {
	private final float mRotation;
	private float mApplied;

	public RotationByModifier(final float pDuration, final float pRotation) {
		super(pDuration, null);
		mRotation = pRotation;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		// Adds to whatever rotation the item has
		pItem.setRotation(pItem.getRotation() + mRotation * pPercentage - mApplied);
		mApplied = mRotation * pPercentage;
	}
}
