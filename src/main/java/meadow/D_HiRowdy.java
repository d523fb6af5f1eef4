/*
 * Greeting option in which the speaker asks why the listener is alone and gets a brusque reply; it
 * changes no option rows, so choosing it again gives the same exchange.
 */
package meadow;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.LifeformEntity;

public class D_HiRowdy extends DialogElements
{
  public D_HiRowdy(DialogBox d)
  {
    this.d = d;
    text = "Hello. What are you doing here?";
  }
  
  public void effect()
  {
    String[][] text = { { "Hello. What are you ",
                          "  here all on your  ",
                          "        own?       "
                        } };
    int length[] = { 30 };
    d.talking.talk(text,length);
    
    String[][] text2 = { { "" }, 
                         { "That's none of your",
                           "     business!     "
                          }
                        };
    int length2[] = { 32, 20 };
    ((LifeformEntity)d.listening).talk(text2,length2);
  }
}
