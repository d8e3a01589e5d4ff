// Stand-in for AndEngine: only what the game calls.
package org.andengine.audio.music;

public class MusicManager {
}
