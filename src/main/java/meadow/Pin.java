/*
 * A pin the player can inspect, pick up and combine. Taking it moves it from its meadow's entity
 * list into the taker's inventory. Using it with an "alu" item hands the whole combination to that
 * item, with the pin passed as the argument, and any other item gets a refusal.
 */
package meadow;

import meadow.core.Entity;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Pin extends SolidEntity {
	public Pin() {
		super();
	}

	public Pin(Meadow level, int x, int y, String name) {
		super(level, x, y, name);
	}

	public void isLookedAt(LifeformEntity origin) {
		// Rows are already padded to 20 characters, so they go straight to origin.talk instead of
		// through MyMCP.talk's wrapping.
		String[][] text = { { " A sharp and shiny  ",
				"        pin.        " } };
		int length[] = { 20 };
		origin.talk(text, length);
	}

	public boolean takeable() {
		return true;
	}

	public boolean playTakeAnimation() {
		return true;
	}

	public void isTakenBy(LifeformEntity origin) {
		// move from the meadow into the inventory
		getMeadow().getEntities().delete(this);
		origin.getInventory().insertItem(this);
	}

	public boolean useableWith() {
		return true;
	}

	public void isUsedByWith(LifeformEntity origin, Entity item) {
		// the alu item handles the combination itself:
		if (item.getGFXID().equals("alu")) {
			item.isUsedByWith(origin, this);
			return;
		}

		String[][] text = { { "  This won't work.  " } };
		int length[] = { 15 };
		origin.talk(text, length);
	}

	public String getGFXID() {
		return "pin";
	}

	public Entity goTo() {
		// special case: the pin at this spot is approached from elsewhere
		if (originX == 674 && originY == 340)
			return new EntityDummy(732, 395, getMeadow());
		else
			return this;
	}
}
