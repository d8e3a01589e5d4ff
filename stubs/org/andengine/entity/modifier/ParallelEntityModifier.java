// Stand-in for AndEngine: only what the game calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
	private final IEntityModifier[] mEntityModifiers;

	public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) {
		// No listener can be passed, unlike AndEngine, which has constructors taking one.
		super(null);
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	protected boolean onAdvance(final float pSecondsElapsed, final IEntity pItem) {
		boolean finished = true;
		for(final IEntityModifier entityModifier : mEntityModifiers) {
			entityModifier.onUpdate(pSecondsElapsed, pItem);
			finished &= entityModifier.isFinished();
		}
		return finished;
	}
}
