/*
 * Models a 9V battery that can be looked at but not carried off. It passes wire combinations on to
 * the wire and keeps a count of pieces in state slot 1.
 */
package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Battery extends SolidEntity
{
	/**
	 * Points to the instance created or processed most recently, because processNextAction
	 * reassigns it on each call.
	 */
	public static Battery battery;

	public Battery() {}

	public Battery (Meadow meadow, int ox, int oy, String gfxid)
	{
		super(meadow, ox, oy, gfxid);
		battery = this;
	}

	public void isLookedAt(LifeformEntity origin)
	{
		String lngdsc[][] = {{"This is a public 9V ",
		                        "  Battery. Just in  ",
					" case someone needs ",  
					"    some energy!    "}};
		int lngdsclen[]={40};
		origin.talk(lngdsc, lngdsclen);
	}

	public boolean takeable()
	{
		return true;
	}

	public void isTakenBy(LifeformEntity origin)
	{
		String lngdsc[][] = {{"   That's far too   ",
					" heavy! Even for an ",
					"        ant!        "}};
		int lngdsclen[]={25};
		origin.talk(lngdsc, lngdsclen);
	}

	public String getGFXID()
	{
		return "battery";
	}

	public boolean useableWith()
	{
		return true;
	}

	public void isUsedByWith (LifeformEntity origin, Entity item)
	{
		if (item.getGFXID().equals("wire"))
		{
			// Hands the combination to the wire with the battery as the item, so the wire's own
			// logic decides what happens.
			item.isUsedByWith(origin, this);
		}
		else
		{
			MyMCP.cantUse(origin);
		}
	}

	public Image currentImage()
	{
		if (getState(0)==0)
			return gfx[0][0][0];
		return gfx[0][0][1];
	}

	public void processNextAction()
	{
		battery = this;
	}

	int pieces()
	{
		return getState(1);
	}

	void addPieces (int pieces)
	{
		// Adds to the stored count: with 3 stored, adding 2 leaves 5.
		setState(getState(1)+pieces,1);
	}

	public int getLayer()
	{
		return 1;
	}
}
