/*
 * Pools animated obstacle sprites that travel down a lane toward the player and end the game on
 * contact. onAllocatePoolItem builds a hidden sprite with one of two textures picked at random and
 * attaches it to the current scene. onHandleObtainItem places it at a lane start, tweens position
 * and scale, and pushes it onto the front of m_ItemList to restack z-order. onHandleRecycleItem
 * hides it and drops the last list entry. Each sprite's own update checks for a hit on the player
 * or for reaching y 0, which hands it back through the activity's myObstaclePool.
 */
package com.bi.boom.island;

import java.util.ArrayList;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.modifier.ease.EaseQuadIn;

public class ObstaclePool extends GenericPool<AnimatedSprite>
{
	
	//////////////////////////////////////
	// Members
	//////////////////////////////////////
	
	protected ArrayList<AnimatedSprite>	m_ItemList;
	/**
	 * Cached at construction, so ResourceManager.prepareManager must already have run; otherwise
	 * m_MainActivity stays null and the first allocation throws when it reads myRandom.
	 */
	protected ResourceManager			m_ResourceManager;
	protected MainActivity				m_MainActivity;
	
	//////////////////////////////////////
	// Constructor
	//////////////////////////////////////
	
	public ObstaclePool()
	{
		// Create Item List with a Specified Size
		m_ItemList = new ArrayList<AnimatedSprite>( 30 );
		// Retrieve the Resource Manager Reference
		m_ResourceManager = ResourceManager.getInstance();
		m_MainActivity = m_ResourceManager.m_MainActivity;
	}
	
	//////////////////////////////////////
	// GenericPool Overriden Methods
	//////////////////////////////////////
	
	@Override
	protected AnimatedSprite onAllocatePoolItem()
	{
		// Default Sprite Position | Randomly Picked Obstacle Type | Nearest Vertex Buffer Object Reference | Anonymous Class
		AnimatedSprite obstacleSprite = new AnimatedSprite( 0, 0, m_MainActivity.myRandom.nextBoolean() ? m_ResourceManager.myObstacle1TextureRegion : m_ResourceManager.myObstacle2TextureRegion, m_ResourceManager.m_VBOM )
		{	
			// Runs every frame for each live obstacle, so collision and off-screen checks need no
			// central loop.
			@Override
		 	protected void onManagedUpdate( final float secondsElapsed )
		 	{
				if( false == m_MainActivity.m_bGameOver )
				{
		            // Check for Obstacle Intersection With Player
	                float nPlayerLeftSide = m_ResourceManager.myPlayerSprite.getX() - m_ResourceManager.myPlayerSprite.getWidth() / 2.0f;
	                float nPlayerRightSide = m_ResourceManager.myPlayerSprite.getX() + m_ResourceManager.myPlayerSprite.getWidth() / 2.0f;
	                // The vertical window spans from the player's Y up by half of this obstacle's
	                // height, while the horizontal window is half the player's width on each side;
	                // a player at x 240 with width 100 gives 190 to 290.
	                float nPlayerTopSide = m_ResourceManager.myPlayerSprite.getY() + this.getHeight() / 2.0f;
	                float nPlayerBottomSide = m_ResourceManager.myPlayerSprite.getY();
	                
					// Strict comparisons, so an obstacle exactly on an edge does not count as a
					// hit.
					if( this.getX() > nPlayerLeftSide && this.getX() < nPlayerRightSide && this.getY() > nPlayerBottomSide && this.getY() < nPlayerTopSide )
					{
						this.clearEntityModifiers();
						// Clearing modifiers and ignoring updates stops this sprite moving and
						// keeps the hit from firing again next frame.
						this.setIgnoreUpdate( true );
						
						// Pause Background Music & Play Crash Sound
		                m_ResourceManager.snd_background.pause();
		                m_ResourceManager.snd_crash.play();
		                
		                // Vibrate the Device
		                m_ResourceManager.m_Engine.vibrate( 300 );

		                // Change the Current State
		                m_MainActivity.m_bGameOver = true;
		                // The flag is set before the end scene starts, so every other obstacle
		                // takes the else branch on its next frame and freezes.
		                m_MainActivity.initEndScene();
					}
					else if( this.getY() <= 0.0f )
					{
						// Reaching y 0 or below returns the sprite to the pool, which hides it for
						// reuse.
						m_MainActivity.myObstaclePool.recyclePoolItem( this );
					}
				}
				else
				{
					this.clearEntityModifiers();
					this.setIgnoreUpdate( true );
				}
		 		// Still called after freezing, so this frame's animation and modifier step
		 		// complete.
		 		super.onManagedUpdate( secondsElapsed );
		 	}
		 };
		 
		// Start the Animation
		obstacleSprite.animate( 200 );
		
		// Hide the Object
		obstacleSprite.setVisible( false );
		
		// Attach it into Current Scene
		SceneManager.getInstance().getCurrentScene().attachChild( obstacleSprite );

		// The sprite starts animating at 200 ms per frame but stays hidden until obtained.
		return obstacleSprite;
	}

	@Override
	protected void onHandleObtainItem( AnimatedSprite pAnimatedSprite )
	{
		// Initialise Obstacle Position and End Position
        float coinPosX;
        
        // Lane 1 is fixed at x 240; lane 0 uses m_nLanePos[0][0]; any other lane mirrors that
        // across a 480-wide screen, so 150 becomes 330.
        if( m_MainActivity.m_nLane == 1 )
        	coinPosX = 240.0f;
        else if( m_MainActivity.m_nLane == 0 )
        	coinPosX = m_MainActivity.m_nLanePos[0][0];
        else 
        	coinPosX = 480.0f - m_MainActivity.m_nLanePos[0][0];
        
        // Same lane rule as the start, using row 1 of m_nLanePos for the end.
        float coinEndX;
        
        if( m_MainActivity.m_nLane == 1 )
        	coinEndX = 240.0f;
        else if( m_MainActivity.m_nLane == 0 )
        	coinEndX = m_MainActivity.m_nLanePos[1][0];
        else 
        	coinEndX = 480.0f - m_MainActivity.m_nLanePos[1][0];
        
        // Row 0 holds start x, y and scale, row 1 the end values; both tweens share the 1.6 s
        // duration so they finish together.
        float initial_Ypos = m_MainActivity.m_nLanePos[0][1];
        float end_Ypos = m_MainActivity.m_nLanePos[1][1];  
	    
        // Reset and Repose the Object
        pAnimatedSprite.reset();
        // reset runs first so the position, visibility and update flag set after it are not
        // undone.
        pAnimatedSprite.setPosition( coinPosX, initial_Ypos );
        pAnimatedSprite.setVisible( true );
        pAnimatedSprite.setIgnoreUpdate( false );
        
        // Add Entity Modifier (for MoveModifier, specify duration, initial position and end position)
        pAnimatedSprite.registerEntityModifier( new ParallelEntityModifier( 
        	new MoveModifier( 1.6f, coinPosX, initial_Ypos, coinEndX, end_Ypos, EaseQuadIn.getInstance() ),
        	new ScaleModifier( 1.6f, m_MainActivity.m_nLanePos[0][2], m_MainActivity.m_nLanePos[1][2], EaseQuadIn.getInstance() )
        	)
        );
        
        // Newest goes to index 0 and gets z 1, so older obstacles, further down the lane, draw
        // above newer ones; with three items the oldest gets z 3.
        m_ItemList.add( 0, pAnimatedSprite );
        
        for( int i = 0; i < m_ItemList.size(); i ++ )
        	m_ItemList.get( i ).setZIndex( i + 1 );
        
        // Z values only take effect after the scene re-sorts its children.
        SceneManager.getInstance().gameScene.sortChildren();
	}

	/**
	 * The sprite passed in is not looked up; the tail of m_ItemList, the oldest obtained under the
	 * insert-at-front order, is removed instead.
	 */
	@Override
	protected void onHandleRecycleItem( AnimatedSprite pAnimatedSprite )
	{
		// Guard keeps an empty list from throwing on remove.
		if( m_ItemList.size() > 0 )
			m_ItemList.remove( m_ItemList.size() - 1 );

		pAnimatedSprite.clearEntityModifiers();
		pAnimatedSprite.setIgnoreUpdate( true );
		// The sprite stays attached to the scene, just frozen and hidden, ready for the next
		// obtain.
		pAnimatedSprite.setVisible( false );
	}
	
	//////////////////////////////////////
	// Helper Methods
	//////////////////////////////////////
    
	protected void onHandleRecycleAll()
	{
		// Each recyclePoolItem call reaches onHandleRecycleItem, which removes one tail entry, so
		// the loop ends once the list is empty.
		while( m_ItemList.size() > 0 )
			recyclePoolItem( m_ItemList.get( m_ItemList.size() - 1 ) );
	}
    
}
