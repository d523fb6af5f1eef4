/*
 * Fixed how-are-you exchange: the talker asks and the listener replies in its second block;
 * nothing else changes and the row stays.
 */
package meadow.core;

public class D_WieGehts extends DialogElements {
    public D_WieGehts(DialogBox d){
        this.d=d;
        text="Wie gehts? ";
    }
    @Override
    public void effect(){
        String [][] text={{"   Wie gehts? "}};
        int[] length={ 15};
        d.talking.talk(text,length);
        String [][] text2={{""},{"   Super!"}};
        int[] length2={15,15};
        ((LifeformEntity)d.listening).talk(text2,length2);
    }
}
