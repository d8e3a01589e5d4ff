/*
 * Drives the whole game through MainActivity under Robolectric. Each test builds the activity and
 * swaps in FixedRandom so that spawns land where the test wants. It then advances the main looper
 * so the engine's steps and timers fire, and sends touches and Back keys as a device would. Scene
 * and resource state are read back through the SceneManager and ResourceManager instances.
 */
package com.bi.boom.island;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.Random;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.bi.boom.island.SceneManager.SceneType;

@RunWith( RobolectricTestRunner.class )
public class MainActivityTest
{
	
	// Picks the lane and the kind of every spawn
	private static class FixedRandom extends Random
	{
		/**
		 * Lane 1 is where each game puts the player, so by default every spawn heads straight at
		 * the player.
		 */
		int m_nLane = 1;
		/**
		 * False makes every spawn an obstacle, true makes every spawn honey.
		 */
		boolean m_bHoney;
		
		@Override
		public int nextInt( final int bound ) { return m_nLane; }
		
		@Override
		public boolean nextBoolean() { return m_bHoney; }
	}
	
	private MainActivity m_MainActivity;
	private final SceneManager m_SceneManager = SceneManager.getInstance();
	private final ResourceManager m_ResourceManager = ResourceManager.getInstance();
	private final FixedRandom m_Random = new FixedRandom();
	
	@Before
	public void setUp()
	{
		m_MainActivity = Robolectric.buildActivity( MainActivity.class ).setup().get();
		// Swapped in after setup but before any game starts, so every spawn timer reads this
		// FixedRandom.
		m_MainActivity.myRandom = m_Random;
	}
	
	//////////////////////////////////////
	// Helper Methods
	//////////////////////////////////////
	
	private void run( final double pSeconds )
	{
		// Engine steps are posted 16 ms apart but each counts 1/60 s, so run(2.5) fires about 156
		// steps, roughly 2.6 s of game time.
		shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofMillis( (long) ( pSeconds * 1000 ) ) );
	}
	
	// A touch at a point of the scene, sent to the content view in its pixels
	private void touch( final int pAction, final float pX, final float pY )
	{
		View view = m_MainActivity.findViewById( android.R.id.content );
		// Scene y points up and view y down: in a 480 by 800 view the scene point (240, 300) is
		// sent as pixel (240, 500), and Engine.onTouch maps it back.
		view.dispatchTouchEvent( MotionEvent.obtain( 0, 0, pAction, pX * view.getWidth() / 480, ( 800 - pY ) * view.getHeight() / 800, 0 ) );
	}
	
	private void tap( final float pX, final float pY )
	{
		touch( MotionEvent.ACTION_DOWN, pX, pY );
		touch( MotionEvent.ACTION_UP, pX, pY );
	}
	
	private void swipe( final float pFromX, final float pToX )
	{
		// All three events are at mid-height, so only x changes; going from 200 to 300 moves the
		// player one lane right.
		touch( MotionEvent.ACTION_DOWN, pFromX, 400 );
		touch( MotionEvent.ACTION_MOVE, pToX, 400 );
		touch( MotionEvent.ACTION_UP, pToX, 400 );
	}
	
	private void back()
	{
		m_MainActivity.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK ) );
	}
	
	private GameScene play()
	{
		// Past the 2 s splash timer the menu is current, and (240, 300) is its Play button.
		run( 2.5 );
		tap( 240, 300 );
		return m_SceneManager.gameScene;
	}
	
	//////////////////////////////////////
	// Start, menu, stats and end
	//////////////////////////////////////
	
	@Test
	public void startShowsTheSplashThenTheMenu()
	{
		SplashScene splash = m_SceneManager.splashScene;
		assertSame( splash, m_SceneManager.getCurrentScene() );
		run( 2.5 );
		assertEquals( SceneType.SCENE_MENU, m_SceneManager.getCurrentSceneType() );
		assertNull( m_SceneManager.splashScene );
		assertTrue( splash.isDisposed() );
		assertTrue( m_ResourceManager.snd_background.isPlaying() );
	}
	
	@Test
	public void playOpensANewGame()
	{
		GameScene game = play();
		assertSame( game, m_SceneManager.getCurrentScene() );
		assertEquals( "00000", game.m_CoinText.getText() );
		assertEquals( 240, m_ResourceManager.myPlayerSprite.getX(), 0 );
	}
	
	@Test
	public void statsOpenAndBackReturnsToTheMenuWhereBackLeaves()
	{
		run( 2.5 );
		tap( 240, 180 );
		assertEquals( SceneType.SCENE_STAT, m_SceneManager.getCurrentSceneType() );
		back();
		assertEquals( SceneType.SCENE_MENU, m_SceneManager.getCurrentSceneType() );
		// Back on the stats scene leads to the menu; Back on the menu calls finish.
		assertFalse( m_MainActivity.isFinishing() );
		back();
		assertTrue( m_MainActivity.isFinishing() );
	}
	
	@Test
	public void endSceneStampsOnlyADistanceAboveTheBest()
	{
		// A crash in the middle lane, twice: the second game only equals the first
		play();
		// With FixedRandom's defaults, the first obstacle, spawned at 1 s, comes down lane 1,
		// where the player stands.
		run( 2.5 );
		assertEquals( SceneType.SCENE_END, m_SceneManager.getCurrentSceneType() );
		assertTrue( m_ResourceManager.myStampSprite.isVisible() );
		assertTrue( m_ResourceManager.snd_cheer.isPlaying() );
		
		tap( 240, 150 );
		assertEquals( SceneType.SCENE_MENU, m_SceneManager.getCurrentSceneType() );
		tap( 240, 300 );
		run( 2.5 );
		assertEquals( SceneType.SCENE_END, m_SceneManager.getCurrentSceneType() );
		// The same timing gives the same distance, which only equals the saved best, so no stamp;
		// myStampSprite is the one the second EndScene made.
		assertFalse( m_ResourceManager.myStampSprite.isVisible() );
		assertFalse( m_ResourceManager.snd_cheer.isPlaying() );
	}
	
	//////////////////////////////////////
	// Playing
	//////////////////////////////////////
	
	@Test
	public void swipesMoveThePlayerOneLaneUpToTheEdges()
	{
		play();
		swipe( 200, 300 );
		swipe( 200, 300 );
		assertEquals( 2, m_MainActivity.m_nPlayerLane );
		// The lane changes at once, but the sprite's x changes only after updates run.
		run( 0.2 );
		assertEquals( 380, m_ResourceManager.myPlayerSprite.getX(), 0 );
		swipe( 300, 200 );
		swipe( 300, 200 );
		// The third swipe finds lane 0 already reached and leaves the player there.
		swipe( 300, 200 );
		assertEquals( 0, m_MainActivity.m_nPlayerLane );
		run( 0.2 );
		assertEquals( 100, m_ResourceManager.myPlayerSprite.getX(), 0 );
	}
	
	@Test
	public void anObstacleInThePlayersLaneEndsTheGameAndOthersPass()
	{
		m_Random.m_nLane = 0;
		play();
		// Just past the first spawn at 1 s, so item 0 is the lane-0 obstacle.
		run( 1.05 );
		AnimatedSprite passing = m_MainActivity.myObstaclePool.m_ItemList.get( 0 );
		m_Random.m_nLane = 1;
		// By then the lane-0 obstacle has left view without ending the game, and the lane-1
		// obstacle spawned at about 2 s has not yet reached the player.
		run( 1.65 );
		assertFalse( passing.isVisible() );
		assertFalse( m_MainActivity.m_bGameOver );
		
		run( 1.0 );
		assertEquals( SceneType.SCENE_END, m_SceneManager.getCurrentSceneType() );
		assertTrue( m_MainActivity.m_bGameOver );
		assertFalse( m_ResourceManager.snd_background.isPlaying() );
		assertEquals( 300, shadowOf( (Vibrator) m_MainActivity.getSystemService( Context.VIBRATOR_SERVICE ) ).getMilliseconds() );
	}
	
	@Test
	public void honeyInThePlayersLaneIsCollected()
	{
		m_Random.m_bHoney = true;
		GameScene game = play();
		// Long enough for the first honey, spawned at 1 s in lane 1, to reach the player, but not
		// the next one.
		run( 2.2 );
		assertEquals( "00001", game.m_CoinText.getText() );
	}
	
	@Test
	public void distanceRisesWhilePlaying()
	{
		m_Random.m_bHoney = true;
		GameScene game = play();
		run( 0.5 );
		// The distance timer adds 1 every 0.1 s, so the distance is about 5 by now.
		int nDistance = Integer.parseInt( game.m_DistText.getText().toString() );
		run( 0.5 );
		assertTrue( nDistance > 0 && Integer.parseInt( game.m_DistText.getText().toString() ) > nDistance );
	}
	
	@Test
	public void backDuringPlayReturnsToTheMenuAndTheNextGameStartsClean()
	{
		m_Random.m_bHoney = true;
		GameScene game = play();
		run( 2.2 );
		swipe( 200, 300 );
		back();
		assertEquals( SceneType.SCENE_MENU, m_SceneManager.getCurrentSceneType() );
		
		tap( 240, 300 );
		// initGameScene builds a new GameScene and resets the lane, coins and distance each time
		// Play is pressed.
		assertNotSame( game, m_SceneManager.gameScene );
		assertEquals( 1, m_MainActivity.m_nPlayerLane );
		assertEquals( "00000", m_SceneManager.gameScene.m_CoinText.getText() );
		assertEquals( "000000", m_SceneManager.gameScene.m_DistText.getText() );
	}
	
}
