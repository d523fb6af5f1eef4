/*
 * A matchbox that never leaves the meadow. Using it and taking it both create a new Match with id
 * "streichholz" at (-50,-50) and put it in the inventory, so it yields a match on every call.
 * Using it with a new match lights that match through ignite.
 */
package meadow;

import meadow.core.Entity;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Matchbox extends SolidEntity {
	public Matchbox() { }
	public Matchbox(Meadow pmeadow, int px, int py, String pgfxid) {
		super(pmeadow, px, py, pgfxid);
	}
	public void isLookedAt(LifeformEntity l) {         // what does this object ("matchbox") look like?
		String[][] text={{"    A matchbox...   "},{"...full of matches. "}};
		int[] length = { 15, 15 };
		l.talk(text, length);
	}
	public boolean   useable()               { return true; }
	public void      isUsedBy(LifeformEntity l)  {    // if the player just uses the matchbox he gets a match
		Match s = new Match(getMeadow(), -50, -50, "streichholz");
		// The new match is removed from the meadow's entities so it exists only in the inventory.
		getMeadow().getEntities().delete(s);
		l.getInventory().insertItem(s);
		String[][] text={{"I take out one match."}};
		int[] length = { 15 };
		l.talk(text, length);		
	}
	public boolean   takeable()                   { return true; }
	public void      isTakenBy(LifeformEntity l)  {
		// Taking leaves the box in place and gives out a match, exactly like using it.
		isUsedBy(l);
	}
	public boolean   useableWith()                { return true; }
	public void      isUsedByWith(LifeformEntity l, Entity i) {
		if (i.getGFXID().equals("match")) {
			// Any status other than new, including a match that is still burning, gets the "burned
			// out already" text.
			if (((Match)i).status()==0) {
				String[][] text={{"I stroke the match."}};
				int[] length = { 15 };
				l.talk(text, length);
				((Match)i).ignite();
			} else {
				String[][] text={{"  It's burned out   ","      already.      "}};
				int[] length = { 20 };
				l.talk(text, length);
			}
		} else {
			String[][] text = { { "  This won't work.  " } };
			int[] length = { 15 };
			l.talk(text, length);
		}
	}
	public String getGFXID() {
		return "matchbox";
	}	
	/**
	 * Returns a fixed point (825,459) in this meadow instead of the box's own position.
	 */
	public Entity goTo() {
		return new EntityDummy(825,459,getMeadow());
	}
}
