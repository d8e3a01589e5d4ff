package com.bi.boom.island;

import org.andengine.entity.sprite.Sprite;

/**
 * The first scene: the splash image with the loading strip, shown until the menu is ready.
 */
public class SplashScene extends BaseScene
{
	
	@Override
	public void createScene()
	{
		attachChild( new Sprite( 240, 400, m_ResourceManager.mySplashTextureRegion, m_VBOM ) );
		// The loading strip runs along the bottom of the screen
		attachChild( new Sprite( 240, 30, m_ResourceManager.mySplashLoadingTextureRegion, m_VBOM ) );
	}

	@Override
	public void onBackKeyPressed()
	{
		// Do Nothing
	}

	@Override
	public void initScene() {}

	@Override
	public void disposeScene()
	{
		// Only the splash disposes itself. The other scenes' disposeScene does nothing.
		dispose();
	}
	
}
