/*
 * Asks to borrow the firecracker; the listener's empty entries of 30 and 15 steps wait out both
 * lines of the request before the refusal.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

public class D_FirecRowdy extends DialogElements {
	public D_FirecRowdy(DialogBox d) {
		this.d = d;
		text = "You wouldn't mind lending me your firecracker?";
	}

	public void effect() {
		MyMCP.talk(d.talking, "You wouldn't mind lending me your firecracker, ...", 30, "... would you?", 15);
		MyMCP.talk((LifeformEntity)d.listening,"", 30,"", 15, "Do you think I am stupid? I don't give away my stuff for free!", 40);
	}
}
