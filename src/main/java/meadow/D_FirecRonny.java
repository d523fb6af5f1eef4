/*
 * Asks how to clear the rocks; after a 30-step pause that matches the question, the listener
 * suggests explosives, and no state changes.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

public class D_FirecRonny extends DialogElements {
	public D_FirecRonny(DialogBox d) {
		this.d = d;
		text = "Any ideas on how to get rid of them?";
	}

	public void effect() {
		MyMCP.talk(d.talking, "Any ideas on how to get rid of them?", 30);
		MyMCP.talk((LifeformEntity)d.listening,"", 30, "Maybe we could use explosives.", 20);
	}
}
