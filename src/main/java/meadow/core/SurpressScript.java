/*
 * Suppresses the player thread while a script runs: initialize calls surpress, and end calls
 * reActivate.
 */
package meadow.core;

public class SurpressScript extends Script
{	
	public SurpressScript ()
	{ 
		super ();	
	}

	public void initialize ()
	{
 		mcp.getPlayerThread().surpress();
 	}

 	public void end ()
 	{
 		mcp.getPlayerThread().reActivate();
	}

}
