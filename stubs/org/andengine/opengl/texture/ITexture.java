// Stand-in for AndEngine: only what the game calls.
package org.andengine.opengl.texture;

public interface ITexture {
}
