/*
 * Ends the rock topic: the speaker says a single line and the dialog box index is set to 1.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;

public class D_EnoughRonny extends DialogElements {
	public D_EnoughRonny(DialogBox d){
		this.d = d;

		text = "I thing we should'nt discuss this problem any further.";
	}

	public void effect(){
		String t[][] = {{"I thing we should'nt","discuss this problem","    any further.    "}};
		int st[] = {30};
		d.talking.talk(t,st);

		d.setCurrentDialogBox(1);
	}
}
