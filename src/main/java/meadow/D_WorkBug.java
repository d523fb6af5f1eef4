/*
 * Dialog option that challenges the listener about not working; MyMCP.talk takes text and duration
 * pairs, so the reply is a blank line followed by three timed sentences, and the option list is
 * left as it is.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

public class D_WorkBug extends DialogElements
{
  boolean first = true;
  
  public D_WorkBug(DialogBox d)
  {
    this.d = d;
    text = "Well, you don't look like you are working.";
  }
  
  public void effect()
  {
    MyMCP.talk(d.talking, "Well, you don't look like you are working.", 30);
    
    MyMCP.talk((LifeformEntity)d.listening, "", 30,
               "I AM working. We just don't have any idea on how to remove these rocks.", 45,
               "Although I would like to take a break, I cannot.", 30,
               "I am only entitled to coffee breaks, and I don't have any coffee at hand.", 45);
  }
}
