/*
 * A match whose state slot 0 holds -1 while unlit, or the MCP countNetto value at the moment it
 * was lit. status() turns that into 0 (new), 1 (burning) or 2 (burnt out). The text, the icon, the
 * world image and the combination rules all branch on that status. While the match burns, frames
 * cycle with countNetto modulo 3.
 */
package meadow;

import java.awt.Image;

import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class Match extends SolidEntity {
	public Match() { }
	public Match(Meadow pmeadow, int px, int py, String pgfxid) {
		super(pmeadow, px, py, pgfxid);
		// Marks the match unlit; setState takes the value first and the slot second.
		setState(-1,0);
	}
	public int status() {
		// The -1 marker is checked first, so an unlit match is never compared with the counter.
		if (getState(0)==-1) return 0; /* new */
		// A match lit at countNetto 1000 counts as burning through 1220 and burnt out from 1221.
		if (getMeadow().getMCP().countNetto <= getState(0)+220) return 1; /* burning */
		return 2; /* burnt out */
	}
	public void ignite() {
		setState(getMeadow().getMCP().countNetto, 0);
	}
	public boolean   takeable()                   { return true; }
	public void      isTakenBy(LifeformEntity l)  {
		getMeadow().getEntities().delete(this);
		l.getInventory().insertItem(this);
	}
	public void isLookedAt(LifeformEntity l) {         // what does this object ("match") look like?
		if (status()==0) { /* new */
			String[][] text={{"    A new match.    "}};
			int[] length = { 15 };
			l.talk(text, length);
		}
		if (status()==1) { /* burning */
			String[][] text={{"  A burning match.  "}};
			int[] length = { 15 };
			l.talk(text, length);
		}
		if (status()==2) { /* burnt out */
			String[][] text={{" A burned-out match."}};
			int[] length = { 15 };
			l.talk(text, length);
		}
	}
	public boolean   useable()                    { return false; }
	public String getGFXID() {
		return "match";
	}

	public Image getGfxIcon() {
		if (status()==0) { /* new */
			return gfxIcon;
		}
		if (status()==1) { /* burning */
			// The icon cycles through frames 1 to 3, leaving frame 0 for the new match and frame 4
			// for the burnt-out one.
			return gfx[0][0][getMeadow().getMCP().countNetto % 3 +1];
		}
		return gfx[0][0][4]; /* burnt out */
	}

	public Image currentImage() {
		if (status()==0) { /* new */
			return gfx[0][0][0];
		}
		if (status()==1) { /* burning */
			return gfx[1][0][getMeadow().getMCP().countNetto % 3];
		}
		return gfx[1][1][0]; /* burnt out */
	}
	public boolean   useableWith()                { return true; }
	public void      isUsedByWith(LifeformEntity l, Entity i) {
		if (i.getGFXID().equals("match")) {
			// Only a burning match lighting a new one works, in either order. Two new, two burning
			// or any burnt-out pairing falls to the "won't work" text.
			if ((((Match)i).status()==1) && (status()==0)) { /* burning */
				String[][] text={{"I stroke the match ","  with the other   ","      match.       "}};
				int[] length = { 30 };
				l.talk(text, length);
				ignite();
			} else if ((((Match)i).status()==0) && (status()==1)) { /* burning */
				String[][] text={{"I stroke the match ","  with the other   ","      match.       "}};
				int[] length = { 30 };
				l.talk(text, length);
				((Match)i).ignite();
			} else {
				String[][] text = { { "   It won't work    ", "     this way.      " } };
				int[] length = { 20 };
				l.talk(text, length);
			}	
		} else {
		  if (i.getGFXID().equals("corn")) {
			  // This needs a burning match and corn whose slot 0 is 0. It sets corn slot 0 to 1
			  // and returns early so cantUse is not reached.
			  if ((status()==1) && (i.getState(0)==0)) {
				  MyMCP.talk(l,"I heat the grain for a few seconds.",40,"",30,"Voil\u00e0! I made popcorn",20);
				  i.setState(1,0);
				  return;
			  }
		  }
		  MyMCP.cantUse(l);
		}
	}	
}
