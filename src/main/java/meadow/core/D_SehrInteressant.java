/*
 * Small-talk line with no side effect: the talker speaks, the listener answers in its second
 * block, and the row stays.
 */
package meadow.core;

public class D_SehrInteressant extends DialogElements {
    public D_SehrInteressant(DialogBox d){
        this.d=d;
        text="Sehr interessant, was du da erzählst";
    }
    public void effect(){
        String [][] text={{"Sehr interessant, was du "
                         ,"    da erzählst"}};
        int[] length={ 20};
        d.talking.talk(text,length);
        String [][] text2={{""},{"    Danke"}};
        int[] length2={20,10};
        ((LifeformEntity)d.listening).talk(text2,length2);
    }
}
