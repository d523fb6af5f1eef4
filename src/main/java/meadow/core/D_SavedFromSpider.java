/*
 * One-time thank-you line. Both sides greet, and the listener adds its thanks in a longer 40-tick
 * block. Then change puts a D_Hello into the same slot, so choosing that row later gives a plain
 * greeting.
 */
package meadow.core;

public class D_SavedFromSpider extends DialogElements{
        public D_SavedFromSpider(DialogBox d){
            this.d=d;
            text="Hallo ";
        }
        public void effect(){
            String[][] text={{"       Hallo!"}};
            int[] length={15};
            d.talking.talk(text,length);
            String [][] text2={ {""} ,{"       Hallo!       "
                                      ,"   Danke  für die   "
                                      ,"   Zerstörung des   "
                                      ,"   Spinnennetzes    "}  };
            int[] length2={17,40};
            ((LifeformEntity)d.listening).talk(text2,length2);
            d.change(new D_Hello(d));
        }
}
