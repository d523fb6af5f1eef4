/*
 * Greeting option in which the speaker asks why the passage is blocked and the listener answers
 * over several pages. The first time it is chosen, the last option row is dropped, four follow-up
 * options are inserted, and the pointer is reset to row 0.
 */
package meadow;

import meadow.core.D_Ciao;
import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

public class D_HiRonny extends DialogElements
{
  boolean first = true;
  
  public D_HiRonny(DialogBox d)
  {
    this.d = d;
    text = "Hello. Could tell me what is going on here?";
  }
  
  public void effect()
  {
    String[][] text = { { "Hello. Could tell me", 
                          "  what is going on  ", 
                          " here. Why is this  ",
                          "passage to the nest ",
                          "      blocked?      "
                        } };
    int length[] = { 50 };
    d.talking.talk(text,length);
    
    String[][] text2 = { { "" }, 
                         { "    Oh, well...    " }, 
                         { "  It seems that a  ",
                           "structural collapse",
                           "made all thes rocks",
                           "  fall into this   ",
                           "     passage.      "
                          },
                         { "However, we've been",
                           " sent this morning ",
                           "to fix this problem."
                         }
                       };
    // One duration per page of text2, matched by index: the blank first page gets 52, and the
    // three spoken pages get 17, 50 and 30.
    int length2[] = { 52, 17, 50, 30 };
    ((LifeformEntity)d.listening).talk(text2,length2);
    
    if(first)
    {
      // Add next options
      d.setCurrentRowLast();
      d.remove();                             // remove "Bye".
      // Guarded by first, so a repeated greeting does not insert these four options again.
      d.add( new D_WhoRonny(d), 1 );
      d.add( new D_JoinRonny(d), 1 );
      d.add( new D_CollapseRonny(d), 1 );
      d.add( new D_Ciao(d), 1 );
      
      // reset pointer!
      d.setCurrentRow(0);
      first = false;
    }  
  }
}
