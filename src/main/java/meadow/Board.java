/*
 * A blackboard that describes itself and cannot be carried off. takeable returns true, yet
 * isTakenBy only speaks a line, with no take animation, and the board stays where it is.
 */
package meadow;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Board extends SolidEntity
{
	public Board() {}

	public Board (Meadow meadow, int ox, int oy, String gfxid)
	{
		super(meadow, ox, oy, gfxid);
	}

	public void isLookedAt(LifeformEntity origin)
	{
		String lngdsc[][] = {{" A blackboard for ",
		                        "  announcements.  "}};
		int lngdsclen[]={20};
		origin.talk(lngdsc, lngdsclen);
	}

	public boolean takeable()
	{
		return true;
	}

	public boolean playTakeAnimation()
	{
		return false;
	}

	public void isTakenBy(LifeformEntity origin)
	{
		String lngdsc[][] = {{" Hey! Other insects ",
		                        " would like to read ",
					"       it too!      "}};
		int lngdsclen[]={30};
		origin.talk(lngdsc, lngdsclen);
	}

	public String getGFXID()
	{
		return "board";
	}
}
