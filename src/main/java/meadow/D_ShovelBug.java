/*
 * Dialog option asking to borrow a shovel; the listener's refusal is preceded by an empty line
 * timed at 20, and no option rows change.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

public class D_ShovelBug extends DialogElements
{
  boolean first = true;
  
  public D_ShovelBug(DialogBox d)
  {
    this.d = d;
    text = "May I borrow your shovel?";
  }
  
  public void effect()
  {
    MyMCP.talk(d.talking, "May I borrow your shovel?", 20);
    
    MyMCP.talk((LifeformEntity)d.listening, "", 20,
               "I am really sorry, but I can't give away my equipment while I'm on duty.", 45);
  }
  
}
