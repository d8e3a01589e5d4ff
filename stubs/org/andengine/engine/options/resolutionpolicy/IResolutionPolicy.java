// Stand-in for AndEngine: only what the game calls.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
