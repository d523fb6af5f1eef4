/*
 * Dialog option asking what the listener's collection lacks; the listener names a GI action
 * soldier after a blank opening line, and no option rows are changed.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

public class D_Stuff2Rowdy extends DialogElements
{
  public D_Stuff2Rowdy(DialogBox d)
  {
    this.d = d;
    text = "Well, is there anything missing in your collection?";
  }
  
  public void effect()
  {
    MyMCP.talk(d.talking, "Well, is there anything missing in your collection?", 30);
    
    MyMCP.talk((LifeformEntity)d.listening, "", 40,
               "My collection would be really complete if I could get one of the cool GI action soldiers.", 40);
  }
}
