package com.bi.boom.island;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * The main menu: the animated hero, Play to start a game and Stats for the best figures.
 */
public class MainMenuScene extends BaseScene
{
	
	@Override
	public void createScene()
	{
		// Attached first, so it is drawn beneath the hero and the buttons.
		attachChild( new Sprite( 240, 400, m_ResourceManager.myMenuTextureRegion, m_VBOM ) );
		
		// Each hero frame fills the screen
		AnimatedSprite hero = new AnimatedSprite( 240, 400, m_ResourceManager.myHeroTextureRegion, m_VBOM );
		// Each frame shows for 100 ms.
		hero.animate( 100 );
		attachChild( hero );
		
		// Tile 0 is the normal button and tile 1 the pressed one, shown while the touch lasts
		AnimatedSprite playButton = new AnimatedSprite( 240, 300, m_ResourceManager.myPlayButtonTextureRegion, m_VBOM )
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY )
			{
				if( pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN )
					setCurrentTileIndex( 1 );
				else if( pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP )
				{
					// Tile 0 is restored before leaving, so the button is not left pressed if this
					// menu is shown again.
					setCurrentTileIndex( 0 );
					m_MainActivity.initGameScene();
				}
				return true;
			}
		};
		attachChild( playButton );
		registerTouchArea( playButton );
		
		// The Stats button acts on the lift of a touch, as attachButton does.
		attachButton( 240, 180, m_ResourceManager.myStatButtonTextureRegion, m_MainActivity::initStatScene );
	}

	@Override
	public void onBackKeyPressed()
	{
		// Back on the menu leaves the game
		m_MainActivity.finish();
	}

	@Override
	public void initScene() {}

	@Override
	public void disposeScene() {}
	
}
