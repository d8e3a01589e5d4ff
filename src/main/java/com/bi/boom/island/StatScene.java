/*
 * Reads the best distance and best coins from the activity's private preferences once, when the
 * BaseScene constructor runs createScene, and shows them with a home button to the menu.
 * initStatScene builds a new scene for each visit, so records saved by EndScene appear on the next
 * visit.
 */
package com.bi.boom.island;

import android.content.Context;
import android.content.SharedPreferences;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

/**
 * The best distance and the best coins of all games, which the end scene keeps in the
 * activity's preferences.
 */
public class StatScene extends BaseScene
{
	
	//////////////////////////////////////
	// Constants
	//////////////////////////////////////
	
	public static final String BEST_DISTANCE = "best_distance";
	public static final String BEST_COINS = "best_coins";
	
	@Override
	public void createScene()
	{
		attachChild( new Sprite( 240, 400, m_ResourceManager.myStatTextureRegion, m_VBOM ) );
		
		SharedPreferences prefs = m_MainActivity.getPreferences( Context.MODE_PRIVATE );
		attachChild( new Text( 240, 500, m_ResourceManager.myStatFont, "Best distance: " + prefs.getInt( BEST_DISTANCE, 0 ), m_VBOM ) );
		attachChild( new Text( 240, 420, m_ResourceManager.myStatFont, "Best coins: " + prefs.getInt( BEST_COINS, 0 ), m_VBOM ) );
		
		attachButton( 240, 150, m_ResourceManager.myHomeButtonTextureRegion, this::onBackKeyPressed );
	}

	@Override
	public void onBackKeyPressed()
	{
		m_MainActivity.initMenuScene();
	}

	@Override
	public void initScene() {}

	@Override
	public void disposeScene() {}
	
}
