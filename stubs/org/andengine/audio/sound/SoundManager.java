// Stand-in for AndEngine: only what the game calls.
package org.andengine.audio.sound;

public class SoundManager {
}
