/*
 * A construction-site scenery object whose look and take lines come from the Translation tables.
 * Taking it only speaks a line, with no take animation, and the object stays in place.
 */
package meadow;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;
import meadow.core.Translation;

public class Baustelle extends SolidEntity
{
	public Baustelle() {}

	public Baustelle (Meadow meadow, int ox, int oy, String gfxid)
	{
		super(meadow, ox, oy, gfxid);
	}

	public void isLookedAt(LifeformEntity origin)
	{
		Translation.talk(origin, "baustelle_look");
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
		Translation.talk(origin, "baustelle_take");
	}

	public String getGFXID()
	{
		return "baustelle";
	}
}
