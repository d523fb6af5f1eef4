/*
 * Dialog option that proposes joining forces; after both sides speak, the listener is added to the
 * MCP's party and option rows are removed from the dialog box.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

public class D_JoinRonny extends DialogElements
{
  public D_JoinRonny(DialogBox d)
  {
    this.d = d;
    text = "It would make sense if we combine our efforts,"
           + " wouldn't it?";
  }
  
  public void effect()
  {
    String[][] text = { { "As I am stuck on my ",
                          "way to the nest, it ",
                          "would make sense if ",
                          "   we combine our   ",
                          " efforts to remove  ",
                          "   these boulders,  ",
                          "    wouldn't it?    "
                        } };
    int length[] = { 70 };
    d.talking.talk(text,length);
    
    String[][] text2 = { { "" },
                         { "Maybe you're right." },
                         { "   I'll help you!  " } 
                       };
    int length2[] = { 72, 15, 15 };
    ((LifeformEntity)d.listening).talk(text2,length2);
    
    d.listening.getMeadow().getMCP().addPartyMember(
                                                    ((LifeformEntity)d.listening));
    // Removes the current row first, then resets to row 0 and removes the first row twice, so
    // three rows leave the box in total.
    d.remove();
    d.setCurrentRow(0);
    d.remove();
    d.remove();
  }
}
