/*
 * A cup that collects four ingredients through isUsedByWith, each flagged in its own state as
 * listed below, and names them when looked at. Once all four are set and state 4 is also 1, it
 * counts as glue. That changes its look text and lets it repair the item whose id is gi.
 */
package meadow;

import meadow.core.Entity;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

//States:
// 0) Sugar
// 1) Stomach juice
// 2) Gelatine powder
// 3) Water

public class Cup extends SolidEntity {
	public Cup() { }
	
	public Cup(Meadow meadow, int x, int y, String id) {
		super(meadow, x, y, id);
	}

	public void isLookedAt(LifeformEntity origin) {
		String r[][] = {{"A small solid cup"}};
		int st[] = {15};
		origin.talk(r, st);

		String r1 = "A small solid cup";
		String b1 = "It contains";
		if(!isGlue()) {
			int k = 0;
			for(int i=0;i<4;i++) {
				if(getState(i) == 1) {
					k++;
				}
			}
			// Each ingredient adds 10 steps to the talk time, so two ingredients give 35.
			int talkTime = 15 + k*10;
			if(k == 0) {
				MyMCP.talk(origin, r1, 15);
				return;
			}
	
			for(int i=0;i<4;i++) {
				if(getState(i) == 1) {
					String add = "";
	
					// k counts down the ingredients still to be named and picks the joiner: sugar
					// and water give "It contains sugar and water.", while three give "sugar,
					// stomach juice and water."
					k--;
					switch(i) {
					case 0:
						add += " sugar";
						break;
					case 1:
						add += " stomach juice";
						break;
					case 2:
						add += " gelatine powder";
						break;
					case 3:
						add += " water";
						break;
					default:
						break;
					}
					switch(k) {
					case 0:
						add += ".";
						break;
					case 1:
						add += " and";
						break;
					default:
						add += ",";
					}
					b1 += add;
				}
			}
			MyMCP.talk(origin, r1, 15, b1, talkTime);
		} else
			MyMCP.talk(origin, r1, 15, "It contains glue.", 15);
	}

	public boolean useableWith() { return true;}

	public void isUsedByWith(LifeformEntity origin, Entity item) {
		if(item.getGFXID().equals("sugar")) {
			MyMCP.talk(origin, "I pour the sugar into the cup.", 20);

			// The item is deleted only if the user owns it, so an item used from somewhere other
			// than the inventory is not removed.
			if(((SolidEntity)item).isOwnedBy(origin))
				origin.getInventory().deleteItem((SolidEntity)item);
			setState(1, 0);
		} else if(item.getGFXID().equals("juice")) {
			MyMCP.talk(origin, "I pour the stomach juice into the cup.", 30);
			
			if(((SolidEntity)item).isOwnedBy(origin))
				origin.getInventory().deleteItem((SolidEntity)item);
			setState(1, 1);
		} else if(item.getGFXID().equals("gelo")) {
			// The gelatine's state 0 must be non-zero; otherwise the powder is refused and the cup
			// is unchanged.
			if(item.getState(0) == 0) {
				MyMCP.talk(origin, "I need pure gelatin powder.", 20);
			} else {
				MyMCP.talk(origin, "I pour the gelatin powder into the cup.", 30);

				if(((SolidEntity)item).isOwnedBy(origin))
					origin.getInventory().deleteItem((SolidEntity)item);
				setState(1, 2);
			}
		} else if(item.getGFXID().equals("river")) {
			// Water comes from the river, so no item is deleted.
			MyMCP.talk(origin, "I pour some water into the cup.", 20);
			setState(1, 3);
		} else if(item.getGFXID().equals("gi") && isGlue()) {
			MyMCP.talk(origin, "I repair the plastic action figur with my glue.", 40);
			item.setState(1, 0);
		} else
			MyMCP.cantUse(origin);
	}
	
	public boolean takeable() { return true; }

	public void isTakenBy(LifeformEntity origin) {
		getMeadow().getEntities().delete(this);
		origin.getInventory().insertItem(this);
	}

	public String getGFXID() {
		return "cup";
	}

	boolean isPrepared() {
		return getState(0) == 1 && getState(1) == 1 && getState(2) == 1 && getState(3) == 1;
	} 

	boolean isGlue() {
		return isPrepared() && getState(4) == 1;
	}

	public Entity goTo() {
		// Only when originX,originY is 525,353 is the cup approached at 526,467; otherwise the cup
		// itself is the place to walk to.
		if(originX == 525 && originY == 353)
			return new EntityDummy(526,467,getMeadow());
		else
			return this;
	}
}
