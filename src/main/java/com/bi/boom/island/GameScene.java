/*
 * Builds the in-game scene: a scrolling parallax background, the road, an animated flower, the
 * player, and coin and distance counters. It then turns horizontal swipes into lane changes. The
 * lane index, lane x-positions, player y and game-over flag live on the main activity. The player
 * sprite is stored on the resource manager, where the touch listener reads it, so createScene must
 * run before any touch arrives.
 */
package com.bi.boom.island;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;

public class GameScene extends BaseScene {
	
	// ===========================================================
	// Fields
	// ===========================================================
	

	// Game Components
	public Text	m_CoinText;
	public Text	m_DistText;
	
	
	@Override
	public void createScene() {
		// Add the background sprites
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0.0f, 0.0f, 0.0f, 5);
		
		Sprite layer0 = new Sprite(240, 670, m_ResourceManager.myBackgroundTextureRegionLayer0, m_VBOM);
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, layer0));
		
		Sprite layer1 = new Sprite(240, 640, m_ResourceManager.myBackgroundTextureRegionLayer1, m_VBOM);
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(3.0f, layer1));
		
		// This layer reuses the layer1 texture region, placed 30 units higher and scrolling in the
		// opposite direction.
		Sprite layerFar = new Sprite(240, 670, m_ResourceManager.myBackgroundTextureRegionLayer1, m_VBOM);
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5.0f, layerFar));
		
		setBackground(autoParallaxBackground);
		
		// Add the road
		Sprite road = new Sprite(240, 273, m_ResourceManager.myRoadTextureRegion, m_VBOM);
		attachChild(road);
		
		// Add the left flower
		this.m_ResourceManager.myLeftFlowerSprite = new AnimatedSprite(235, 247, this.m_ResourceManager.myFlowerTextureRegion, m_VBOM);
		// Each flower frame shows for 220 milliseconds.
		this.m_ResourceManager.myLeftFlowerSprite.animate(220);
		attachChild(this.m_ResourceManager.myLeftFlowerSprite);
		
		// Add the player in the current lane
		this.m_ResourceManager.myPlayerSprite = new AnimatedSprite(m_MainActivity.m_nPlayerX[m_MainActivity.m_nPlayerLane], m_MainActivity.PLAYER_Y, this.m_ResourceManager.myPlayerTextureRegion, m_VBOM);
		this.m_ResourceManager.myPlayerSprite.animate(50);
		this.m_ResourceManager.myPlayerSprite.setZIndex(1000);
		attachChild(this.m_ResourceManager.myPlayerSprite);
		
		
		// Finally, add the UI display
		AnimatedSprite coinImage = new AnimatedSprite(25, 770, this.m_ResourceManager.myCoinTextureRegion, m_VBOM);
		attachChild(coinImage);
		m_CoinText = new Text(105.0f, 770.0f, m_ResourceManager.myScoreFont, "00000", m_VBOM);
		attachChild(m_CoinText);
		
		m_DistText = new Text(400.0f, 770.0f, m_ResourceManager.myScoreFont, "000000", m_VBOM);
		attachChild(m_DistText);
		
		
		// Set touch/key listeners
        setOnSceneTouchListener(new innerTouchListener());
		// Binding on ACTION_DOWN keeps the MOVE and UP events of the same touch coming to this
		// listener.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
	}
	
	@Override
	public void onBackKeyPressed() {
		// The back key hands control to the activity, which switches to the menu scene.
		m_MainActivity.initMenuScene();
	}
		
	@Override
	public void initScene() {}
	
	@Override
	public void disposeScene() {
	}

	/**
	 * IDLE lasts from a touch's DOWN until it has triggered one slide; SLIDING lasts until the
	 * next DOWN.
	 */
	private enum ScrollState {
	    IDLE,
	    SLIDING,
	}
	
	private class innerTouchListener implements IOnSceneTouchListener {
		
		/**
		 * Any horizontal move of at least one unit counts as a swipe.
		 */
		private static final float MINIMUM_TOUCH_LENGTH_TO_SLIDE_DEFAULT = 1.0f;
		private ScrollState mState;
		private float mStartSwipe;
		
		public innerTouchListener() {
			mState = ScrollState.IDLE;
			mStartSwipe = 0.0f;
		}
		
		@Override
		public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
			
			// If game over, we can jump straight out
			if (m_MainActivity.m_bGameOver) {
				return true;
			}
			
			float xPos = pSceneTouchEvent.getX();
			float diff = 0.0f;
			
            switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				// Each new touch resets the state and records where the swipe started.
				mState = ScrollState.IDLE;
				mStartSwipe = xPos;
				return true;
			case TouchEvent.ACTION_MOVE:
 				// Only one slide per touch
 				if (mState == ScrollState.SLIDING) {
					return false;
				}
 				
 				// Ensure the move does get to the minimum length to trigger the slide event.  Stops spurious events
				diff = xPos - mStartSwipe;
				if (Math.abs(diff) < MINIMUM_TOUCH_LENGTH_TO_SLIDE_DEFAULT) {
					return false;
				}
				
				// We are moving sufficiently far enough to register the slide event!
				mState = ScrollState.SLIDING;
				// The sign of diff picks the direction; the two positions cannot be equal here
				// because |diff| is at least 1.
				if (xPos > mStartSwipe) {
					// Right
					int oldX = m_MainActivity.m_nPlayerX[m_MainActivity.m_nPlayerLane];
					// The lane is clamped at 2. A right swipe from lane 2 leaves oldX equal to
					// newX, so the sprite only tilts.
					if (m_MainActivity.m_nPlayerLane >= 2) {
						m_MainActivity.m_nPlayerLane = 2;
					} else {
						m_MainActivity.m_nPlayerLane++;
					}
					int newX = m_MainActivity.m_nPlayerX[m_MainActivity.m_nPlayerLane];
					
					// Get the player sprite to animate
					AnimatedSprite spt = m_ResourceManager.myPlayerSprite;
					
					
					// Once the whole sequence ends, every modifier on the sprite is cleared so
					// finished ones do not build up.
					IEntityModifier.IEntityModifierListener myIEntityModifierListener = new IEntityModifier.IEntityModifierListener() {
						
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							spt.clearEntityModifiers();
						}
						
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						}
					};
					
					// The sprite moves and tilts 30 degrees over 0.05 s, then tilts back over
					// another 0.05 s. The total is 0.1 s, with no net rotation.
					spt.registerEntityModifier(
						new SequenceEntityModifier(
							myIEntityModifierListener,
							new ParallelEntityModifier(
								new MoveModifier(0.05f, oldX, m_MainActivity.PLAYER_Y, newX, m_MainActivity.PLAYER_Y),
								new RotationByModifier(0.05f, 30.0f)
							),
							new RotationByModifier(0.05f, -30.0f)
						)
					);
					
					return true;
				} else {
					// Left
					int oldX = m_MainActivity.m_nPlayerX[m_MainActivity.m_nPlayerLane];
					// The lane is clamped at 0, mirroring the right-hand case.
					if (m_MainActivity.m_nPlayerLane <= 0) {
						m_MainActivity.m_nPlayerLane = 0;
					} else {
						m_MainActivity.m_nPlayerLane--;
					}
					int newX = m_MainActivity.m_nPlayerX[m_MainActivity.m_nPlayerLane];
					
					// Get the player sprite to animate
					AnimatedSprite spt = m_ResourceManager.myPlayerSprite;
					
					IEntityModifier.IEntityModifierListener myIEntityModifierListener = new IEntityModifier.IEntityModifierListener() {
						
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							spt.clearEntityModifiers();
						}
						
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						}
					};
					
					// This mirrors the right slide: the tilt is -30 degrees during the move, then
					// returns.
					spt.registerEntityModifier(
						new SequenceEntityModifier(
								myIEntityModifierListener,
								new ParallelEntityModifier(
									new MoveModifier(0.05f, oldX, m_MainActivity.PLAYER_Y, newX, m_MainActivity.PLAYER_Y),
									new RotationByModifier(0.05f, -30.0f)
								),
								new RotationByModifier(0.05f, 30.0f)
						)
					);
					
					return true;
				}
				
			// UP and CANCEL are consumed without action, and the state stays SLIDING until the
			// next DOWN.
			case TouchEvent.ACTION_CANCEL:
			case TouchEvent.ACTION_UP:
				return true;
			// Other actions are not consumed.
			default:
				return false;
            }
		}	
	}
	
	
}
