/*
 * A coffee request to the bee, answered according to the listener's meadow id. Only in 05cafeteria
 * does the bee agree, end the dialog and call getCoffee for the speaker; anywhere else it declines
 * and the dialog stays open.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

public class D_CofBee extends DialogElements {
	public D_CofBee(DialogBox d) {
		this.d = d;
		text = "May I get a coffee? ";
	}

	public void effect() {
		String r[][] = {{"May I get a coffee? "}};
		int st[] = {30};
		d.talking.talk(r, st);

		if(d.listening.getMeadow().getId().equals("05cafeteria")) {
			String b[][] = {{""},{"     Of course!    "},{"Just wait a second ","while I get one for","        you!       "}};
			int st2[] = {32, 15, 30};
			((LifeformEntity)d.listening).talk(b, st2);

			d.endDialog();
			((Bee)d.listening).getCoffee(d.talking);
		} else {
			String b[][] = {{""}, {"I am sorry. We only", "serve coffee inside", "   the cafeteria.  "}};
			int st2[] = {32, 30};
			((LifeformEntity)d.listening).talk(b, st2);
		}
	}
}
