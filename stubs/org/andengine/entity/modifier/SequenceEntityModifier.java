// Stand-in for AndEngine: only what the game calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(final IEntityModifierListener pEntityModifierListener, final IEntityModifier... pEntityModifiers) {
		super(pEntityModifierListener);
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	protected boolean onAdvance(final float pSecondsElapsed, final IEntity pItem) {
		final IEntityModifier current = mEntityModifiers[mCurrentIndex];
		// Leftover time when a step ends is dropped; AndEngine passes it on.
		current.onUpdate(pSecondsElapsed, pItem);
		if(current.isFinished()) {
			mCurrentIndex++;
		}
		return mCurrentIndex == mEntityModifiers.length;
	}
}
