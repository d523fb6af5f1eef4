package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class River extends SolidEntity {
	public River() {
		super();
	}

	public River(Meadow level, int x, int y, String name) {
		super(level, x, y, name);
	}

	public Image currentImage() {
		// Slot 0 set to 1 means one still image, visible, on layer 0. Slot 0 set to 0 means
		// animated water on layer 2.
		if (getState(0) == 1)
			// visible:
			return gfx[0][0][0];
		else {
			// invisible-> flowing water:
			int i = meadow.getMCP().countNetto % 4;
			if (i == 3)
				i = 1; // turn flowing
			return gfx[0][0][i + 1];
		}
	}

	public void isLookedAt(LifeformEntity origin) {
		if (getState(1) == 1)
			MyMCP.talk(origin, "A salty underground river.", 20);
		else
			MyMCP.talk(origin, "An underground river.", 20);
	}

	public boolean takeable() {
		return false;
	}

	public boolean visible() {
		if (getState(0) == 1)
			return true;
		else
			return false;
	}

	public boolean solid() {
		return false;
	}

	public boolean useableWith() {
		return true;
	}

	public void isUsedByWith(LifeformEntity origin, Entity item) {
		// check ownerships
		if (item == null
				|| ((SolidEntity) item).isOwnedBy(origin) == false)
			return;

		// check for wire first:
		if (item.getGFXID().equals("wire") && item.getEntity(0) != null) {
			// place the end of the wire within reach of the river
			// (at most 30 pixels vertically away from it)
			int vertdistance = 30;

			// connect as the last item of the chain and at the user's position

			// place new element on the user's position:
			int newX = origin.originX;
			// The wire end follows the user horizontally, but vertically stays within 30 of the
			// river. With the river at y 500 and the user at 560, it lands at 530.
			int newY = origin.originY;

			// prevent insertion over the whole water:
			if (newY < originY - vertdistance)
				newY = originY - vertdistance;
			if (newY > originY + vertdistance)
				newY = originY + vertdistance;

			// get last end of this item's chain:
			Wire last = ((Wire) item.getEntity(0)).getLast();

			// place new element
			last.setEntity(item, 1);
			item.originX = newX;
			item.originY = newY;
			origin.getInventory().deleteItem(((SolidEntity) item));
			origin.getMeadow().addEntity(item);

			return;
		}

		// check for salt:
		if (item.getGFXID().equals("salt")) {
			// The salt is used up. Slot 1 set to 1 marks the river salty, which changes its
			// description.
			origin.getInventory().deleteItem((SolidEntity) item);
			setState(1, 1);
			MyMCP
					.talk(origin, "I pour all the salt into the river.",
							30);
			return;
		}

		// check for cups:
		if (item.getGFXID().equals("cup")) {
			// The cup handles the combination with the river itself.
			item.isUsedByWith(origin, this);
			return;
		}

		MyMCP.cantUse(origin);
	}

	public String getGFXID() {
		return "river";
	}
	
	public int getLayer() {
		if (getState(0) == 0)
			return 2;
		else
			return 0;
	}
}
