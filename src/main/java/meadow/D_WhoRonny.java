/*
 * Dialog option in which the speaker asks whether the listener will handle the problem, and the
 * listener introduces itself and its co-worker over three pages.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

public class D_WhoRonny extends DialogElements
{
  public D_WhoRonny(DialogBox d)
  {
    this.d = d;
    text = "So, YOU are going to take care of this problem?";
  }
  
  public void effect()
  {
    String[][] text = { { "So, YOU are going to",
                          " take care of this  ",
                          "      problem?      "
                        } };
    int length[] = { 30 };
    d.talking.talk(text,length);
    
    String[][] text2 = { { "" }, 
                         { "Yes, the two of us." }, 
                         { "    I am Ronny,    ",
                           "   construction    ",
                           "     engineer.     "
                          },
                         {  "  And this is my   ",
                            " fellow co-worker: ",
                            "Barny, the builder."
                         }
                       };
    // Durations pair with text2's pages by index: 32 for the blank first page, then 40, 30 and 30.
    int length2[] = { 32, 40, 30, 30 };
    ((LifeformEntity)d.listening).talk(text2,length2);
  }
}
