package meadow;

import java.awt.Image;
import java.util.Vector;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Pop extends SolidEntity {
	public Pop() {
		super();
	}

	public Pop(Meadow level, int x, int y, String name) {
		super(level, x, y, name);
	}

	public void isLookedAt(LifeformEntity origin) {
		// get the wire input value:
		if (isElectrified() == false)
			MyMCP.talk(origin,
					"A popcorn machine. A sign says: \"OUT OF ORDER DUE TO POWER SHORTAGE\" ",
					40,
					"The power socket indicates the need of an 1.5V power source.",
					40);
		else
			MyMCP.talk(origin, "An overpowered popcorn machine.", 20);
	}

	public boolean takeable() {
		return true;
	}
	
	public boolean playTakeAnimation() {
		return true;
	}

	public void isTakenBy(LifeformEntity origin) {
		isUsedBy(origin);
	}

	public boolean useable() {
		return true;
	}

	public void isUsedBy(LifeformEntity origin) {
		// check if it is electrified or not:
		if (isElectrified() == true) {
			// remove the wire:
			// get wire object from meadow:
			Vector wires = getMeadow().getEntities().getMultiple("wire");
			if (wires.size() == 0)
				MyMCP.cantUse(origin);
			Wire wire = null;
			// get free wire object:
			for (int i = 0; i < wires.size(); i++) {
				wire = (Wire) wires.get(i);
				if (wire.getState(0) == 0)
					break;
			}
			wire.isTakenBy(origin);
			MyMCP.talk(origin, "I unplug the popcorn machine.", 30);
		} else {
			MyMCP.cantUse(origin);
		}
	}

	public String getGFXID() {
		return "pop";
	}

	/**
	 * The machine is electrified only when the first wire in state 0 has entity 0 set and sits
	 * exactly on this machine's origin.
	 */
	boolean isElectrified() {
		// get the wire input value:
		// get wire object from meadow:
		Vector wires = getMeadow().getEntities().getMultiple("wire");
		if (wires.size() == 0)
			return false;
		Wire wire = null;
		// get free wire object:
		for (int i = 0; i < wires.size(); i++) {
			wire = (Wire) wires.get(i);
			if (wire.getState(0) == 0)
				break;
		}
		// If no wire is in state 0, the loop leaves the last wire. Its state 1 then yields false.
		if (wire == null || wire.getState(0) == 1 || wire.getEntity(0) == null)
			return false;
		else {
			// check if the wire end sits at this machine's position
			if (wire.originY == originY && wire.originX == originX)
				return true;
			else
				return false;
		}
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
			// put another end of the wire to the popcorn machine:

			// connect as the last item of the chain and at MY position

			// place new element on MY position!
			int newX = originX;
			// The wire end is put exactly on the machine origin, which is the position
			// isElectrified compares.
			int newY = originY;

			// get last end of this item's chain:
			Wire last = ((Wire) item.getEntity(0)).getLast();

			// place new element
			last.setEntity(item, 1);
			// The wire is appended after the chain's last element, then moved from the inventory
			// onto the meadow.
			item.originX = newX;
			item.originY = newY;
			origin.getInventory().deleteItem(((SolidEntity) item));
			origin.getMeadow().addEntity(item);

			// State 0 means the out-of-order sign is still up. The setState(1, 0) below removes it
			// for good.
			if (getState(0) == 0)
				MyMCP
						.talk(
								origin,
								"I connect the machine to the power source.",
								30,
								"I also remove the \"OUT OF ORDER\" sign.",
								30);
			else
				MyMCP
						.talk(origin,
								"I connect the machine to the power source.",
								30);

			setState(1, 0);

			return;
		}

		// check for cup:
		if (item.getGFXID().equals("cup") && isElectrified() == true) {
			// check if it is the cup with the ingredients mixed:
			if (((Cup) item).isPrepared() == true) {
				// setState(40, 1) starts a 40-frame heating animation, counted down in
				// currentImage.
				MyMCP.talk(origin,
						"I heat this strange mixture for a few seconds.", 40,
						"", 30, "Now the glue is ready to use!", 20);

				// change the state of the cup
				((Cup) item).setState(1, 4);
				// set popcorn machine to animation for a few frames:
				setState(40, 1);
			} else {
				MyMCP.talk(origin, "There are still ingredients missing.", 30);
			}
			return;
		}

		// check for grain:
		if (item.getGFXID().equals("corn") && isElectrified() == true
				&& item.getState(0) == 0) {
			// Only corn in state 0 can be heated. Setting it to state 2 means it burns just once.
			MyMCP.talk(origin, "I heat the grain for a few seconds.", 40, "",
					30, "Oh no! It burned to ashes.", 20);
			item.setState(2, 0);
			// set popcorn machine to animation for a few frames:
			setState(40, 1);
			return;
		}

		MyMCP.cantUse(origin);
	}

	public Image currentImage() {
		// Each draw lowers slot 1 by one, so the animation length depends on draw calls. Frames
		// alternate between images 2 and 3.
		if (getState(1) > 0) {
			setState(getState(1) - 1, 1);
			return gfx[0][0][getState(1) % 2 + 2];
		} else
			return gfx[0][0][getState(0)];
	}
}
