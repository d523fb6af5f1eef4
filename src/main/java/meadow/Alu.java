package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

/**
 * This is the tin foil item. State slot 0 is 0 while the foil is whole and 1 once it has been
 * pierced.
 */
public class Alu extends SolidEntity
{
	public Alu() {}

	public Alu (Meadow meadow, int ox, int oy, String gfxid)
	{
		super(meadow, ox, oy, gfxid);
	}

	// Diese Methode wird aufgerufen, wenn der Spieler
	// die Aktion Anschauen ausführt.
	public void isLookedAt(LifeformEntity origin)
	{
		if (getState(0)==0)  // unmodified state
		{
			String lngdsc[][] = {{" A small piece of ",
											"    tin foil.     "}};
			// lngdsclen holds one duration per block of lines in lngdsc, so both arrays need the
			// same length. Here two blocks pair with {20, 30}.
			int lngdsclen[] = {20};
			origin.talk(lngdsc, lngdsclen);
		}
		else // foil with pin pricks 
		{
			String lngdsc[][] = {{" A small piece of ",
											"    tin foil.     "},
											{" There are small  ",
											"holes pierced into","       it.        "}};
			int lngdsclen[] = {20, 30};
			origin.talk(lngdsc, lngdsclen);
		}
	}

	// Diese Methode teilt mit, ob der Gegenstand
	// genommen werden kann.
	public boolean takeable()
	{
		return true;
	}

	// Diese Methode wird aufgerufen, wenn der Spieler
	// Aktion Nehmen ausführt.
	public void isTakenBy(LifeformEntity origin)
	{
		// The foil is removed from the meadow before it goes into the inventory, so it is never in
		// both places.
		this.getMeadow().getEntities().delete(this);
		origin.getInventory().insertItem(this);
	}

	// Diese Methode teilt mit, ob der Gegenstand
	// mit einem anderen Gegenstand benutzt werden kann.
	public boolean useableWith()
	{
		return true;
	}

	// Diese Methode wird aufgerufen, wenn der Spieler
	// die Aktion Benutzen mit einem Gegenstand ausführt.
	public void isUsedByWith(LifeformEntity origin, Entity item)
	{
		if (item.getGFXID().equals("pin")) // you can pierce holes into the foil
		{
			if (getState(0)==0)
			{
				String lngdsc[][] = {{" I pierced several ",
												      "      into it.     "}};
				int lngdsclen[] = {20};
				origin.talk(lngdsc, lngdsclen);
				// The argument order is value, then slot: this writes 1 into slot 0.
				setState(1,0);
			}
			else
			{
				String lngdsc[][] = {{"It has been pierced ",
												      "      already.      "}};
				int lngdsclen[] = {20};
				origin.talk(lngdsc, lngdsclen);
			}
			return;
		}
		if (item.getGFXID().equals("gelo"))
		{
			// The gelo only advances when it is still in state 0 and the foil is already pierced.
			// Anything else falls through to "won't work".
			if (((Gelo)item).getState(0)==0)
				if (getState(0)==1)
				{
					String lngdsc[][] = {{"I use the foil as a ",
													      " filter to seperate ",
													      "the fine powder from",
													      "  the coarse soil.  "}};
					int lngdsclen[] = {40};
					origin.talk(lngdsc, lngdsclen);
					((Gelo)item).setState(1, 0);
					return;
				}
		}

		String lngdsc[][] = {{"  This won't work.  "}};
		int lngdsclen[] = {15};
		origin.talk(lngdsc, lngdsclen);
	}
	
	// Diese Methode liefert die GFX-ID des Gegenstandes.
	public String getGFXID()
	{
		return "alu";
	}
	
	// Diese Methode liefert das zur Darstellung verwendete Bild.
	public Image currentImage()
	{
		if (getState(0)==0)
			return gfx[0][0][0];
		// Frame 1 shows the pierced foil. The icon uses frame 2 for the same state.
		return gfx[0][0][1];
	}

	public Image getGfxIcon()
	{
		if (getState(0)==0)
			return gfxIcon;
		return gfx[0][0][2];
	}
	
	// bei Kantine hinlegen
	public Entity goTo()
	{
		// When lying at its start spot in the cafeteria, walking to the foil targets a dummy point
		// at 1071,704 instead of the foil itself.
		if (originX==982 && originY==627)
		{
			return new EntityDummy(1071, 704, getMeadow());
		}
		return this;
	}
}
