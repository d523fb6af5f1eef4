/*
 * Defines the cafeteria bee, which starts with a T_Bee task and talks through a greeting dialog.
 * It also runs the coffee episode: a warning, fetching coffee for an insect, and chasing a thief.
 */
package meadow;

import java.awt.Color;

import meadow.core.D_Ciao;
import meadow.core.DialogBox;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.MeadowArithmetics;
import meadow.core.T_GoExactlyTo;

public class Bee extends LifeformEntity
{
	DialogBox dialog;
	
	public Bee() {}

	public Bee (Meadow meadow, int ox, int oy, String gfxid)
	{
		super(meadow, ox, oy, gfxid);
		maxSpeed=6.0;
		inv.setGfxType(1);
		talkingColor = new Color(220, 160, 0);
		dialog = new DialogBox(this);
		dialog.add(new D_HiBee(dialog), 1);
		dialog.add(new D_Ciao(dialog), 1);
		getTasks().addTask(new T_Bee(this));
	}

	public void isLookedAt(LifeformEntity origin)
	{
		String lngdsc[][] = {{"  A busy bee who   ",
									 "    keeps this     ",
									 "cafeteria working."}};
		int lngdsclen[] = {30};
		origin.talk(lngdsc, lngdsclen);
	}

	public String getGFXID()
	{
		return "bee";
	}

	public boolean useable()
	{
		return true;
	}

	public void isUsedBy (LifeformEntity origin)
	{
		setDirection(MeadowArithmetics.heading(this, origin));
		// Both turn toward each other before the dialog opens.
		origin.setDirection(MeadowArithmetics.heading(origin, this));
		dialog.initializeDialog(origin);
	}

	void coffeeComment (LifeformEntity origin)
	{
		getTasks().addTask(new T_GoExactlyTo(this, origin));
		origin.setDirection(MeadowArithmetics.heading(origin, this));
		// Each inner array is one speech block, shown with the matching entry of lngdsclen as its
		// length. The first block holds only an empty string.
		String lngdsc[][] = {{""},
		                        {"   Hey! No self    ",
					 " service with the  ",
					 "  coffee or the    ",
					 "     glasses.      "},
					{"Please tell me when",
					 " you would like to ",	
					 "     have some.    "}};
		int lngdsclen[]={15, 40, 30};
		talk(lngdsc, lngdsclen);
	}

	void getCoffee (LifeformEntity origin)
	{
		// Slot 0 holds the coffee entity linked in Begin; without it no fetch task is added.
		if (getEntity(0) == null) return;
		getTasks().addTask(new T_GetCof(this, origin, getEntity(0)));
	}

	void chase (LifeformEntity thief)
	{
		// Sets state slot 0 to 1 before the chase starts.
		setState(1,0);
		getTasks().addTask(new T_Chase(this, thief));
		String lngdsc[][] = {{"      STOP!!!!      "}};
		int lngdsclen[]={300};
		talk(lngdsc, lngdsclen);
	}
}
