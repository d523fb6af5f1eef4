/*
 * A builder bug that can be looked at, talked to and handed an item. Using it turns both parties
 * to face each other and opens a dialog offering D_HiBug and D_Ciao, but only while its state 0 is
 * 0; after that it only asks to be left on its break. Handing it a glass whose state 1 is 1 sets
 * that state 0 and removes the glass from the giver's inventory. protectShovel turns both to face
 * each other and plays a reply chosen by the other entity's graphics id.
 */
package meadow;

import java.awt.Color;

import meadow.core.D_Ciao;
import meadow.core.DialogBox;
import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.MeadowArithmetics;
import meadow.core.SolidEntity;

public class Bug extends LifeformEntity {
	DialogBox dialog;

	public Bug() { }
	
	public Bug(Meadow meadow, int x, int y, String id) {
		super(meadow, x, y, id);
		maxSpeed = 7;
		inv.setGfxType(1);

		talkingColor = new Color(80,20,0);
		
		dialog = new DialogBox(this);
		dialog.add(new D_HiBug(dialog), 1);
		dialog.add(new D_Ciao(dialog), 1);
	}

	public void isLookedAt(LifeformEntity origin) {
		String text[][] = {{"A builder-bug with "," a yellow hardhat. "}};
		int steps[] = {20};
		origin.talk(text,steps);
	}

	public String getGFXID() {
		return "bug";
	}

	public boolean useable() { return true;}

	public boolean useableWith() { return true;}

	public void isUsedBy(LifeformEntity origin) {
		this.setDirection(MeadowArithmetics.heading(this, origin));
		origin.setDirection(MeadowArithmetics.heading(origin, this));

		// Once state 0 is set the bug is on its break.
		if(getState(0) == 0) {
			dialog.initializeDialog(origin);
		} else {
			MyMCP.talk(this, "Please let me enjoy my break.", 25);
		}
	}

	// Takes the coffee and goes on a break
	public void isUsedByWith(LifeformEntity origin, Entity item) {
		// A glass filled with coffee
		if(item.getGFXID().equals("glas") && item.getState(1) == 1) {
			MyMCP.talk(this, "Thanks for the coffee. I will take a break, now." , 40, "You can use my equipment, if you like to.", 30);
			// setState takes the value first and the index second, so this sets state 0 to 1, the
			// flag isUsedBy checks before refusing any further dialog.
			setState(1, 0);
			origin.getInventory().deleteItem((SolidEntity)item);
		} else {
			MyMCP.cantUse(origin);
		}
	}

	void protectShovel(Shovel shovel, LifeformEntity origin) {
		this.setDirection(MeadowArithmetics.heading(this, origin));
		origin.setDirection(MeadowArithmetics.heading(origin, this));
		
		if(origin.getGFXID().equals("ronny")) {
			String r1[][] = {{"Hey boss. You know ","the rules. I can't ","   gice away my    ","equipment while I'm","      on duty.     "}};
			int st1[] = {55};
			talk(r1,st1);
			// The empty first entry keeps the other entity silent for 55 steps, the length of the
			// bug's line, so its answer follows the bug rather than overlapping it.
			String b1[][] = {{""},{" Oh, could I have  ", "forgot about this?!"}};
			int st2[] = {55, 25};
			origin.talk(b1,st2);
		} else {
			String r1[][] = {{"Hey buddy. I think "," that's my shovel! "}};
			int st1[] = {25};
			talk(r1,st1);
	
			String b1[][] = {{""},{" Oh, sure. I just  "," wanted to have a  "," look at his fine  ","     piece of      ", "  craftsmanship.   "}};
			int st2[] = {25, 55};
			origin.talk(b1,st2);
		}
	}

}
