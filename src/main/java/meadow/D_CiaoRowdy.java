/*
 * A farewell option in which the speaker says bye, the listener answers rudely after a 15-step
 * pause, and the dialog ends.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

public class D_CiaoRowdy extends DialogElements {
	public D_CiaoRowdy(DialogBox d) {
		this.d = d;
		text = "Bye";
	}

	public void effect() {
		MyMCP.talk(d.talking, "Bye", 15);
		MyMCP.talk((LifeformEntity)d.listening,"", 15, "Bugger off!", 15);

		d.endDialog();
	}
}
