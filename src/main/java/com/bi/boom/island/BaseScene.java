package com.bi.boom.island;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base of every scene. The constructor builds the scene at once, so prepareManager and the
 * scene's load method must have run before it.
 */
public abstract class BaseScene extends Scene
{
	
	//////////////////////////////////////
	// Members
	//////////////////////////////////////
	
	protected ResourceManager			m_ResourceManager;
	protected MainActivity				m_MainActivity;
	protected VertexBufferObjectManager	m_VBOM;
	
	//////////////////////////////////////
	// Constructor
	//////////////////////////////////////
	
	public BaseScene()
	{
		m_ResourceManager = ResourceManager.getInstance();
		m_MainActivity = m_ResourceManager.m_MainActivity;
		m_VBOM = m_ResourceManager.m_VBOM;
		// createScene runs from this constructor, before any subclass field initializers, so a
		// subclass's createScene must not rely on its own initialized fields.
		createScene();
	}
	
	//////////////////////////////////////
	// Abstract Methods
	//////////////////////////////////////
	
	public abstract void createScene();
	
	/**
	 * MainActivity.onKeyDown calls this for the current scene whenever Back is pressed.
	 */
	public abstract void onBackKeyPressed();
	
	public abstract void initScene();
	
	public abstract void disposeScene();
	
	//////////////////////////////////////
	// Helper Methods
	//////////////////////////////////////
	
	// Attaches a button that runs pAction when a touch on it is lifted
	protected void attachButton( final float pX, final float pY, final ITextureRegion pTextureRegion, final Runnable pAction )
	{
		Sprite button = new Sprite( pX, pY, pTextureRegion, m_VBOM )
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY )
			{
				if( pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP )
					pAction.run();
				// True on every action, down and move included, marks the touch as handled by this
				// button.
				return true;
			}
		};
		attachChild( button );
		// Attaching only draws the button. Only a registered touch area receives onAreaTouched.
		registerTouchArea( button );
	}
	
}
