/*
 * A fixed scene object that cannot be taken and plays no take animation. Looking at it speaks the
 * translated text stored under the key "intro_look".
 */
package meadow;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;
import meadow.core.Translation;

public class Intro extends SolidEntity {
	public Intro() { }
	public Intro(Meadow pmeadow, int px, int py, String pgfxid) {
		super(pmeadow, px, py, pgfxid);
	}
	public void isLookedAt(LifeformEntity l) {         // what does this object ("intro") look like?
		Translation.talk(l, "intro_look");
	}
	public boolean   takeable()                   { return false; }
	public boolean   playTakeAnimation()          { return false; }
	public String getGFXID() {
		return "Intro";
	}	
}
