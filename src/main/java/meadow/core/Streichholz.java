/*
 * Tracks one Streichholz's state from lastused and the meadow's countNetto counter. State 0 means
 * it was never ignited, 1 means burning and 2 means burnt out. The icon, the world image and the
 * look-at text all pick their output from status(). Picking it up moves the object from the
 * meadow's entity list into the taker's inventory.
 */
package meadow.core;

import java.awt.Image;

public class Streichholz extends SolidEntity
{
	public int lastused;

	public Streichholz ()
	{
		super ();
	}

	public Streichholz (Meadow origin, int originX, int originY, String gfxID)
	{ 
		super (origin, originX, originY, gfxID);
	 	// -1 marks the never-ignited state that status() reports as 0.
	 	lastused = -1;	
	}
	

	public Image getGfxIcon ()
	{
		if (status() == 0)
		{
			return gfxIcon;
		} else if (status() == 1)
		{
			// While burning, the icon cycles through frames 1 to 3. For example, countNetto 7
			// gives 7 % 3 + 1 = frame 2.
			return gfx[0][0][(meadow.getMCP().countNetto % 3)+1];
		} else
		{
			return gfx[0][0][4];
		}
	}


	/**
	 * The burn lasts 200 counts. If ignited at countNetto 1000, status is 1 through 1200 and 2
	 * from 1201 on.
	 */
	public int status ()
	{
		if (lastused == -1)
		{
			return 0;
		} else if (meadow.getMCP().countNetto> (lastused+200))
		{
			return 2;
		} else
		{
			return 1;
		}
	}

	/**
	 * Stamping the current count starts the 200-count burn window used by status().
	 */
	public void ignite ()
	{
		lastused = meadow.getMCP().countNetto;
	}

	public boolean takeable ()
	{
		return true;
	}

	public void isTakenBy (LifeformEntity origin)
	{
		String [][] text = {{ " Jetzt habe ich ein ", 
                              "    Streichholz     " }};
  		int [] length = {20};
 		origin.talk (text, length);
		// The object is removed from the meadow before it is added to the inventory, so it is
		// never in both at once.
		getMeadow().getEntities().delete(this);
		origin.getInventory().insertItem (this);
	}
		
	public void isLookedAt (LifeformEntity origin)
	{
		if (status() == 0)
		{
  			String [][] text = {{ "  Ein unbenutztes   ", 
                                  "    Streichholz     " }};
  			int [] length = {15};
 			origin.talk (text, length);
		}
		if (status() == 1)
		{
  			String [][] text = {{ "   Ein brennendes   ", 
                              	  "    Streichholz     " }};
  			int [] length = {15};
 			origin.talk (text, length);
		}
		if (status() == 2)
		{
  			String [][] text = {{ "  Ein abgebranntes  ", 
                              	  "    Streichholz     " }};
  			int [] length = {15};
 			origin.talk (text, length);
		}
	}

	public boolean useable ()
	{
		return false;
	}

	public void isUsedBy (LifeformEntity origin)
	{
		String [][] text = {{ "  Ich muss es doch  ", 
                              " irgendwo  anzünden ",
                              "       können       " }};
  		int [] length = {25};
 		origin.talk (text, length);
	}

	public String getGFXID ()
	{
		return "streichholz";
	}

	public Image currentImage ()
	{
		if (status() == 0)
		{
			return gfx[0][0][0];
		} else if (status() == 1)
		{
			// While burning, the world image cycles row 1 frames 0 to 2 with the counter; the
			// burnt image is row 1, column 1, frame 0.
			return gfx[1][0][meadow.getMCP().countNetto % 3];
		} else
		{
			return gfx[1][1][0];
		}
	}
}
