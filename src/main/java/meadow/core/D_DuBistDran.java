/*
 * Hands control to the listener. After both sides speak, the dialog is ended first, and only then
 * is the listener made the player thread through setPlayerThread.
 */
package meadow.core;

public class D_DuBistDran extends DialogElements {

    public D_DuBistDran(DialogBox d){
        this.d=d;
        text="Please take the lead. ";
    }

    public void effect(){
        String[][]text={{"    Please take    "
                        ,"     the lead.     "}};
        int[] length={20};
        d.talking.talk(text,length);
        String[][]text2={{""},{"    Okay."}};
        int[] length2={20,15};
        ((LifeformEntity)d.listening).talk(text2,length2);
        d.endDialog();
        d.listening.getMeadow().getMCP().setPlayerThread((LifeformEntity)d.listening);
    }

}
