// Stand-in for AndEngine: only what the game calls.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	// x and y are the centre, y points up
	protected float mX, mY, mWidth, mHeight;
	private float mRotation, mScale = 1;
	private int mZIndex;
	private boolean mVisible = true, mIgnoreUpdate, mDisposed;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public final void onUpdate(final float pSecondsElapsed) {
		if(!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		// Copies, since an update may change the lists it walks
		for(final IEntityModifier entityModifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			entityModifier.onUpdate(pSecondsElapsed, this);
			if(entityModifier.isFinished()) {
				mEntityModifiers.remove(entityModifier);
			}
		}
		for(final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for(final IEntity child : new ArrayList<IEntity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Resets only these fields, unlike AndEngine, whose reset also resets the colour, the entity
	 * modifiers and each child.
	 */
	public void reset() {
		mVisible = true;
		mIgnoreUpdate = false;
		mRotation = 0;
		mScale = 1;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public float getRotation() {
		return mRotation;
	}

	@Override
	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public float getScaleX() {
		return mScale;
	}

	@Override
	public void setScale(final float pScale) {
		mScale = pScale;
	}

	@Override
	public int getZIndex() {
		return mZIndex;
	}

	public void setZIndex(final int pZIndex) {
		mZIndex = pZIndex;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public boolean isDisposed() {
		return mDisposed;
	}

	public void dispose() {
		mDisposed = true;
	}

	/**
	 * No parent is tracked, so attaching an entity twice goes through here, unlike AndEngine,
	 * which throws an IllegalStateException for an entity that already has a parent.
	 */
	public void attachChild(final IEntity pEntity) {
		mChildren.add(pEntity);
	}

	public void sortChildren() {
		// A stable sort: equal z-indices keep their order
		Collections.sort(mChildren, Comparator.comparingInt(IEntity::getZIndex));
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}
}
