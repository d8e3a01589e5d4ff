package com.bi.boom.island;

import android.view.KeyEvent;

import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

import com.bi.boom.island.SceneManager.SceneType;

/**
 * The game's activity. It starts the engine and the scenes, and holds the state of the game in
 * play, which the scenes and the pools read directly.
 */
public class MainActivity extends SimpleBaseGameActivity
{
	
	//////////////////////////////////////
	// Constants
	//////////////////////////////////////
	
	private static final int	CAMERA_WIDTH = 480;
	/**
	 * Every scene places sprites in these units, with 240, 400 at the screen centre.
	 */
	private static final int	CAMERA_HEIGHT = 800;
	
	// The player's height on screen
	public static final float	PLAYER_Y = 156.0f;
	
	//////////////////////////////////////
	// Members
	//////////////////////////////////////
	
	// The player's x in each of the three lanes, and the lane the player is in
	public int[]				m_nPlayerX = { 100, 240, 380 };
	/**
	 * 0 to 2, an index into m_nPlayerX. 1 is the middle lane.
	 */
	public int					m_nPlayerLane;
	
	// Row 0 holds lane 0's start x, y and scale, row 1 its end x, y and scale. An obstacle in a
	// lane passes through the player in that lane only, and ends below the screen.
	public float[][]			m_nLanePos = { { 200.0f, 560.0f, 0.2f }, { 11.0f, -120.0f, 1.2f } };
	// The lane of the next obstacle or honey
	public int					m_nLane;
	
	public boolean				m_bGameOver;
	/**
	 * Public and not final, so tests can swap in a Random that fixes lanes and kinds.
	 */
	public Random				myRandom = new Random();
	public ObstaclePool			myObstaclePool;
	public HoneyPool			myHoneyPool;
	
	// This game's figures
	public int					m_nDistance;
	public int					m_nCoins;
	
	//////////////////////////////////////
	// SimpleBaseGameActivity Overriden Methods
	//////////////////////////////////////
	
	@Override
	public EngineOptions onCreateEngineOptions()
	{
		Camera camera = new Camera( 0, 0, CAMERA_WIDTH, CAMERA_HEIGHT );
		// The ratio policy keeps 480:800 on any screen, so scene units scale evenly on both axes.
		return new EngineOptions( true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy( CAMERA_WIDTH, CAMERA_HEIGHT ), camera );
	}

	@Override
	protected void onCreateResources()
	{
		// The crash vibrates the device
		mEngine.enableVibrator( this );
		// Must run before onCreateScene, since every BaseScene constructor reads the manager's
		// activity and VBO manager.
		ResourceManager.prepareManager( mEngine, this, mEngine.getCamera(), getVertexBufferObjectManager() );
	}

	@Override
	protected Scene onCreateScene()
	{
		SceneManager.getInstance().createSplashScene();
		
		// The menu replaces the splash once the timer runs out
		mEngine.registerUpdateHandler( new TimerHandler( 2.0f, false, new ITimerCallback()
		{
			@Override
			public void onTimePassed( final TimerHandler pTimerHandler )
			{
				// The menu becomes current before the splash is disposed, so a disposed scene is
				// never the current one.
				SceneManager.getInstance().createMenuScene();
				initMenuScene();
				SceneManager.getInstance().disposeSplashScene();
			}
		} ) );
		
		return SceneManager.getInstance().getCurrentScene();
	}

	@Override
	public boolean onKeyDown( final int keyCode, final KeyEvent event )
	{
		// The current scene decides where Back leads
		if( keyCode == KeyEvent.KEYCODE_BACK )
		{
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			// Returning true consumes Back, so the activity does not finish by default. Only the
			// menu finishes it, on purpose.
			return true;
		}
		return super.onKeyDown( keyCode, event );
	}
	
	//////////////////////////////////////
	// Public Methods
	//////////////////////////////////////
	
	public void initMenuScene()
	{
		SceneManager.getInstance().setScene( SceneType.SCENE_MENU );
		// The music plays on the menu and on through the game, until a crash pauses it
		ResourceManager.getInstance().snd_background.play();
	}
	
	public void initGameScene()
	{
		// Each game starts in the middle lane with nothing counted
		m_nPlayerLane = 1;
		m_bGameOver = false;
		m_nDistance = 0;
		m_nCoins = 0;
		
		// A new game scene for every game, so its texts and sprites start fresh.
		SceneManager.getInstance().createGameScene();
		SceneManager.getInstance().setScene( SceneType.SCENE_GAME );
		
		// The pools attach their sprites to the current scene, so they are made once the game
		// scene is current
		myObstaclePool = new ObstaclePool();
		myHoneyPool = new HoneyPool();
		
		// Both timers below belong to the game scene, not the engine. They tick only while that
		// scene is updated and stop once another scene is current.
		final GameScene gameScene = SceneManager.getInstance().gameScene;
		
		// The distance rises ten times a second while the game scene runs
		gameScene.registerUpdateHandler( new TimerHandler( 0.1f, true, new ITimerCallback()
		{
			@Override
			public void onTimePassed( final TimerHandler pTimerHandler )
			{
				m_nDistance++;
				// Ten ticks a second, so after 2.5 s the text reads "000025".
				gameScene.m_DistText.setText( String.format( "%06d", m_nDistance ) );
			}
		} ) );
		
		// Every second an obstacle or a honey starts down a random lane
		gameScene.registerUpdateHandler( new TimerHandler( 1.0f, true, new ITimerCallback()
		{
			@Override
			public void onTimePassed( final TimerHandler pTimerHandler )
			{
				// m_nLane is set before obtaining, as it names the lane of the next item.
				// nextBoolean true picks honey, false an obstacle.
				m_nLane = myRandom.nextInt( 3 );
				( myRandom.nextBoolean() ? myHoneyPool : myObstaclePool ).obtainPoolItem();
			}
		} ) );
	}
	
	public void initStatScene()
	{
		SceneManager.getInstance().createStatScene();
		SceneManager.getInstance().setScene( SceneType.SCENE_STAT );
	}
	
	/**
	 * EndScene reads m_nDistance and m_nCoins when it is built, so this runs only after they are
	 * final.
	 */
	public void initEndScene()
	{
		SceneManager.getInstance().createEndScene();
		SceneManager.getInstance().setScene( SceneType.SCENE_END );
	}
	
}
