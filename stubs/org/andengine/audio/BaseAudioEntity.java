// Stand-in for AndEngine: only what the game calls.
package org.andengine.audio;

public abstract class BaseAudioEntity {
	// No audio device here: only the state a player would have
	private boolean mPlaying, mLooping;
	private float mVolume = 1;

	public void play() {
		// Stays playing until pause, unlike AndEngine's Music, whose isPlaying turns false when
		// the clip ends.
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}
}
