/*
 * Singleton holding the engine, activity, camera and vertex buffer manager plus every texture,
 * font, sound and music asset, grouped per scene. prepareManager must run first: it stores those
 * references and sets the asset folders that every later createFromAsset call resolves against.
 * Each public loader for menu, game, stat and end calls its graphics, fonts and audio helpers in
 * that order; helpers build atlases, cut regions at fixed pixel offsets and hand atlases to the
 * engine's texture manager. Only the splash assets have an unload. Other classes read the public
 * fields directly.
 */
package com.bi.boom.island;

import android.graphics.Color;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourceManager
{
	
	//////////////////////////////////////
	// Singleton
	//////////////////////////////////////
	private static final ResourceManager INSTANCE = new ResourceManager();

	//////////////////////////////////////
	// Members
	//////////////////////////////////////
	
	public Engine						m_Engine;
	/**
	 * Used as the asset context for every createFromAsset call, so it must be set before any load.
	 */
	public MainActivity					m_MainActivity;
	public Camera						m_Camera;
	/**
	 * Shared vertex buffer manager; ObstaclePool passes it when building sprites.
	 */
	public VertexBufferObjectManager	m_VBOM;
	
	// Splash Scene - Resources
    public ITextureRegion mySplashTextureRegion, mySplashLoadingTextureRegion;
    /**
     * Holds both splash images; built and loaded by loadSplashScreen, released by
     * unloadSplashScreen.
     */
    public BitmapTextureAtlas mySplashTextureAtlas;
    
    // Menu Scene - Resources
    public ITextureRegion myMenuTextureRegion, myStatButtonTextureRegion, myHomeButtonTextureRegion, myFreeButtonTextureRegion;
    /**
     * Tiled regions hold animation or button-state frames cut from one image in a single row.
     */
    public TiledTextureRegion myPlayButtonTextureRegion, myHeroTextureRegion;
    public BitmapTextureAtlas myMenuTextureAtlas, myHeroTextureAtlas, myButtonTextureAtlas;
    
    // Game Scene - Resources
    public ITextureRegion myBackgroundTextureRegionLayer0, myBackgroundTextureRegionLayer1;
    public BitmapTextureAtlas myBackgroundTextureAtlas, myStampTextureAtlas;
    
    /**
     * The stamp region is filled by loadEndGraphics and the road region by loadGameGraphics,
     * although both are declared here.
     */
    public TextureRegion myStampTextureRegion, myRoadTextureRegion;
    public BitmapTextureAtlas myRoadTextureAtlas;
    
    public TiledTextureRegion myCoinTextureRegion;
    public BitmapTextureAtlas myCoinTextureAtlas;
    
    /**
     * Both obstacle regions share one atlas; ObstaclePool picks between them at random for each
     * new sprite.
     */
    public TiledTextureRegion myObstacle1TextureRegion, myObstacle2TextureRegion;
    public BitmapTextureAtlas myObstacleTextureAtlas;
    
    public TiledTextureRegion myPlayerTextureRegion;
    public BitmapTextureAtlas myPlayerTextureAtlas;
    
    public TiledTextureRegion myFlowerTextureRegion;
    public BitmapTextureAtlas myFlowerTextureAtlas;
    
    public Sprite myStampSprite;
    /**
     * ObstaclePool reads this sprite's position and width every frame for collision, so it must be
     * set before obstacles update.
     */
    public AnimatedSprite myPlayerSprite;
    /**
     * Package-private, unlike the other sprite fields.
     */
    AnimatedSprite myLeftFlowerSprite, myRightFlowerSprite;
     
    /**
     * Score font and its backing texture are created together in loadGameFonts.
     */
    public ITexture myScoreFontTexture;
    public Font myScoreFont;
    
	// Game Scene - Audio
    public Sound snd_coin, snd_crash, snd_cheer;
    /**
     * Two separate Music objects from the same music.ogg: snd_background loops at half volume and
     * is paused by ObstaclePool on a crash, while snd_game loops at default volume.
     */
    public Music snd_background, snd_game;
    
    // Stat Scene - Resources
    public ITextureRegion myStatTextureRegion;
    public BitmapTextureAtlas myStatTextureAtlas;
    
    public ITexture myStatFontTexture;
    public Font myStatFont;
    
    // End Scene - Resources
    public ITextureRegion myGameOverTextureRegion;
    /**
     * Game-over background lives in its own atlas, separate from the stamp atlas loaded alongside
     * it.
     */
    public BitmapTextureAtlas myGameOverTextureAtlas;

	//////////////////////////////////////
	// Public Methods
	//////////////////////////////////////
	
	public static void prepareManager( Engine pEngine, MainActivity pActivity, Camera pCamera, VertexBufferObjectManager pVBOM )
	{
		// getInstance always returns the same static object, so these assignments fill the shared
		// instance.
		getInstance().m_Engine = pEngine;
		getInstance().m_MainActivity = pActivity;
		getInstance().m_Camera = pCamera;
		getInstance().m_VBOM = pVBOM;
		
		// Set the Asset Base Path for Graphics
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath( "images/" );
		
		// Set the Asset Base Path for Font
		FontFactory.setAssetBasePath( "fonts/" );
		
		// Set the Asset Base Path for Audio
		SoundFactory.setAssetBasePath( "sound/" );
		// Base paths are set before any load call, which is why prepareManager must precede every
		// loader.
		MusicFactory.setAssetBasePath( "sound/" );
	}

	// Retrieve the Only Instance of this Class
	public static ResourceManager getInstance()
	{
		return INSTANCE;
	}

	public synchronized void loadSplashScreen()
	{
		// 480 by 860 atlas puts splash.jpg at the origin and loading.png at y 800, leaving 60 rows
		// for the loading image.
		mySplashTextureAtlas = new BitmapTextureAtlas( m_Engine.getTextureManager(), 480, 860, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
		
		// Splash Texture Atlas
		mySplashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset( mySplashTextureAtlas, m_MainActivity, "splash.jpg", 0, 0 );
		mySplashLoadingTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset( mySplashTextureAtlas, m_MainActivity, "loading.png", 0, 800 );
		
		// Regions only become drawable once the atlas is loaded into the texture manager.
		m_Engine.getTextureManager().loadTexture( mySplashTextureAtlas );
	}
	
	public synchronized void unloadSplashScreen()
	{
		// Frees the GPU texture; the regions are nulled so loadSplashScreen must rebuild them
		// before reuse.
		mySplashTextureAtlas.unload();
		mySplashTextureRegion = null;
		mySplashLoadingTextureRegion = null;
	}
	
	public synchronized void loadMenuResources()
	{
		// Graphics, fonts, audio in fixed order; the font helper is empty for this scene.
		loadMenuGraphics();
		loadMenuFonts();
		loadMenuAudio();
	}

	public synchronized void loadGameResources()
	{
		// Must run before GameScene or ObstaclePool reads any of these fields.
		loadGameGraphics();
		loadGameFonts();
		loadGameAudio();
	}
	
	public synchronized void loadStatResources()
	{
		// Only graphics and fonts do work here; the audio helper is empty.
		loadStatGraphics();
		loadStatFonts();
		loadStatAudio();
	}
	
	public synchronized void loadEndResources()
	{
		// Only graphics and audio do work here; the font helper is empty.
		loadEndGraphics();
		loadEndFonts();
		loadEndAudio();
	}
	
	//////////////////////////////////////
	// Private Methods - Menu
	//////////////////////////////////////
	
	private synchronized void loadMenuGraphics()
	{
		// Texture Atlas
		myMenuTextureAtlas = new BitmapTextureAtlas( m_Engine.getTextureManager(), 480, 800, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
		// Menu background fills the whole 480 by 800 atlas at the origin.
		myMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset( myMenuTextureAtlas, m_MainActivity, "mainmenu.jpg", 0, 0 );
		
		// Hero image is split into 10 frames across one row of a 4800 by 800 atlas.
		myHeroTextureAtlas = new BitmapTextureAtlas( m_Engine.getTextureManager(), 4800, 800, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		myHeroTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( myHeroTextureAtlas, m_MainActivity, "hero.png", 0, 0, 10, 1 );
		
		// Play button is split into 3 frames at the top; the three single buttons sit on y 75 at x
		// 0, 160 and 320, one 160-pixel column each.
		myButtonTextureAtlas = new BitmapTextureAtlas( m_Engine.getTextureManager(), 480, 192, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
		myPlayButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( myButtonTextureAtlas, m_MainActivity, "play_button.png", 0, 0, 3, 1);
		myStatButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset( myButtonTextureAtlas, m_MainActivity, "stat_button.png", 0, 75 );
		myHomeButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset( myButtonTextureAtlas, m_MainActivity, "menu_button.png", 160, 75 );
		myFreeButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset( myButtonTextureAtlas, m_MainActivity, "free_button.png", 320, 75 );
		
		// Load the Texture Atlas
		m_Engine.getTextureManager().loadTexture( myMenuTextureAtlas );
		m_Engine.getTextureManager().loadTexture( myHeroTextureAtlas );
		// All three menu atlases are loaded together after every region is cut.
		m_Engine.getTextureManager().loadTexture( myButtonTextureAtlas );
	}

	/**
	 * Kept so loadMenuResources can call the same three steps as the other scenes.
	 */
	private synchronized void loadMenuFonts()
	{
		// Do Nothing
	}

	private synchronized void loadMenuAudio()
	{
        // On IOException or IllegalStateException only the stack trace prints and snd_background
        // keeps its earlier value, null on a first load.
        try {
        	// Music
        	snd_background = MusicFactory.createMusicFromAsset( m_Engine.getMusicManager(), m_MainActivity, "music.ogg" );
        	snd_background.setLooping( true );
        	snd_background.setVolume(0.5f);
        } catch ( final IllegalStateException e ) {
			e.printStackTrace();
		} catch ( final IOException e ) {
			e.printStackTrace();
		}
	}
	
	//////////////////////////////////////
	// Private Methods - Game
	//////////////////////////////////////
	
	private synchronized void loadGameGraphics()
	{
		// Background Texture Atlas
		myBackgroundTextureAtlas = new BitmapTextureAtlas( m_Engine.getTextureManager(), 480, 480 );
		// Created without explicit texture options, unlike the other atlases; scene.jpg at the
		// origin and mistycloud.png at y 260 share this 480 by 480 atlas.
		myBackgroundTextureRegionLayer0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset( myBackgroundTextureAtlas, m_MainActivity, "scene.jpg", 0, 0 );
		myBackgroundTextureRegionLayer1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset( myBackgroundTextureAtlas, m_MainActivity, "mistycloud.png", 0, 260 );
		
		// Road Texture Atlas
		myRoadTextureAtlas = new BitmapTextureAtlas( m_Engine.getTextureManager(), 480, 576, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
		// Road gets its own 480 by 576 atlas.
		myRoadTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset( myRoadTextureAtlas, m_MainActivity, "road.jpg", 0, 0 );
		
		// Honey Texture Atlas
		myCoinTextureAtlas = new BitmapTextureAtlas( m_Engine.getTextureManager(), 480, 96, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
		// Honey image is split into 8 frames across one row; the fields keep the coin naming.
		myCoinTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( myCoinTextureAtlas, m_MainActivity, "honey.png", 0, 0, 8, 1 );
		
		// Obstacle Texture Atlas
		myObstacleTextureAtlas = new BitmapTextureAtlas( m_Engine.getTextureManager(), 8166, 227, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
		myObstacle1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( myObstacleTextureAtlas, m_MainActivity, "log.png", 0, 0, 8, 1 );
		myObstacle2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( myObstacleTextureAtlas, m_MainActivity, "stone.png", 1816, 0, 8, 1 );
		
		// Flowers Animation Atlas
		myFlowerTextureAtlas = new BitmapTextureAtlas( m_Engine.getTextureManager(), 3000, 550, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
		// Flower image is split into 6 frames across one row.
		myFlowerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( myFlowerTextureAtlas, m_MainActivity, "flower.png", 0, 0, 6, 1 );
		
		// Player Animation 
		myPlayerTextureAtlas = new BitmapTextureAtlas( m_Engine.getTextureManager(), 3146, 227, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
		// Player animation is split into 16 frames across one row.
		myPlayerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( myPlayerTextureAtlas, m_MainActivity, "player.png", 0, 0, 16, 1 );

		// Load the Texture Atlas
		m_Engine.getTextureManager().loadTexture( myBackgroundTextureAtlas );
		m_Engine.getTextureManager().loadTexture( myRoadTextureAtlas );
		m_Engine.getTextureManager().loadTexture( myCoinTextureAtlas );
		m_Engine.getTextureManager().loadTexture( myObstacleTextureAtlas );
		m_Engine.getTextureManager().loadTexture( myPlayerTextureAtlas );
		// All six game atlases are loaded after every region is cut, so no region is drawn before
		// its atlas exists.
		m_Engine.getTextureManager().loadTexture( myFlowerTextureAtlas );
	}

	private synchronized void loadGameFonts()
	{
		// Font texture uses plain bilinear filtering rather than the premultiplied option used for
		// sprites.
		myScoreFontTexture = new BitmapTextureAtlas( m_Engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR );
		// ariblk.ttf at size 30, antialiased, in the colour rgb 244, 11, 4.
		myScoreFont = FontFactory.createFromAsset( m_Engine.getFontManager(), myScoreFontTexture, m_MainActivity.getAssets(), "ariblk.ttf", 30, true, Color.rgb( 244, 11, 4 ) );
		// The font must be loaded before any text drawn with it can render.
		myScoreFont.load();
	}

	private synchronized void loadGameAudio()
	{
        try {
			// Created in order coin, crash, game music; an exception on one skips the rest,
			// leaving those fields unset.
			snd_coin = SoundFactory.createSoundFromAsset( m_Engine.getSoundManager(), m_MainActivity, "coin.wav" );
	        // The crash sound is slap.wav; ObstaclePool plays it on a hit.
	        snd_crash = SoundFactory.createSoundFromAsset( m_Engine.getSoundManager(), m_MainActivity, "slap.wav" );
        	snd_game = MusicFactory.createMusicFromAsset( m_Engine.getMusicManager(), m_MainActivity, "music.ogg" );
        	snd_game.setLooping( true );
		} catch ( final IllegalStateException e ) {
			e.printStackTrace();
		} catch ( final IOException e ) {
			e.printStackTrace();
		}
	}
	
	//////////////////////////////////////
	// Private Methods - Stat
	//////////////////////////////////////
	
	private synchronized void loadStatGraphics()
	{
		// Background Texture Atlas
		myStatTextureAtlas = new BitmapTextureAtlas( m_Engine.getTextureManager(), 480, 800, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
		// Stat background fills the whole 480 by 800 atlas.
		myStatTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset( myStatTextureAtlas, m_MainActivity, "statistic.jpg", 0, 0 );
		
		m_Engine.getTextureManager().loadTexture( myStatTextureAtlas );
	}

	private synchronized void loadStatFonts()
	{
		// Separate texture and font object with the same face, size and colour as the score font.
		myStatFontTexture = new BitmapTextureAtlas( m_Engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR );
		myStatFont = FontFactory.createFromAsset( m_Engine.getFontManager(), myStatFontTexture, m_MainActivity.getAssets(), "ariblk.ttf", 30, true, Color.rgb( 244, 11, 4 ) );
		myStatFont.load();
	}

	/**
	 * Empty, kept so loadStatResources matches the other scenes' three steps.
	 */
	private synchronized void loadStatAudio()
	{
		// Do Nothing
	}
	
	//////////////////////////////////////
	// Private Methods - End
	//////////////////////////////////////
	
	private synchronized void loadEndGraphics()
	{
		// Texture Atlas
		myGameOverTextureAtlas = new BitmapTextureAtlas( m_Engine.getTextureManager(), 480, 800, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
		// Game-over image fills its 480 by 800 atlas at the origin.
		myGameOverTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset( myGameOverTextureAtlas, m_MainActivity, "gameover.jpg", 0, 0 );
		
		// Small 128 by 160 atlas just for newrecord.png, stored in myStampTextureRegion.
		myStampTextureAtlas = new BitmapTextureAtlas( m_Engine.getTextureManager(), 128, 160, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		myStampTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset( myStampTextureAtlas, m_MainActivity, "newrecord.png", 0, 0 );
		
		// Load the Texture Atlas
		m_Engine.getTextureManager().loadTexture( myGameOverTextureAtlas );
		m_Engine.getTextureManager().loadTexture( myStampTextureAtlas );
	}

	/**
	 * Empty, kept so loadEndResources matches the other scenes' three steps.
	 */
	private synchronized void loadEndFonts()
	{
		// Do Nothing
	}

	private synchronized void loadEndAudio()
	{
        try {
			// On failure only the stack trace prints and snd_cheer keeps its earlier value.
			snd_cheer = SoundFactory.createSoundFromAsset( m_Engine.getSoundManager(), m_MainActivity, "cheer.wav" );
		} catch ( final IllegalStateException e ) {
			e.printStackTrace();
		} catch ( final IOException e ) {
			e.printStackTrace();
		}
	}
	
}
