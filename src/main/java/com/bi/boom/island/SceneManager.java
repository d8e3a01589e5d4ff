/*
 * Singleton that tracks which scene is shown and holds one instance per scene type. Each create
 * method loads that scene's resources through ResourceManager before constructing the scene, so
 * assets exist when its constructor runs. setScene with a type records the type, hands the scene
 * to the engine, then calls its initScene. createSplashScene only records the splash as current
 * without telling the engine. Every method is synchronized on the instance.
 */
package com.bi.boom.island;

public class SceneManager
{

	//////////////////////////////////////
	// Singleton
	//////////////////////////////////////

	private static final SceneManager INSTANCE = new SceneManager();

	//////////////////////////////////////
	// Members
	//////////////////////////////////////

	// Scene Type
	private SceneType	currentSceneType;
	/**
	 * ObstaclePool attaches newly allocated obstacles to whatever scene this holds.
	 */
	private BaseScene	currentScene;

	// Different Scenes
	public SplashScene splashScene;
	public MainMenuScene menuScene;
	public GameScene gameScene;
	public StatScene statScene;
	public EndScene endScene;

	//////////////////////////////////////
	// Enumeration
	//////////////////////////////////////

	// Different Types of Scenes
	public enum SceneType
	{
		SCENE_SPLASH, SCENE_MENU, SCENE_GAME,
		SCENE_STAT, SCENE_END
	}

	//////////////////////////////////////
	// Public Methods
	//////////////////////////////////////

	// Retrieve the Only Instance of this Class
	public static SceneManager getInstance()
	{
		return INSTANCE;
	}

	public synchronized SceneType getCurrentSceneType()
	{
		return currentSceneType;
	}

	public synchronized BaseScene getCurrentScene()
	{
		return currentScene;
	}

	public synchronized void setScene( BaseScene scene )
	{
		// The engine switches first, then the field is updated to match.
		ResourceManager.getInstance().m_Engine.setScene( scene );
		currentScene = scene;
	}

	public synchronized void setScene( SceneType sceneType )
	{
		// The type is recorded before the switch; a scene whose create method has not run is still
		// null here.
		currentSceneType = sceneType;
		
		switch ( sceneType )
		{
			case SCENE_SPLASH:
				setScene( splashScene );
				// initScene runs only after the engine already shows the scene.
				splashScene.initScene();
				break;
			case SCENE_MENU:
				setScene( menuScene );
				menuScene.initScene();
				break;
			case SCENE_GAME:
				setScene( gameScene );
				gameScene.initScene();
				break;
			case SCENE_STAT:
				setScene( statScene );
				statScene.initScene();
				break;
			case SCENE_END:
				setScene( endScene );
				endScene.initScene();
				break;
		}
	}

	public synchronized void createSplashScene()
	{
		ResourceManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		// Only the field is set; the engine is not switched here.
		currentScene = splashScene;
	}

	public synchronized void disposeSplashScene()
	{
		ResourceManager.getInstance().unloadSplashScreen();
		// Splash textures are unloaded before the scene itself is disposed.
		splashScene.disposeScene();
		splashScene = null;
	}

	public synchronized void createMenuScene()
	{
		ResourceManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
	}

	public synchronized void createGameScene()
	{
		ResourceManager.getInstance().loadGameResources();
		gameScene = new GameScene();
	}

	public synchronized void createStatScene()
	{
		ResourceManager.getInstance().loadStatResources();
		statScene = new StatScene();
	}
	
	public synchronized void createEndScene()
	{
		ResourceManager.getInstance().loadEndResources();
		endScene = new EndScene();
	}
	
}
