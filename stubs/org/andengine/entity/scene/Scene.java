// Stand-in for AndEngine: only what the game calls.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mBindingOnActionDown, mBound;
	private IBackground mBackground;

	public void setBackground(final IBackground pBackground) {
		// The background is only stored: nothing here draws it, unlike AndEngine's scene, which
		// draws it each frame.
		mBackground = pBackground;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled) {
		mBindingOnActionDown = pEnabled;
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			mBound = false;
		}
		// The topmost touch area under the touch comes first, unless the listener is bound to it
		for(int i = mTouchAreas.size() - 1; i >= 0 && !mBound; i--) {
			final ITouchArea touchArea = mTouchAreas.get(i);
			if(touchArea.contains(x, y)) {
				final float[] local = touchArea.convertSceneCoordinatesToLocalCoordinates(x, y);
				if(touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}
		final boolean handled = mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			mBound = handled && mBindingOnActionDown;
		}
		return handled;
	}
}
