// Stand-in for AndEngine: only what the game calls.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

public interface IEntity extends IUpdateHandler {
	void setPosition(float pX, float pY);

	void setScale(float pScale);

	float getRotation();

	void setRotation(float pRotation);

	int getZIndex();
}
