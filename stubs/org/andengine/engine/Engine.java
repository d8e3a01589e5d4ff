// Stand-in for AndEngine: only what the game calls.
package org.andengine.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener, Runnable {
	// Updates run at a fixed step on the main looper, so its clock drives the game
	private static final float STEP_SECONDS = 1.0f / 60;

	private final Camera mCamera;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Scene mScene;
	private Vibrator mVibrator;
	private boolean mRunning;

	public Engine(final EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public void start() {
		if(!mRunning) {
			mRunning = true;
			mHandler.postDelayed(this, (long) (STEP_SECONDS * 1000));
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(this);
	}

	/**
	 * Each step counts STEP_SECONDS however long the looper actually waited, unlike AndEngine,
	 * which passes the time measured since the last update.
	 */
	@Override
	public void run() {
		for(final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(STEP_SECONDS);
		}
		if(mScene != null) {
			mScene.onUpdate(STEP_SECONDS);
		}
		if(mRunning) {
			mHandler.postDelayed(this, (long) (STEP_SECONDS * 1000));
		}
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		// From view pixels to scene units, with y pointing up
		final float x = pMotionEvent.getX() * mCamera.getWidth() / pView.getWidth();
		final float y = mCamera.getHeight() - pMotionEvent.getY() * mCamera.getHeight() / pView.getHeight();
		return mScene != null && mScene.onSceneTouchEvent(new TouchEvent(x, y, pMotionEvent.getActionMasked()));
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public boolean enableVibrator(final Context pContext) {
		mVibrator = (Vibrator) pContext.getSystemService(Context.VIBRATOR_SERVICE);
		return mVibrator != null;
	}

	/**
	 * Without a prior enableVibrator call this stub fails with a NullPointerException, where
	 * AndEngine throws an IllegalStateException.
	 */
	public void vibrate(final long pMilliseconds) {
		mVibrator.vibrate(pMilliseconds);
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}
}
