package com.bi.boom.island;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as a device would, lets the engine run a few seconds and prints the scene it
 * shows: mvn -q test -Dtest=Start
 */
@RunWith( RobolectricTestRunner.class )
public class Start
{
	
	@Test
	public void start()
	{
		Robolectric.buildActivity( MainActivity.class ).setup();
		// Three seconds passes the 2 s splash timer, so the menu is expected to be current.
		shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofSeconds( 3 ) );
		System.out.println( SceneManager.getInstance().getCurrentSceneType() );
	}
	
}
