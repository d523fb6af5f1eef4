/*
 * A red centipede that gets a D_HiCenti and D_Ciao dialog and a T_Centi task when built. Handed a
 * glass holding coffee, it reacts according to the glass's state 2: zero sets its own state 0 to
 * 1, anything else sets its state 1 to 1. Either way the glass's states 1 to 3 are reset to 0.
 * currentImage turns those two state values into animation frames.
 */
package meadow;

import java.awt.Color;
import java.awt.Image;

import meadow.core.D_Ciao;
import meadow.core.DialogBox;
import meadow.core.Entity;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.MeadowArithmetics;

public class Centi extends LifeformEntity {
	DialogBox dialog;

	public Centi() { }

	public Centi(Meadow meadow, int x, int y, String id) {
		super(meadow, x, y, id);
		maxSpeed = 3;
		inv.setGfxType(1);
		
		talkingColor = new Color(180,40,0);

		dialog = new DialogBox(this);
		dialog.add(new D_HiCenti(dialog), 1);
		dialog.add(new D_Ciao(dialog), 1);

		getTasks().addTask(new T_Centi(this));
	}

	public void isLookedAt(LifeformEntity origin) {
		String text[][] = {{" A red centipede.  "}};
		int steps[] = {15};
		origin.talk(text,steps);
	}

	public String getGFXID() {
		return "centi";
	}

	public boolean useable() { return true;}

	public boolean useableWith() { return true;}

	public void isUsedBy(LifeformEntity origin) {
		setDirection(MeadowArithmetics.heading(this, origin));
		origin.setDirection(MeadowArithmetics.heading(origin, this));

		dialog.initializeDialog(origin);
	}

	public void isUsedByWith(LifeformEntity origin, Entity item) {
		if(item.getGFXID().equals("glas") && item.getState(1) == 1) {
			String r1[][] = {{"   Here is your    ","      coffee.      "}};
			int st1[] = {20};
			origin.talk(r1,st1);

			if(item.getState(2) == 0) {
				String b1[][] = {{""},{"   Thanks a lot.   "},{""},{"  Mmmhh... Tasty!  "}};
				int st2[] = {22,15,15,15};
				talk(b1,st2);

				setState(1, 0);
			} else {
				String b1[][] = {{""},{"   Thanks a lot.   "},{""},{"  Tastes funny?!   "},{"      BAAHHH!      "}};
				int st2[] = {22,15,15,15,30};
				talk(b1,st2);

				setState(1, 1);
			}

			// Resetting states 1 to 3 means the glass no longer passes the coffee check at the top
			// of this method.
			item.setState(0, 1);
			item.setState(0, 2);
			item.setState(0, 3);
		} else {
			String r1[][] = {{" Why should I give  ","    this to him?    "}};
			int st1[] = {20};
			origin.talk(r1,st1);
		}
	}

	public Image currentImage() {
		// State 1, when positive, overrides state 0 as the value that picks the frame.
		int pic = 0;
		if(getState(0) > 0)
			pic = getState(0);
		if(getState(1) > 0)
			pic = getState(1);

		// Values 38 to 51 rise and fall around 45: 38 gives frame 0, 42 gives 4, 45 gives 7 which
		// is capped to 4, and 51 gives 1.
		if(pic >= 38 && pic <= 51) {
			pic = 7 - Math.abs(pic - 45);
			if(pic > 4)
				pic = 4;
			return gfx[0][0][pic];
		} else if(pic >= 77 && pic <= 108) {
			// Values 77 to 108 peak at 93: 85 gives 8, read as row 1 column 0; 93 gives 16, capped
			// to 10, row 1 column 2; 108 gives 1, row 0 column 1.
			pic = 16 - Math.abs(pic - 93);
			if(pic > 10)
				pic = 10;
			System.out.println("Centi " + pic);
			return gfx[0][pic / 8][pic % 8];
		} else if(isSayingSth() && currentTalkingIndex % 2 == 1)
			return gfx[0][0][1];
		else
			return gfx[0][0][0];
	}

	public Entity goTo() {
		return new EntityDummy(490,760,getMeadow());
	}
}
