/*
 * Models a sticky web that blocks movement through a wall element until it is set alight with a
 * burning Streichholz. Using it with that item calls ignite, which starts a burn that advances
 * once per currentImage call. After three burning frames, currentImage removes the wall element
 * and processNextAction deletes the web from its meadow.
 */
package meadow.core;

import java.awt.Image;

public class Spiderweb extends SolidEntity
{
	public boolean burning;
	public int burningTime;

	public Spiderweb()
	{
	}

	public Spiderweb (Meadow origin, int originX, int originY, String gfxID)
	{ 
		super (origin, originX, originY, gfxID);
	 	// The wall element is registered at originX+60, originY-20; currentImage deletes it by
	 	// that same pair, so the two offsets must stay in sync.
	 	origin.getWalls().insertWallElement(this.originX+60, this.originX, this.originY-20, this.originY+165);
	}
		
	public void isLookedAt (LifeformEntity origin)
	{
  		String [][] text = {{ "   Ein klebrgiges   ", 
                              "    Spinnennetz     " }};
  		int [] length = {20};
 		origin.talk (text, length);
	}

	public boolean useable ()
	{
		return true;
	}

	public void isUsedBy (LifeformEntity origin)
	{
		String [][] text = {{ " Ich kann  es nicht ", 
                              "     zerreißen      " }};
  		int [] length = {20};
 		origin.talk (text, length);
	}

	/**
	 * Removal depends on burningTime, which only currentImage advances, so the web disappears only
	 * after it has been drawn enough times while burning.
	 */
	public void processNextAction ()
	{
		if (burningTime > 2)
		{
			getMeadow().getEntities().delete(this);
		}
	}

	public String getGFXID ()
	{
		return "spiderweb";
	}

	public boolean useableWith ()
	{
		return true;
	}

	public void isUsedByWith (LifeformEntity origin, Entity item)
	{
		if (item.getGFXID() == "streichholz")
		{
			// Only status 1 lights the web. Its look-at text calls that state burning, so an
			// unused or burnt-out Streichholz just gets the hint line.
			if (((Streichholz)item).status() != 1)
			{
				String [][] text = {{ "   Wenn es brennt,  ", 
                              		  "  könnte es klappen ", }};
  				int [] length = {20};
 				origin.talk (text, length);
			}
			else
			{
				String [][] text = {{ "    Jetzt ist es    ", 
                              		  "     abgebrannt     ", }};
  				int [] length = {20};
 				origin.talk (text, length);
				ignite ();		
			}
		}
		else
		{
			String [][] text = {{ " Damit kann  ich es ", 
                              	  "     auch nicht     ",
								  "    kleinkriegen    " }};
  			int [] length = {25};
 			origin.talk (text, length);
		}

	}

	/**
	 * This resets burningTime to 0 even if the web is already burning, which restarts the burn
	 * sequence.
	 */
	public void ignite ()
	{
		burning = true;
		burningTime = 0;
	}	

	public Image currentImage ()
	{
		if (!burning)
		 return gfx[0][0][0];
		int burn = meadow.getMCP().countNetto-burningTime;
		// Trace after ignite: burningTime 0 shows frame 1 and becomes 1, then 1 shows frame 2 and
		// becomes 2. At 2 the wall is removed, frame 2 is shown again and the time becomes 3, so
		// frame 0 of the burning row is never drawn.
		if (burningTime > 1)
		{
			meadow.getWalls().deleteWallElement(originX+60, originY-20);
			burningTime ++;
			return gfx[1][0][2];
		}
		
		burningTime ++;
		return gfx[1][0][burningTime];
		
	}
}
