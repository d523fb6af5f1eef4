/*
 * Asks the listener to follow. After both sides speak, a T_Follow task built from the listener and
 * the talking entity is added to the listener's tasks. No endDialog is called, so the dialog stays
 * open.
 */
package meadow.core;

public class D_FolgeMir extends DialogElements{

    public D_FolgeMir(DialogBox d){
        this.d=d;
        text="Follow me.";
    }

    public void effect(){
        String [][] text={ {"    Follow me.    "}};
        int[] length={15};
        d.talking.talk(text,length);
        String [][] text2= {{""},{"      Sure."}};
        int[] length2={15,15};
        ((LifeformEntity) d.listening).talk(text2, length2);
        ((LifeformEntity) d.listening).getTasks().addTask
                (new T_Follow(((LifeformEntity)d.listening), d.talking));
    }
}
