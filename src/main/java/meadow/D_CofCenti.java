/*
 * An offer of coffee to the centipede, in which it asks for plain coffee; the exchange is only
 * spoken and no dialog or game state changes.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

public class D_CofCenti extends DialogElements {
	public D_CofCenti(DialogBox d) {
		this.d = d;
		text = "May I get you a cup of coffee?";
	}
	
	public void effect() {
		String r[][] = {{"May I get you a cup ","    of coffee?      "}};
		int st[] = {20};
		d.talking.talk(r, st);

		String b[][] = {{""},{"Well, that would be ","    very nice.      "}, {"  But please just   ","  plain coffee. My  ","   stomach is very  ","     sensitive.     "}};
		int st2[] = {22, 20, 40};
		((LifeformEntity)d.listening).talk(b, st2);
	}
}
