/*
 * A coffee jug that acts as a talking entity. Taking it, using it and using an item on it all
 * check getEntity(0) first: when that entity is in the same meadow and the actor is not the bee,
 * it is cast to Bee and its coffeeComment answers instead. Otherwise the bee drinks from the jug,
 * a glass is filled through fillWithCoffee, and anything else gets a request for a container.
 */
package meadow;

import java.awt.Color;
import java.awt.Image;

import meadow.core.Entity;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;

public class Coffee extends LifeformEntity {
	public Coffee() {}
	
	public Coffee(Meadow meadow, int x, int y, String id) {
		super(meadow, x, y, id);

		talkingColor = new Color(120,40,0);
	}
	
	public void isLookedAt(LifeformEntity origin) {
		String text[][] = {{" A half-filled jug ","     of coffee.    "},{" CAUTION: Contents ","    may be hot!    "}};
		int steps[] = {20, 20};
		origin.talk(text,steps);
	}

	public boolean takeable() { return true; }

	public void isTakenBy(LifeformEntity origin) {
		// The bee in the same meadow comments instead
		if(getEntity(0) != null && getEntity(0).getMeadow() == getMeadow() && !origin.getGFXID().equals("bee")) {
			((Bee)getEntity(0)).coffeeComment(origin);
			// Drinks the coffee
		} else if(origin.getGFXID().equals("bee")) {
			String text[][] = {{"*glug* *glug* *glug*"}};
			int steps[] = {15};
			talk(text, steps);
		} else {
			String text[][] = {{" I need something to","     pour it in!    "}};
			int steps[] = {20};
			origin.talk(text,steps);
		}

	}
	
	public boolean useable(){ return true; }

	/**
	 * Using the jug behaves exactly like taking it, including the bee check.
	 */
	public void isUsedBy(LifeformEntity origin) {
		isTakenBy(origin);
	}

	public boolean useableWith() { return true; }

	public void isUsedByWith(LifeformEntity origin, Entity item) {
		Glas glas;

		// The bee in the same meadow comments instead
		if(getEntity(0) != null && getEntity(0).getMeadow() == getMeadow() && !origin.getGFXID().equals("bee")) {
			((Bee)getEntity(0)).coffeeComment(origin);
			// Fill the glas with coffee
		} else if(item.getGFXID().equals("glas")) {
			glas = (Glas)item;
			// A false result from fillWithCoffee is reported to the player as an already full
			// glass.
			if(glas.fillWithCoffee()){
				String text[][] = {{"*glug* *glug* *glug*"}};
				int steps[] = {15};
				talk(text, steps);
			} else {
				String text[][] = {{"The glass is already","       full.        "}};
				int steps[] = {20};
				origin.talk(text,steps);
			}
		} else {
			String text[][] = {{" I need something to","     pour it in!    "}};
			int steps[] = {20};
			origin.talk(text,steps);
		}

	} 

	public String getGFXID() {
		return "coffee";
	}
	
	public Image currentImage() {

		// The jug always shows the same frame whatever its state.
		return gfx[0][0][0];
	}

	public Entity goTo() {
		return new EntityDummy(300,600,getMeadow());
	}

}
