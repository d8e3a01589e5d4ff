// Stand-in for AndEngine: only what the game calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	private final IEntityModifierListener mEntityModifierListener;
	private boolean mStarted, mFinished;

	protected EntityModifier(final IEntityModifierListener pEntityModifierListener) {
		mEntityModifierListener = pEntityModifierListener;
	}

	@Override
	public final float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if(mFinished) {
			return 0;
		}
		if(!mStarted) {
			mStarted = true;
			if(mEntityModifierListener != null) {
				mEntityModifierListener.onModifierStarted(this, pItem);
			}
		}
		mFinished = onAdvance(pSecondsElapsed, pItem);
		if(mFinished && mEntityModifierListener != null) {
			mEntityModifierListener.onModifierFinished(this, pItem);
		}
		// Returns the full elapsed time, even on the finishing frame; AndEngine returns only the
		// seconds used.
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	// Moves the item on and tells whether the modifier is done
	protected abstract boolean onAdvance(float pSecondsElapsed, IEntity pItem);
}
