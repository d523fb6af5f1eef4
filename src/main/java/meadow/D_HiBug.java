/*
 * Greets the bug and, on the first run only, swaps the greeting options for work, shovel and
 * farewell options.
 */
package meadow;

import meadow.core.D_Ciao;
import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

public class D_HiBug extends DialogElements {
	boolean first = true;
	
	public D_HiBug(DialogBox d) {
		this.d = d;
		text = "Hello. What are you doing here?";
	}

	public void effect(){
		MyMCP.talk(d.talking, "Hello. What are you doing here?", 20);
		MyMCP.talk((LifeformEntity)d.listening,"", 20,  "I am working." , 15, "It's our job to remove these rocks.", 30);
		
		// The first flag keeps repeat greetings from adding these three options a second time.
		if(first){
			d.setCurrentRowLast();
			d.remove();
			d.add(new D_WorkBug(d),1);
			d.add(new D_ShovelBug(d),1);
			d.add(new D_Ciao(d), 1);
			d.setCurrentRow(0);
			first = false;
		}
	}
}
