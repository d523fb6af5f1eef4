package meadow;

import meadow.core.Entity;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

/**
 * A pile of sweetcorn that is never used up: each take makes the taker say a line and puts a new
 * Corn into its inventory, while the pile itself stays in place.
 */
public class Corns extends SolidEntity {
	public Corns() { }

	public Corns(Meadow meadow, int x, int y, String id) {
		super(meadow, x, y, id);
	}

	public void isLookedAt(LifeformEntity origin) {
		String text[][] = {{"    A pile of    ","    sweetcorn.   "}, {"  They are kind  ","     of oily.    "}};
		int steps[] = {20, 20};
		origin.talk(text,steps);
	}

	public boolean takeable() { return true; }

	public void isTakenBy(LifeformEntity origin) {
		String r1[][] = {{"        Yummy!      "}};
		int st1[] = {15};
		origin.talk(r1, st1);

		// A new grain is created at 330,364, deleted from the meadow's entities and handed to the
		// taker.
		Corn corn = new Corn(getMeadow(), 330, 364, "corn");
		getMeadow().getEntities().delete(corn);
		origin.getInventory().insertItem(corn);
	}

	public String getGFXID() {
		return "corns";
	}

	public Entity goTo() {
		return new EntityDummy(390,410,getMeadow());
	}
}
