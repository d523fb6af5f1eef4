/*
 * A pile of glasses that hands out single glasses. If entity slot 0 holds a Bee in the same meadow
 * and the taker is not a bee, the bee's coffeeComment answers instead. Otherwise the taker gets a
 * fresh Glas with slot 0 set to 1.
 */
package meadow;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Glasses extends SolidEntity {
	public Glasses() { }
	public Glasses(Meadow pmeadow, int px, int py, String pgfxid) {
		super(pmeadow, px, py, pgfxid);
	}
	public void isLookedAt(LifeformEntity l) {         // what does this object ("glasses") look like?
		String[][] text={{"   A pile of empty  ","       glasses.     "}};
		int[] length = { 20 };
		l.talk(text, length);
	}
	public boolean   takeable()                   { return true; }
	public void      isTakenBy(LifeformEntity l)  {
		if (getEntity(0)!=null      &&
		    getEntity(0).getMeadow()==getMeadow() &&
		    !l.getGFXID().equals("bee")) 
			((Bee)getEntity(0)).coffeeComment(l); 
		else {
		   String[][] text = { { "" } };
	       int[] length = { 15 };
           l.talk(text, length);
           // The new glass is removed from the meadow's entities, so it exists only in the taker's
           // inventory.
           Glas g = new Glas(getMeadow(), 330, 364, "glas");                  
     	   g.setState(1,0);	
		   getMeadow().getEntities().delete(g);
		   l.getInventory().insertItem(g);
		}
	}
	public String getGFXID() {
		return "glasses";
	}	
}
