// Stand-in for AndEngine: only what the game calls.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;
	private float mSecondsPassed;
	private boolean mDone;

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
		mTimerSeconds = pTimerSeconds;
		mAutoReset = pAutoReset;
		mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mSecondsPassed += pSecondsElapsed;
		// Without auto reset the callback runs once
		while(!mDone && mSecondsPassed >= mTimerSeconds) {
			mSecondsPassed -= mTimerSeconds;
			mDone = !mAutoReset;
			mTimerCallback.onTimePassed(this);
		}
	}
}
