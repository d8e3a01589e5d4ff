package com.bi.boom.island;

import android.content.Context;
import android.content.SharedPreferences;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

/**
 * Shown after a crash: this game's distance and coins, and the new-record stamp when the distance
 * beats the best so far.
 */
public class EndScene extends BaseScene
{
	
	@Override
	public void createScene()
	{
		// Read while the scene is built, so the end scene must be made after the game has ended.
		int nDistance = m_MainActivity.m_nDistance;
		int nCoins = m_MainActivity.m_nCoins;
		
		attachChild( new Sprite( 240, 400, m_ResourceManager.myGameOverTextureRegion, m_VBOM ) );
		attachChild( new Text( 240, 500, m_ResourceManager.myScoreFont, "Distance: " + nDistance, m_VBOM ) );
		attachChild( new Text( 240, 440, m_ResourceManager.myScoreFont, "Coins: " + nCoins, m_VBOM ) );
		
		// Only a distance above the best is a record, and it becomes the new best
		SharedPreferences prefs = m_MainActivity.getPreferences( Context.MODE_PRIVATE );
		SharedPreferences.Editor editor = prefs.edit();
		// Missing keys read as 0, so a first game with distance 0 is no record.
		boolean bNewRecord = nDistance > prefs.getInt( StatScene.BEST_DISTANCE, 0 );
		
		// A new stamp is made for every end scene and replaces the previous one in the resource
		// manager, where the tests read it.
		m_ResourceManager.myStampSprite = new Sprite( 380, 620, m_ResourceManager.myStampTextureRegion, m_VBOM );
		m_ResourceManager.myStampSprite.setVisible( bNewRecord );
		attachChild( m_ResourceManager.myStampSprite );
		
		if( bNewRecord )
		{
			m_ResourceManager.snd_cheer.play();
			editor.putInt( StatScene.BEST_DISTANCE, nDistance );
		}
		// Best coins is kept apart from the distance, so a game can set it without a distance
		// record.
		if( nCoins > prefs.getInt( StatScene.BEST_COINS, 0 ) )
			editor.putInt( StatScene.BEST_COINS, nCoins );
		// apply changes the in-memory values at once, so the stat scene opened next reads them.
		// The disk write comes later.
		editor.apply();
		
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
