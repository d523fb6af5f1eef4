package meadow;

import meadow.core.Entity;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

/**
 * A cafeteria sign that can be looked at and taken, though taking only makes the taker remark on
 * it, with no take animation, and the sign is not removed.
 */
public class Cafeteria extends SolidEntity {
	public Cafeteria() { }

	public Cafeteria(Meadow meadow, int x, int y, String id) {
		super(meadow, x, y, id);
	}

	public void isLookedAt(LifeformEntity origin) {
		String text[][] = {{"  This sign says   ","   \" CAFTERIA \".    "}};
		int steps[] = {20};
		origin.talk(text,steps);
	}

	public boolean takeable() { return true;}

	public boolean playTakeAnimation() { return false; }

	public void isTakenBy(LifeformEntity origin) {
		String text[][] = {{"   Maybe I should   ","consider removing it", "when I'm opening my ", "   own Cafeteria.   "}};
		int steps[] = {40};
		origin.talk(text,steps);
	}

	public String getGFXID() {
		return "cafeteria";
	}

	/**
	 * Characters are sent to the fixed point 152,236 instead of the sign's own position.
	 */
	public Entity goTo() {
		return new EntityDummy(152,236,getMeadow());
	}
}
