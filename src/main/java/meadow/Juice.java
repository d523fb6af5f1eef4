/*
 * A drop of juice that can be taken: taking it prints a remark, then moves it from the meadow's
 * entity list into the inventory. Using it with an entity whose id is "cup" hands control to that
 * cup's isUsedByWith, with the juice as the partner. Any other partner gets MyMCP.cantUse.
 */
package meadow;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Juice extends SolidEntity {
	public Juice() { }
	public Juice(Meadow pmeadow, int px, int py, String pgfxid) {
		super(pmeadow, px, py, pgfxid);
	}
	public void isLookedAt(LifeformEntity l) {         // what does this object ("juice") look like?
		String[][] text={{"A drop of the red ","   centipede's    ","  stomach juice.  "},{"   Disgusting!    "}};
		int[] length = { 30, 15 };
		l.talk(text, length);		
	}
	public boolean   takeable()                   { return true; }
	public void      isTakenBy(LifeformEntity l)  {
		String[][] text={{"This is disgusting!"}};
		int[] length = { 15 };
		l.talk(text, length);
		// Deleting it before inserting it keeps the juice from being listed in both the meadow and
		// the inventory.
		getMeadow().getEntities().delete(this);
		l.getInventory().insertItem(this);
	}
	public String getGFXID() {
		return "juice";
	}
	public boolean   useableWith()                { return true; }
	public void      isUsedByWith(LifeformEntity l, Entity i) {
		if (i.getGFXID().equals("cup")) {
			// let the cup handle the combination
			i.isUsedByWith(l, this);
		} else {
			MyMCP.cantUse(l);
		}
	}	
}
