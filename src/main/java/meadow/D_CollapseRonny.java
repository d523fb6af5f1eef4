/*
 * Asks about the fallen rocks; the box index is set to 1 before the reply and to 2 after it, so
 * box 2 is left current.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

public class D_CollapseRonny extends DialogElements {
	public D_CollapseRonny(DialogBox d) {
		this.d = d;
		text = "About these fallen rocks...";
	}

	public void effect() {
		String r[][] = {{"May I ask you some- "," thing about these  ","   fallen rocks?    "}};
		int st[] = {30};
		d.talking.talk(r, st);

		d.setCurrentDialogBox(1);

		String b[][] = {{""},{"       Sure.      "}};
		int st2[] = {32,15};
		((LifeformEntity)d.listening).talk(b, st2);

		d.setCurrentDialogBox(2);
	}
}
