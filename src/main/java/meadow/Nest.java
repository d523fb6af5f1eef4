/*
 * A sign whose text depends on state 0: state 0 gives a reminder about the nest, state 1 gives the
 * mission briefing, and any other state says nothing. It reports itself takeable, but isTakenBy
 * only refuses and no take animation plays. State 0 also picks the frame for both the scene image
 * and the inventory icon.
 */
package meadow;

import java.awt.Image;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Nest extends SolidEntity {
	public Nest() {
		super();
	}

	public Nest(Meadow level, int x, int y, String name) {
		super(level, x, y, name);
	}

	public void isLookedAt(LifeformEntity origin) {
		if (getState(0) == 0) {
			String[][] text = {
					{ "  This sign points  ",
							"  towards my nest.  " },
					{ "   I should better  ",
							" hurry to get there." } };
			int length[] = { 20, 20 };
			origin.talk(text, length);
		}
		if (getState(0) == 1)
			MyMCP.talk(origin, "Readme 1st !", 15,
					"Your mission: Go to the ant nest. You're late for work!",
					50, "For help: Press F1", 20);
	}

	public boolean takeable() {
		return true;
	}

	public boolean playTakeAnimation() {
		return false;
	}

	public void isTakenBy(LifeformEntity origin) {
		String[][] text = { { "  I don't need it!  " } };
		int length[] = { 15 };
		origin.talk(text, length);
	}

	public String getGFXID() {
		return "nest";
	}

	public Image getGfxIcon() {
		return gfx[0][1][getState(0)];
	}

	public Image currentImage() {
		return gfx[0][0][getState(0)];
	}
}
