/*
 * Dialog option about the listener's collection that swaps rows near the end of the option list
 * for two follow-up options.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

public class D_Stuff1Rowdy extends DialogElements
{
  public D_Stuff1Rowdy(DialogBox d)
  {
    this.d = d;
    text = "Did you collect all these ... things?";
  }
  
  public void effect()
  {
    MyMCP.talk(d.talking, "Did you collect all these ... things?", 20);
    
    MyMCP.talk((LifeformEntity)d.listening, "", 20,
               "Yeah, my collection is really cool!", 20);
    
    // add second options stuff2rowdy and ciao rowdy
    d.setCurrentRowLast();
    // Steps back one from the last row before the two removals, then adds the two follow-ups and
    // resets the pointer to row 0.
    d.prevRow();
    d.remove();
    d.remove();
    d.add( new D_Stuff2Rowdy(d), 1 );
    d.add( new D_CiaoRowdy(d), 1 );
    d.setCurrentRow(0);
  }
}
