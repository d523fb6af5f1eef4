/*
 * A glass item whose state slot 1 says whether it holds coffee (1) or is empty (0), while slots 2
 * and 3 flag salt and sugar. Taking it moves it from the meadow's entity list into the taker's
 * inventory. Dropping it only works in the meadow with id "05cafeteria". Using it with salt, or
 * with a "gelo" entity whose slot 0 is 1, sets the matching flag. fillWithCoffee sets slot 1, and
 * that slot picks the text, the image and the icon.
 */
package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Glas extends SolidEntity {
	public Glas() { }
	public Glas(Meadow pmeadow, int px, int py, String pgfxid) {
		super(pmeadow, px, py, pgfxid);
	}
	public boolean     takeable()                 { return true; }
	public void        isTakenBy(LifeformEntity l) {
		// Removing it from the meadow before inserting it keeps the glass from being both on the
		// ground and in the inventory.
		getMeadow().getEntities().delete(this);
		l.getInventory().insertItem(this);
	}
	public boolean     useable()                  { return true; }
	public boolean     useableWith()              { return true; }
	public boolean     playUseAnimation()         { return false; }
	public void        isUsedBy(LifeformEntity l) {
		if (getState(1)==1) {
			// Each inner array is one speech block, and length holds one value per block, so the
			// two arrays must stay the same size.
			String[][] text = { { " I won't drink it!  " }, {" It's only instant  ", "      coffee.       " } };
			int[] length = { 20, 15 };
			l.talk(text, length);
		} else {
			String[][] text = { { "     It's empty!   " } };
			int[] length = { 15 };
			l.talk(text, length);
		}
	}
	public void        isUsedByWith(LifeformEntity l, Entity i) {
		if (i.getGFXID().equals("salt")) {
			String[][] text = { { "  I pour some salt  ", "  into the coffee.  " } };
			int[] length = { 22 };
			l.talk(text, length);
			// setState takes the value first and the slot second, so this writes 1 into slot 2,
			// which isLookedAt reports as salty. It does not check whether the glass holds coffee.
			setState(1, 2);
			// The salt is used up only if the lifeform owns it; salt lying in the meadow stays
			// where it is.
			if (l.owns((SolidEntity) i)) l.getInventory().deleteItem((SolidEntity) i);
		} else if (i.getGFXID().equals("gelo")) { 
			// An entity with id "gelo" must be a Gelo instance, or this cast throws
			// ClassCastException.
			if (((Gelo) i).getState(0)==1) {
				String[][] text = { { "  I pour some sugar ", "  into the coffee.  " } };
				int[] length = { 22 };
				l.talk(text, length);
				setState(1, 3);
				if (l.owns((SolidEntity) i)) { }
			} else {
				String[][] text = { { "  No way! I do not  ", "   want to have a   ", "     mudshake" } };
				int[] length = { 30 };
				l.talk(text, length);
			}
		} else {
			String[][] text = { { "  This won't work.  " } };
			int[] length = { 15 };
			l.talk(text, length);
		}
	}
	public void isLookedAt(LifeformEntity l) {         // what does this object ("glass") look like?
		if(getState(1)==1) {
			// Salt is checked before sugar, so a glass with both flags set gets only the salty
			// text.
			if (getState(2)==1) {
				String[][] text={{"A glass filled with ","      coffee.       "}, {"  Bah! It's salty!  "}};
				int[] length = { 20, 15 };
				l.talk(text, length);
			} else if (getState(3)==1) {
				String[][] text={{"A glass filled with ","      coffee.       "}, {" Hmm, there's sugar ", "       in it.       " } };
				int[] length = { 20, 20 };
				l.talk(text, length);
			} else {
				String[][] text={{"A glass filled with ","      coffee.       "}};
				int[] length = { 20 };
				l.talk(text, length);
			}
		} else {
			String[][] text= {{"  An empty glass.   " }};
			int[] length = { 15 };
			l.talk(text, length);
		}
	}
	public boolean   droppable() { return false; }
	public void      isDropped(LifeformEntity l) {
		// The drop only takes effect in the meadow with id "05cafeteria". Anywhere else the glass
		// stays in the inventory.
		if (l.getMeadow().getId().equals("05cafeteria")) {
			// The glass is placed at the dropping lifeform's origin before it is moved from the
			// inventory into the meadow.
			originX = l.originX;
			originY = l.originY;
			l.getInventory().deleteItem(this);
			l.getMeadow().addEntity(this);
		} else {
			String[][] text = { { " No, the bee would  ", "   find it here!    " } };
			int[] length = { 20 };
			l.talk(text, length);
		}
	}
	public String getGFXID() {
		return "glas";
	}
	/**
	 * Returns false and changes nothing if the glass is already full; otherwise it marks the glass
	 * full and returns true.
	 */
	boolean fillWithCoffee() {
		if (getState(1)==1)
			return false;
		else {
			setState(1, 1);
			return true;
		}
	}
	public Image currentImage() {
		// Frame index 0 is the empty glass and 1 is the filled glass. The filled icon comes from
		// frame 2 instead of gfxIcon.
		if (getState(1)==0)
			return gfx[0][0][0];
		else
 		    return gfx[0][0][1];
	}
	public Image getGfxIcon() {
		if (getState(1)==0)
			return gfxIcon;
		else
			return gfx[0][0][2];
	}	
}
