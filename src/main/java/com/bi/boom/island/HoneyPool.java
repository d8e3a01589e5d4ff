package com.bi.boom.island;

import org.andengine.entity.sprite.AnimatedSprite;

/**
 * Pool of honey. Honey comes down the lanes as the obstacles do, but honey that reaches the player
 * is collected instead of ending the game.
 */
public class HoneyPool extends ObstaclePool
{
	
	//////////////////////////////////////
	// GenericPool Overriden Methods
	//////////////////////////////////////
	
	@Override
	protected AnimatedSprite onAllocatePoolItem()
	{
		AnimatedSprite honeySprite = new AnimatedSprite( 0, 0, m_ResourceManager.myCoinTextureRegion, m_ResourceManager.m_VBOM )
		{
			@Override
			protected void onManagedUpdate( final float secondsElapsed )
			{
				// The same hit box as an obstacle's, and nothing is collected once the game is over
				AnimatedSprite player = m_ResourceManager.myPlayerSprite;
				// Game over is checked first, so no honey counts after a crash.
				if( m_MainActivity.m_bGameOver )
					this.setIgnoreUpdate( true );
				else if( Math.abs( this.getX() - player.getX() ) < player.getWidth() / 2.0f && this.getY() > player.getY() && this.getY() < player.getY() + this.getHeight() / 2.0f )
				{
					m_ResourceManager.snd_coin.play();
					m_MainActivity.m_nCoins++;
					// For example, 7 coins show as "00007". Past 99999 the text grows wider than
					// five digits.
					SceneManager.getInstance().gameScene.m_CoinText.setText( String.format( "%05d", m_MainActivity.m_nCoins ) );
					recyclePoolItem( this );
				}
				else if( this.getY() <= 0.0f )
					recyclePoolItem( this );
				super.onManagedUpdate( secondsElapsed );
			}
		};
		
		honeySprite.animate( 100 );
		honeySprite.setVisible( false );
		// Attached to whatever scene is current when the pool allocates. That is why the pools are
		// made after the game scene is set.
		SceneManager.getInstance().getCurrentScene().attachChild( honeySprite );
		
		return honeySprite;
	}
	
}
