// Stand-in for AndEngine: only what the game calls.
package org.andengine.entity.scene.background;

public interface IBackground {
}
