package meadow;

import java.awt.Color;
import java.awt.Image;

import meadow.core.Action;
import meadow.core.D_Ciao;
import meadow.core.DialogBox;
import meadow.core.Entity;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.MeadowArithmetics;

public class Ronny extends LifeformEntity {
    // dialog class
    DialogBox dialog;
    
	// sketch
	Sketch sketchbook;

	public Ronny() {
		super();
	}

	/**
	 * The sketch is given after super() so that getMeadow() is set. It starts in Ronny's
	 * inventory.
	 */
	public Ronny(Meadow level, int x, int y, String name) {
		super(level, x, y, name);
		maxSpeed = 4.0;
		inv.setGfxType(1);
		talkingColor = new Color(100, 100, 40);

		// set up the dialog class:
		dialog = new DialogBox(this);
		dialog.add(new D_HiRonny(dialog), 1);
		dialog.add(new D_Ciao(dialog), 1);
		dialog.add(new D_FirecRonny(dialog), 2);
		dialog.add(new D_EnoughRonny(dialog), 2);

		// give a sketch to the actor
        sketchbook = new Sketch(getMeadow(),0,0,"sketch");
        sketchbook.isTakenBy(this);
	}

	public void isLookedAt(LifeformEntity origin) {
		String[][] text = { { " A green centipede.", " He seems to be in ",
				"  charge of this   ",
				"       place.      " } };
		int length[] = { 40 };
		origin.talk(text, length);
	}

	public String getGFXID() {
		return "ronny";
	}

	public boolean useable() {
		return true;
	}

	public boolean useableWith() {
		return true;
	}

	public void isUsedBy(LifeformEntity origin) {
		// Ronny is used by the player:
		// (remember: it is us who uses Ronny, but Ronny is to tell something)

		// set headings:
		setDirection(MeadowArithmetics.heading(this, origin));
		// Both face each other before the dialog starts.
		origin.setDirection(MeadowArithmetics.heading(origin, this));

		dialog.initializeDialog(origin);
	}

	/**
	 * The rotation action runs 8 ticks, as electrify sets. remainingTime 7 down to 0 selects
	 * frames 0 to 7.
	 */
	public Image currentImage() {

		// check for special animations first:
		if (currentAction.getActionInt() == 1)
			// rotation-animation:
			// calculate the actual frame using currentAction's
			// remainingTime:
			return gfx[1][direction][7 - (currentAction.remainingTime() % 8)];

		if ((currentAction.getActionInt() == 4
				|| currentAction.getActionInt() == 5
				|| currentAction.getActionInt() == 3 || currentAction
				.getActionInt() == 7)
				&& currentAction.getObject1() != null) {
			// take or use-animation:
			if ((currentAction.getObject1().playUseAnimation() || currentAction
					.getObject1().playTakeAnimation())
					&& currentAction.getObject1().isAlive() == false) {
				// The take/use animation only plays for objects no longer alive. Ticks 7,6,5 to
				// 3,2,1 show frames 0,1,2 then 1,0.
				if (currentAction.remainingTime() == 7
						|| currentAction.remainingTime() == 1)
					// frame 0
					return gfx[2][direction][0];
				if (currentAction.remainingTime() == 6
						|| currentAction.remainingTime() == 2)
					// frame 1
					return gfx[2][direction][1];
				if (currentAction.remainingTime() == 5
						|| currentAction.remainingTime() == 4
						|| currentAction.remainingTime() == 3)
					// frame 2
					return gfx[2][direction][2];
			}
		}

		// other frames now:
		// talking animation:
		if (isSayingSth()) {
			// Mouth frames show only at count % 4 of 0 and 2. Values 1 and 3 fall through to the
			// standing frame.
			int i = (meadow.getMCP()).count % 4;
			if (i == 0)
				return gfx[3][direction][0];
			if (i == 2)
				return gfx[3][direction][1];
		}

		// default standing frame:
		return gfx[0][direction][0];
	}

	/**
	 * Facing depends on whether Ronny stands above y 530. The forced action 1 then drives the
	 * rotation frames in currentImage.
	 */
	public void electrify() {
		// get electrified
		if (originY < 530)
			setDirection(2);// constant value
		else
			setDirection(6);// constant value
		MyMCP.talk(this, "Yikes!", 15);

		// fulfill current tasks:
		getTasks().fulfillCurrentTasks(1);

		// force the electrification action:
		setCurrentAction(new Action(1, 8));

	}
	
	/**
	 * Ronny at 650,460 is walked to via 535,521. Anywhere else he is approached directly.
	 */
	public Entity goTo() {
		// special case: Ronny at this spot is approached from elsewhere
		if (originX == 650 && originY == 460)
			return new EntityDummy(535, 521, getMeadow());
		else
			return this;
	}
}
