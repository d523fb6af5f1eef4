/*
 * Greets the bee and, the first time only, replaces the greeting option with a coffee request and
 * a farewell.
 */
package meadow;

import meadow.core.D_Ciao;
import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

public class D_HiBee extends DialogElements {
	boolean first = true;
	
	public D_HiBee(DialogBox d) {
		this.d = d;
		text = "Hello. Are you in charge of this cafeteria?";
	}
	
	public void effect() {
		String r[][] = {{" Hello. Are you in  ","   charge of this   ", "     cafeteria?     "}};
		int st[] = {30};
		d.talking.talk(r, st);

		String b[][] = {{""},{"       Sure.       "},{"How can I help you?"}};
		int st2[] = {32, 15, 17};
		((LifeformEntity)d.listening).talk(b, st2);

		// sets options
		if(first) {
			// Moves to the last row and removes it, adds the new options to row 1 and returns to
			// row 0; clearing first stops repeat greetings from adding them again.
			d.setCurrentRowLast();
			d.remove();
			d.add(new D_CofBee(d), 1);
			d.add(new D_Ciao(d), 1);
			d.setCurrentRow(0);
			first = false;
		}
	}
}
