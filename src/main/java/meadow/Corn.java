/*
 * A single grain whose state 0 is 0 when raw, 1 as popcorn and 2 as remains. That state picks its
 * look text and its scene frame, and when it is not raw it also picks the inventory icon.
 */
package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Corn extends SolidEntity {
	public Corn() { }

	public Corn(Meadow meadow, int x, int y, String id) {
		super(meadow, x, y, id);
	}

	public void isLookedAt(LifeformEntity origin) {
		if(getState(0) == 0) {
			String text[][] = {{"    A grain of   ","    sweetcorn.   "}, {"    It is kind   ","     of oily.    "}};
			int steps[] = {20, 20};
			origin.talk(text,steps);
		} else if(getState(0) == 1) {
			MyMCP.talk(origin, "A piece of popcorn", 20);
		} else if(getState(0) == 2) {
			MyMCP.talk(origin, "The remains of a grain of sweetcorn", 30);
		}
	}

	public boolean takeable() { return true; }

	public void isTakenBy(LifeformEntity origin){
		// The grain is deleted from the meadow's entities before it is inserted into the
		// inventory, so it is listed in only one of the two.
		getMeadow().getEntities().delete(this);
		origin.getInventory().insertItem(this);
	}

	public boolean useableWith() { return true; }

	public void isUsedByWith(LifeformEntity origin, Entity item) {
		// Only a raw grain reacts, and only to pop or match; the roles are swapped so that the
		// item's own isUsedByWith handles the corn.
		if(getState(0) == 0 && (item.getGFXID().equals("pop") || item.getGFXID().equals("match"))) 
			item.isUsedByWith(origin, this);
		else
			MyMCP.cantUse(origin);
	}

	public String getGFXID() {
		return "corn";
	}


	public Image currentImage() {
		return gfx[0][0][getState(0)];
	}
	public Image getGfxIcon() {
		if(getState(0) == 0)
			return gfxIcon;
		else
			return gfx[0][1][getState(0)];
	}
}
