// Stand-in for AndEngine: only what the game calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class DurationEntityModifier extends EntityModifier {
	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	protected DurationEntityModifier(final float pDuration, final IEaseFunction pEaseFunction) {
		// No listener can be passed here, unlike AndEngine, whose duration modifiers take one.
		super(null);
		mDuration = pDuration;
		mEaseFunction = pEaseFunction;
	}

	@Override
	protected boolean onAdvance(final float pSecondsElapsed, final IEntity pItem) {
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		// Linear without an ease function
		onSetValue(pItem, mEaseFunction == null ? mSecondsElapsed / mDuration : mEaseFunction.getPercentage(mSecondsElapsed, mDuration));
		return mSecondsElapsed >= mDuration;
	}

	protected abstract void onSetValue(IEntity pItem, float pPercentage);
}
